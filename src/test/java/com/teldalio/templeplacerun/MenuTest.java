/*
 * Opens Menu as a fresh process would and presses each of its buttons, checking the intent each
 * one starts and its extras. It also checks that the four buttons fit on the screen, and what back
 * does with the exit dialog: leaving, going to OwnSplash only while online, or nothing.
 */
package com.teldalio.templeplacerun;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.AlertDialog;
import android.content.Context;
import android.content.DialogInterface;
import android.content.Intent;
import android.net.ConnectivityManager;
import android.view.View;

import com.dortavex.moreapps.MoreAppsListView;
import com.selnotro.splash.OwnSplash;
import com.selnotro.templeherosrun.R;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowAlertDialog;

@RunWith(RobolectricTestRunner.class)
public class MenuTest {
    private final Context context = RuntimeEnvironment.getApplication();
    private Menu menu;

    @Before
    public void openMenu() {
        Host.newProcess();
        menu = Host.start(new Intent(context, Menu.class));
    }

    private Intent press(int id) {
        menu.findViewById(id).performClick();
        // Returns the intent the click started, or null if the click started none.
        return Host.nextIntent();
    }

    @Test
    public void theFourButtonsAreLaidOutOnTheScreen() {
        int screen = menu.getWindow().getDecorView().getHeight();
        // Each button must have a height and end inside the decor view, so none lies off screen.
        for (int id : new int[] {R.id.play, R.id.help, R.id.disclaimer, R.id.moreapps}) {
            View button = menu.findViewById(id);
            int[] at = new int[2];
            button.getLocationInWindow(at);
            assertTrue(button.getHeight() > 0);
            assertTrue(at[1] + button.getHeight() <= screen);
        }
    }

    @Test
    public void playOpensThePlayerChoice() {
        Run.distancestate = true;
        assertEquals(Player.class.getName(), press(R.id.play).getComponent().getClassName());
        assertTrue(menu.isFinishing());
        // Play clears Run.distancestate, which was set true beforehand to show the reset.
        assertEquals(false, Run.distancestate);
    }

    @Test
    public void helpOpensTheHelpScreenWithItsTextHiddenAndStays() {
        help screen = Host.start(press(R.id.help));
        assertEquals(View.GONE, screen.findViewById(R.id.textView1).getVisibility());
        // Three seconds later the help screen has started nothing, so it does not move on by
        // itself.
        Host.advance(3000);
        assertNull(Host.nextIntent());
    }

    @Test
    public void rateOpensTheStorePage() {
        Intent rate = press(R.id.disclaimer);
        assertEquals(Intent.ACTION_VIEW, rate.getAction());
        assertEquals(menu.rateurl, rate.getDataString());
    }

    @Test
    public void moreAppsOpensTheListWithItsExtras() {
        Intent more = press(R.id.moreapps);
        assertEquals(MoreAppsListView.class.getName(), more.getComponent().getClassName());
        assertEquals(Menu.moreAppcategory, more.getStringExtra("cat"));
        assertEquals(Menu.moreappsid, more.getStringExtra("id"));
        // The count extra is the string "100", not a number.
        assertEquals("100", more.getStringExtra("count"));
    }

    private void answer(int button) {
        Host.back(menu);
        AlertDialog exit = ShadowAlertDialog.getLatestAlertDialog();
        assertEquals("Are you sure?", shadowOf(exit).getMessage());
        exit.getButton(button).performClick();
        // Runs what the click posted before the effects are checked.
        Host.advance(0);
    }

    @Test
    public void backAsksBeforeLeaving() {
        answer(DialogInterface.BUTTON_NEGATIVE);
        // No while online opens OwnSplash; after the network is removed, the same answer starts
        // nothing.
        assertEquals(OwnSplash.class.getName(), Host.nextIntent().getComponent().getClassName());

        ConnectivityManager cm = (ConnectivityManager) context.getSystemService(Context.CONNECTIVITY_SERVICE);
        shadowOf(cm).setActiveNetworkInfo(null);
        answer(DialogInterface.BUTTON_NEGATIVE);
        assertNull(Host.nextIntent());

        answer(DialogInterface.BUTTON_POSITIVE);
        assertTrue(menu.isFinishing());
        // Yes finishes the menu and sends the home intent.
        assertTrue(Host.nextIntent().hasCategory(Intent.CATEGORY_HOME));
    }
}
