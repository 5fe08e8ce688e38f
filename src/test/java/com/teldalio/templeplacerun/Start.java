package com.teldalio.templeplacerun;

import android.app.Activity;
import android.content.Intent;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

/** The start command: launches the game twice, as a first and a later start, and prints each screen reached. */
@RunWith(RobolectricTestRunner.class)
public class Start {

    @Test
    public void start() {
        launch("first start");
        launch("later start");
    }

    private static void launch(String label) {
        System.out.println("== " + label);
        show(Host.launch());
        for (int second = 0; second < 6; second++) {
            Host.advance(1000);
            for (Intent next : Host.started()) {
                show(Host.start(next));
            }
        }
    }

    private static void show(Activity screen) {
        System.out.println(screen.getClass().getSimpleName() + " " + Host.texts(screen));
    }
}
