/*
 * Shows an animated dots waiting screen while a full-screen interstitial ad loads, then closes
 * itself. splashCounter raises the static finishDueTimeOut after 5000 ms. An ad that loads before
 * then is shown, and one that loads later is skipped, but the activity finishes in both cases and
 * also when loading fails. The static ownSplash points to the latest instance.
 */
package com.selnotro.splash;

import android.app.Activity;
import android.os.Bundle;
import android.os.Handler;

import com.google.android.gms.ads.AdListener;
import com.google.android.gms.ads.AdRequest;
import com.google.android.gms.ads.InterstitialAd;
import com.selnotro.templeherosrun.R;

public class OwnSplash extends Activity {
    DotsTextView dotsTextView;
    InterstitialAd mInterstitialAd;
    public static boolean finishDueTimeOut = false;
    public static OwnSplash ownSplash;

    @Override
    protected void onCreate(Bundle savedInstanceState) {

        super.onCreate(savedInstanceState);
        try {
            // Reset on every creation so each launch gets a fresh 5-second window, because the
            // flag is static and would otherwise stay set.
            finishDueTimeOut = false;
            setContentView(R.layout.waitingdot);
            dotsTextView = (DotsTextView) this.findViewById(R.id.dots);
            dotsTextView.start();
            ownSplash = this;
            if (mInterstitialAd != null && mInterstitialAd.isLoaded()) {
                Handler myHandler = new Handler();
                myHandler.postDelayed(new Runnable() {
                    @Override
                    public void run() {
                        finish();
                        showInterstitial_AdMob();
                    }
                }, 500);
            } else {
                // Starts the timeout before the ad request so the window covers the whole load.
                splashCounter();
                adMobFull();
            }

        } catch (Exception e) {
            e.printStackTrace();
        }


    }

    private void adMobFull() {

        mInterstitialAd = new InterstitialAd(this);
        mInterstitialAd.setAdUnitId(this.getString(R.string.interstitial_full_screen));
        AdRequest adRequest = new AdRequest.Builder().addTestDevice("FE1614C71AF0DD3B3265AE94E545D721").build();
        mInterstitialAd.loadAd(adRequest);
        mInterstitialAd.setAdListener(new AdListener() {
            @Override
            public void onAdLoaded() {

                // An ad loaded at 3 s is shown and one loaded at 6 s is not. finish is called
                // either way.
                if (!OwnSplash.finishDueTimeOut)
                    showInterstitial_AdMob();
                finish();
            }

            @Override
            public void onAdFailedToLoad(int error) {
                finish();
            }

        });
    }

    private void showInterstitial_AdMob() {
        // show is called only for a loaded ad.
        if (mInterstitialAd.isLoaded())
            mInterstitialAd.show();
    }

    private void splashCounter() {
        Handler myHandler = new Handler();
        myHandler.postDelayed(new Runnable() {
            @Override
            public void run() {
                // Only marks the timeout. Closing happens in the ad listener.
                finishDueTimeOut = true;
            }
        }, 5000);
    }
}
