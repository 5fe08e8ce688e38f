/* Stand-in for the AdColony video ad SDK (an ad service, not rebuilt): no ad ever becomes available. */
package com.jirbo.adcolony;

import android.app.Activity;

public class AdColony {
    public static void configure(Activity activity, String clientOptions, String appId, String... zoneIds) {
    }

    public static void addV4VCListener(AdColonyV4VCListener listener) {
    }

    public static void addAdAvailabilityListener(AdColonyAdAvailabilityListener listener) {
    }
}
