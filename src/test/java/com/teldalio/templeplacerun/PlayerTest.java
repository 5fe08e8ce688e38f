/*
 * Opens Player with a chosen saved coin total, browses its three players with next and pre, and
 * checks names, lives, prices and which buttons show. Other cases check buying at exactly the
 * price, buying one coin short with and without ads, and resetting the choices on back. getCoin
 * answers the dialog that opens when coins fall short.
 */
package com.teldalio.templeplacerun;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;

import android.app.AlertDialog;
import android.content.Context;
import android.content.DialogInterface;
import android.content.Intent;
import android.view.View;
import android.widget.TextView;

import com.selnotro.templeherosrun.R;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowAlertDialog;
import org.robolectric.shadows.ShadowToast;

@RunWith(RobolectricTestRunner.class)
public class PlayerTest {
    private final Context context = RuntimeEnvironment.getApplication();
    private Player player;

    @Before
    public void newProcess() {
        Host.newProcess();
    }

    private void open(int coins) {
        // Saves the coin total before the screen opens, so its prices are judged against it.
        ApplicationStore.coinsavehere(context, coins);
        player = Host.start(new Intent(context, Player.class));
    }

    private void press(int id) {
        player.findViewById(id).performClick();
    }

    private String text(int id) {
        return ((TextView) player.findViewById(id)).getText().toString();
    }

    private int shown(int id) {
        return player.findViewById(id).getVisibility();
    }

    static String next() {
        Intent next = Host.nextIntent();
        // Returns null when nothing was started, instead of failing.
        return next == null ? null : next.getComponent().getClassName();
    }

    /** Answers the "Get Coin" dialog that opens when the coins fall short. */
    static void getCoin() {
        AlertDialog shortOfCoins = ShadowAlertDialog.getLatestAlertDialog();
        assertTrue(shortOfCoins.isShowing());
        shortOfCoins.getButton(DialogInterface.BUTTON_POSITIVE).performClick();
        // Runs what the answer posted.
        Host.advance(0);
    }

    @Test
    public void browsingShowsEachPlayerAndSelectingPlayerOneOpensWorld() {
        open(0);
        assertEquals("PG Girl", text(R.id.name));
        assertEquals(View.GONE, shown(R.id.pre));
        press(R.id.next);
        assertEquals("Super Commando", text(R.id.name));
        assertEquals("Life: 2", text(R.id.playerlife));
        assertEquals("Buy 1500", text(R.id.select));
        assertEquals(View.VISIBLE, shown(R.id.girl2));
        press(R.id.next);
        assertEquals("Super Panda", text(R.id.name));
        assertEquals("Life: 3", text(R.id.playerlife));
        assertEquals("Buy 2000", text(R.id.select));
        // On the last player the next button is hidden, and a further click still leaves
        // playerstate at 3.
        assertEquals(View.GONE, shown(R.id.next));
        press(R.id.next);
        assertEquals(3, Player.playerstate);
        press(R.id.pre);
        // Three presses back from 3 stop at player 1.
        press(R.id.pre);
        press(R.id.pre);
        assertEquals(1, Player.playerstate);
        assertEquals("Select", text(R.id.select));
        assertEquals(View.VISIBLE, shown(R.id.girl1));
        press(R.id.select);
        assertEquals(World.class.getName(), next());
        assertTrue(player.isFinishing());
    }

    @Test
    public void exactlyThePriceBuysAPlayerAndTheUnlockStays() {
        open(1500);
        press(R.id.next);
        // 1500 coins buy player 2 exactly, leaving 0.
        press(R.id.select);
        Intent world = Host.nextIntent();
        assertEquals(World.class.getName(), world.getComponent().getClassName());
        assertEquals(0, RunTest.savedCoins());
        ApplicationStore.coinsavehere(context, 2100);
        // Back from World reopens Player, which follow then starts.
        Host.back(Host.start(world));
        player = Host.follow();
        press(R.id.next);
        // The bought player now shows Select, and choosing it leaves the 2100 coins untouched.
        assertEquals("Select", text(R.id.select));
        press(R.id.select);
        assertEquals(World.class.getName(), next());
        assertEquals(2100, RunTest.savedCoins());
        press(R.id.next);
        press(R.id.select);
        // Player 3 costs 2000, so 2100 − 2000 leaves 100.
        assertEquals(100, RunTest.savedCoins());
        ApplicationStore.getworldplayer(context);
        // Both purchases are kept in ApplicationStore, and no world was unlocked.
        assertTrue(ApplicationStore.player2 && ApplicationStore.player3);
        assertFalse(ApplicationStore.world2 || ApplicationStore.world3);
    }

    @Test
    public void oneCoinShortOffersCoinsFromASurveyAVideoOrNone() {
        open(1999);
        press(R.id.next);
        press(R.id.next);
        // 1999 is one short of 2000, so no screen opens and the Get Coin dialog does.
        press(R.id.select);
        assertNull(next());
        getCoin();
        // With no survey or video ready, the answer shows the Not Available toast and keeps the
        // coins.
        assertEquals(" Not Available", ShadowToast.getTextOfLatestToast());
        assertEquals(1999, RunTest.savedCoins());

        // With a video ready, the same answer leads to Gameresult and closes Player.
        Run.videoAdsAvalable = true;
        press(R.id.select);
        getCoin();
        assertEquals(Gameresult.class.getName(), next());
        assertTrue(player.isFinishing());
    }

    @Test
    public void backReturnsToMenuWithTheChoicesReset() {
        open(0);
        press(R.id.next);
        World.Worldstate = 3;
        Host.back(player);
        assertEquals(Menu.class.getName(), next());
        assertEquals(1, Player.playerstate);
        // Back resets both the player choice and the world choice to 1 before Menu opens.
        assertEquals(1, World.Worldstate);
    }
}
