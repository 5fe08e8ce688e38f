/*
 * Drives the World chooser. open() saves a coin balance, starts the screen and takes off the
 * intents started on the way, so PlayerTest.next() sees only the intents that presses start. World
 * 1 plays at once; worlds 2 and 3 cost 2500 and 3000. Select plays an unlocked world, buys a
 * locked one when the balance covers it (spending it down), or else opens the get-coin path. A
 * purchase unlocks only that world, and back returns to Player with the choices reset.
 */
package com.teldalio.templeplacerun;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;

import android.content.Context;
import android.content.Intent;
import android.view.View;
import android.widget.TextView;

import com.selnotro.templeherosrun.R;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.shadows.ShadowToast;

@RunWith(RobolectricTestRunner.class)
public class WorldTest {
    private final Context context = RuntimeEnvironment.getApplication();
    private World world;

    @Before
    public void newProcess() {
        Host.newProcess();
    }

    private void open(int coins) {
        ApplicationStore.coinsavehere(context, coins);
        world = Host.start(new Intent(context, World.class));
        // Without this, intents from opening the screen could be read as ones started by a press.
        Host.started();
    }

    private void press(int id) {
        world.findViewById(id).performClick();
    }

    private String text(int id) {
        return ((TextView) world.findViewById(id)).getText().toString();
    }

    @Test
    public void browsingShowsEachWorldAndWorldOnePlays() {
        open(0);
        assertEquals("Heaven", text(R.id.name));
        press(R.id.next);
        assertEquals("Mystical Night", text(R.id.name));
        // A locked world shows its price on the select button.
        assertEquals("Buy 2500", text(R.id.select));
        assertEquals(View.VISIBLE, world.findViewById(R.id.world2).getVisibility());
        press(R.id.next);
        assertEquals("Jungle castle", text(R.id.name));
        assertEquals("Buy 3000", text(R.id.select));
        // next is hidden on the last world, and pre on the first.
        assertEquals(View.GONE, world.findViewById(R.id.next).getVisibility());
        press(R.id.pre);
        press(R.id.pre);
        assertEquals(View.GONE, world.findViewById(R.id.pre).getVisibility());
        // Set to false so the later check proves that select sets it.
        Run.getdistance = false;
        press(R.id.select);
        assertEquals(Run.class.getName(), PlayerTest.next());
        assertTrue(Run.getdistance);
        assertTrue(world.isFinishing());
    }

    @Test
    public void aWorldScreenMadeAgainShowsAndPlaysWorldOne() {
        ApplicationStore.coinsavehere(context, 0);
        // Built through Robolectric directly so that recreate() is available.
        ActivityController<World> screen = Robolectric.buildActivity(World.class).setup();
        screen.get().findViewById(R.id.next).performClick();
        // Turning the device makes the screen again.
        world = screen.recreate().get();
        // After recreation the screen is back on world 1, and select plays it without a purchase.
        assertEquals("Heaven", text(R.id.name));
        press(R.id.select);
        assertEquals(Run.class.getName(), PlayerTest.next());
    }

    @Test
    public void buyingAWorldUnlocksThatWorldAndNoPlayer() {
        open(2500);
        press(R.id.next);
        press(R.id.select);
        assertEquals(Run.class.getName(), PlayerTest.next());
        // 2500 − 2500 leaves 0.
        assertEquals(0, RunTest.savedCoins());
        ApplicationStore.getworldplayer(context);
        assertTrue(ApplicationStore.world2);
        assertFalse(ApplicationStore.player2);

        open(3000);
        press(R.id.next);
        // World 2, bought above, now shows Select instead of a price.
        assertEquals("Select", text(R.id.select));
        press(R.id.next);
        press(R.id.select);
        // Buying world 3 takes 3000 − 3000, leaving 0 again.
        assertEquals(0, RunTest.savedCoins());
        ApplicationStore.getworldplayer(context);
        assertTrue(ApplicationStore.world2 && ApplicationStore.world3);
        assertFalse(ApplicationStore.player2 || ApplicationStore.player3);
    }

    @Test
    public void oneCoinShortOpensTheGetCoinDialog() {
        // 2499 is one coin short of world 2, so select starts no screen.
        open(2499);
        press(R.id.next);
        press(R.id.select);
        assertNull(PlayerTest.next());
        PlayerTest.getCoin();
        assertEquals(" Not Available", ShadowToast.getTextOfLatestToast());
        // The balance is left unchanged.
        assertEquals(2499, RunTest.savedCoins());
    }

    @Test
    public void backReturnsToPlayerWithTheChoicesReset() {
        // Player 2 is chosen first so that the check after back shows the reset to 1.
        Player.playerstate = 2;
        open(0);
        press(R.id.next);
        Host.back(world);
        assertEquals(Player.class.getName(), PlayerTest.next());
        assertEquals(1, Player.playerstate);
        assertEquals(1, World.Worldstate);
    }
}
