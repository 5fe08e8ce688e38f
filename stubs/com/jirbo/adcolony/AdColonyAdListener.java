/* Stand-in for the AdColony video ad SDK (an ad service, not rebuilt): no ad ever becomes available. */
package com.jirbo.adcolony;

public interface AdColonyAdListener {
    void onAdColonyAdStarted(AdColonyAd ad);

    void onAdColonyAdAttemptFinished(AdColonyAd ad);
}
