/* Stand-in for the AdColony video ad SDK (an ad service, not rebuilt): no ad ever becomes available. */
package com.jirbo.adcolony;

public class AdColonyV4VCAd {
    public AdColonyV4VCAd(String zoneId) {
    }

    public int getAvailableViews() {
        return 0;
    }

    public void show() {
    }
}
