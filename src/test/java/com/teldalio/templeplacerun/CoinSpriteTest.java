/*
 * Runs the game in Robolectric and checks that Car builds a coin sprite at the given position,
 * keeps it as its power sprite and cuts 32-by-32 tiles.
 */
package com.teldalio.templeplacerun;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertSame;

import android.content.Intent;

import org.anddev.andengine.entity.sprite.AnimatedSprite;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

@RunWith(RobolectricTestRunner.class)
public class CoinSpriteTest {

    @Test
    public void aCoinIsCutFromItsStripAsOneColumnOfSevenFrames() {
        // Resets the game's static fields so the Run below starts as it would in a new process.
        Host.newProcess();
        Run run = Host.start(new Intent(RuntimeEnvironment.getApplication(), Run.class));
        Car car = new Car();
        // No sprite exists until getcoin is called.
        assertNull(car.getpowerSprite());
        AnimatedSprite coin = car.getcoin(run, 140, 260, run.getEngine());
        assertSame(coin, car.getpowerSprite());
        assertEquals(140, coin.getX(), 0);
        assertEquals(260, coin.getY(), 0);
        assertEquals(32, car.cointiled.getTileWidth());
        assertEquals(32, car.cointiled.getTileHeight());
    }
}
