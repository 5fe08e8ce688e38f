/*
 * Plays Run to its game-over dialog with RunTest.play and Host.advance, then presses each of the
 * dialog's buttons. Each case checks the screen that opens next, the coins saved, the "distance"
 * kept in preferences, and how the video and survey rewards pay out. Static game state is reset
 * before every case, because Run keeps its state in static fields.
 */
package com.teldalio.templeplacerun;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

import android.app.Dialog;
import android.content.Context;
import android.content.SharedPreferences;
import android.view.View;

import com.selnotro.templeherosrun.R;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowToast;

@RunWith(RobolectricTestRunner.class)
public class GameOverTest {
    private final Context context = RuntimeEnvironment.getApplication();
    /**
     * The preferences in which the game keeps "distance"; reading it shows where a continued run
     * resumes.
     */
    private final SharedPreferences game = context.getSharedPreferences("PROJECT_NAME", 0);
    private Run run;
    private Dialog dialog;

    @Before
    public void newProcess() {
        Host.newProcess();
    }

    /** Plays on, standing still, for the given time; the game is over by then and its dialog open. */
    static Dialog playToGameOver(long millis) {
        // Moves the main Looper by the given simulated time; if the run has not ended by then, the
        // assertion fails.
        Host.advance(millis);
        assertTrue(Run.isGameOver);
        return ShadowDialog.getLatestDialog();
    }

    /** Plays with one life until the game-over dialog opens. */
    private void gameOver() {
        dialog = playToGameOver(5000);
    }

    private void click(int id) {
        dialog.findViewById(id).performClick();
    }

    private static String next() {
        // Takes the next started intent, so a call when nothing was started fails with a
        // NullPointerException.
        return Host.nextIntent().getComponent().getClassName();
    }

    @Test
    public void cancelSavesDistanceZeroAndOpensTheResult() {
        // Stores 77 first, so the check below shows cancel overwriting it with 0.
        game.edit().putInt("distance", 77).commit();
        run = RunTest.play(1, 1, 120);
        gameOver();
        click(R.id.cancel);
        assertEquals(Gameresult.class.getName(), next());
        assertEquals(0, game.getInt("distance", -1));
        // The coins gathered in the run are saved when the player gives up.
        assertEquals(Run.Countercoin, RunTest.savedCoins());
        assertTrue(run.isFinishing());
    }

    @Test
    public void continuingFor500CoinsGoesOnFromTheSavedDistance() {
        run = RunTest.play(1, 1, 600);
        gameOver();
        // Read before the click, because the continued Run changes these statics.
        int distance = run.dst;
        int coins = Run.Countercoin;
        click(R.id.freegft);
        assertTrue(run.isFinishing());
        // Continuing costs 500 coins, taken from the saved total.
        assertEquals(coins - 500, RunTest.savedCoins());
        assertEquals(distance, game.getInt("distance", -1));
        // Starts the Run intent that the continue button sent.
        Run again = Host.follow();
        assertEquals(coins - 500, Run.Countercoin);
        Host.advance(1000);
        // One more second adds at least 12 to the saved distance, so the new run goes on from
        // there instead of from zero.
        assertTrue(Run.Distancegame >= distance + 12);
        assertFalse(Run.isGameOver);
        assertEquals(0, again.game);
    }

    @Test
    public void continuingWithTooFewCoinsLeadsToTheResult() {
        // Coins that the run takes in the left lane stay far below the 100 missing.
        run = RunTest.play(1, 1, 400);
        gameOver();
        click(R.id.freegft);
        // With too few coins a toast shows, the saved coins stay as they were, and a new dialog
        // opens whose cont button leads to the result.
        assertEquals("Sorry no sufficient coins!", ShadowToast.getTextOfLatestToast());
        assertEquals(Run.Countercoin, RunTest.savedCoins());
        dialog = ShadowDialog.getLatestDialog();
        click(R.id.cont);
        assertEquals(Gameresult.class.getName(), next());
    }

    @Test
    public void videoWithNoAdShowsTheVideoAlertThenTheResult() {
        // No ad has been announced, so the survey button stays hidden and the video button shows
        // an alert first.
        run = RunTest.play(1, 1, 0);
        gameOver();
        assertEquals(View.GONE, dialog.findViewById(R.id.survey).getVisibility());
        click(R.id.vedio);
        dialog = ShadowDialog.getLatestDialog();
        click(R.id.cont);
        assertEquals(Gameresult.class.getName(), next());
    }

    @Test
    public void eachVideoRewardAddsAThousandCoins() {
        run = RunTest.play(1, 1, 300);
        // Announces a video as available before the game ends, so the dialog shows the video
        // button.
        run.onAdColonyAdAvailabilityChange(true, Run.ZONE_ID);
        gameOver();
        int coins = RunTest.savedCoins();
        assertEquals(View.VISIBLE, dialog.findViewById(R.id.vedio).getVisibility());
        click(R.id.vedio);
        assertEquals(Gameresult.class.getName(), next());
        // Each reward adds 1000 to the saved coins, even after the screen has moved on, so two
        // rewards give 2000.
        run.onAdColonyV4VCReward(null);
        run.onAdColonyV4VCReward(null);
        assertEquals(coins + 2000, RunTest.savedCoins());
        run.onAdColonyAdAvailabilityChange(false, Run.ZONE_ID);
        assertFalse(Run.videoAdsAvalable);
    }

    @Test
    public void aCompletedSurveyPaysOnceWhenItsPanelCloses() {
        run = RunTest.play(1, 1, 300);
        // A received survey shows the survey button and hides the video button.
        run.onPollfishSurveyReceived(true, 0);
        gameOver();
        int coins = RunTest.savedCoins();
        assertEquals(View.VISIBLE, dialog.findViewById(R.id.survey).getVisibility());
        assertEquals(View.GONE, dialog.findViewById(R.id.vedio).getVisibility());
        click(R.id.survey);
        assertEquals(Gameresult.class.getName(), next());
        // A close before completion pays nothing. After completion the first close pays 1000, the
        // second pays nothing, and the survey is no longer available.
        run.onPollfishClosed();
        assertEquals(coins, RunTest.savedCoins());
        run.onPollfishSurveyCompleted(true, 0);
        run.onPollfishClosed();
        run.onPollfishClosed();
        assertEquals(coins + 1000, RunTest.savedCoins());
        assertFalse(Run.surveyAdsAvalable);
    }
}
