/* Stand-in for the Pollfish survey SDK (an ad service, not rebuilt): no survey ever arrives. */
package com.pollfish.main;

import android.app.Activity;

import com.pollfish.constants.Position;

public class PollFish {
    public static void customInit(Activity activity, String apiKey, Position position, int padding) {
    }

    public static void show() {
    }

    public static void hide() {
    }
}
