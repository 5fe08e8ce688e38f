/*
 * Exercises the result screen Gameresult. open() seeds Run's static distance, coin and bonus
 * counters, then starts the screen, whose texts are searched for exact strings. press() clicks a
 * view and returns the intent it started. The expected score is 2 × distance + coins + 10 × bonus,
 * and the best score saved in SaveScore_runerGame only ever rises. Other tests reach the screen
 * through a real lost run, check that leaving it resets Run's and Player's statics, and check that
 * an available video ad swaps the gift button for the survey button.
 */
package com.teldalio.templeplacerun;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import android.content.Context;
import android.content.Intent;
import android.view.View;

import com.dortavex.moreapps.MoreAppsListView;
import com.selnotro.templeherosrun.R;

import java.util.List;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

@RunWith(RobolectricTestRunner.class)
public class ResultTest {
    private final Context context = RuntimeEnvironment.getApplication();
    /**
     * The screen last opened by open(); press() clicks on it, and each open() replaces it.
     */
    private Gameresult result;

    @Before
    public void newProcess() {
        Host.newProcess();
    }

    private List<String> open(int distance, int coins, int bonus) {
        Run.Distancegame = distance;
        Run.Countercoin = coins;
        Run.bonuscount = bonus;
        result = Host.start(new Intent(context, Gameresult.class));
        return Host.texts(result);
    }

    private Intent press(int id) {
        result.findViewById(id).performClick();
        return Host.nextIntent();
    }

    @Test
    public void aLostRunEndsOnTheResultScreen() {
        // Player 1 with world 1 and 15 saved coins; cancelling the game-over dialog leads on to
        // the result screen.
        RunTest.play(1, 1, 15);
        GameOverTest.playToGameOver(5000).findViewById(R.id.cancel).performClick();
        result = Host.follow();
        // Read after the run ends, since these statics are what the screen shows.
        int distance = Run.Distancegame;
        int coins = Run.Countercoin;
        assertTrue(distance > 0);
        List<String> texts = Host.texts(result);
        assertTrue(texts.contains("Distance: " + distance + "  M"));
        assertTrue(texts.contains("Coin:    " + coins));
        // No bonus term is expected here, so, for example, 40 m and 3 coins would give 83; the
        // high score must match it.
        assertTrue(texts.contains("Score:    " + (2 * distance + coins)));
        assertTrue(texts.contains("High score:" + (2 * distance + coins)));
    }

    @Test
    public void backFromTheResultPutsThePlayerAndWorldChoiceBackToOne() {
        // Player 2 starts with two lives, in world 2, with no coins.
        RunTest.play(2, 2, 0);
        // Standing in the left lane, the second life is lost within 21 s.
        GameOverTest.playToGameOver(40000).findViewById(R.id.cancel).performClick();
        // Back from the result leads to Menu. Picking straight through Player and World afterwards
        // must give one life and world 1, so back has reset both choices.
        Host.back(Host.follow());
        Menu menu = Host.follow();
        menu.findViewById(R.id.play).performClick();
        Host.<Player>follow().findViewById(R.id.select).performClick();
        Host.<World>follow().findViewById(R.id.select).performClick();
        Run run = Host.follow();
        assertEquals(1, run.playerlife);
        assertTrue(run.BGupoption.startsWith("gfx/world1/"));
    }

    @Test
    public void theScoreCountsDistanceTwiceCoinsAndTenPerBonusAndOnlyAHigherOneIsKept() {
        // 2 × 100 + 15 + 10 × 2 = 235.
        assertTrue(open(100, 15, 2).contains("Score:    235"));
        // 234 is lower, so the high score stays at 235.
        assertTrue(open(100, 14, 2).contains("High score:235"));
        // 236 beats 235 and replaces it, both on screen and in the preference.
        assertTrue(open(100, 16, 2).contains("High score:236"));
        assertEquals(236, context.getSharedPreferences("SaveScore_runerGame", 0).getInt("bestScore", 0));
    }

    @Test
    public void homeAndReplayResetTheRunAndRateAndGiftOpenTheirPages() {
        open(100, 15, 2);
        // Set to 3 so that the later check shows home putting it back to 1.
        Player.playerstate = 3;
        assertEquals(Menu.class.getName(), press(R.id.home).getComponent().getClassName());
        assertTrue(result.isFinishing());
        assertEquals(0, Run.Distancegame);
        assertEquals(0, Run.bonuscount);
        assertEquals(1, Player.playerstate);

        open(100, 15, 2);
        // Set to true so that the later check shows replay clearing it.
        Run.distancestate = true;
        assertEquals(Run.class.getName(), press(R.id.replay).getComponent().getClassName());
        assertEquals(false, Run.distancestate);
        assertEquals(0, Run.Distancegame);

        open(100, 15, 2);
        Intent rate = press(R.id.rating);
        assertEquals(Intent.ACTION_VIEW, rate.getAction());
        assertEquals(result.rateurl, rate.getDataString());
        Intent gift = press(R.id.gift);
        assertEquals(MoreAppsListView.class.getName(), gift.getComponent().getClassName());
        // The gift intent carries Menu.moreappsid under the extra "id".
        assertEquals(Menu.moreappsid, gift.getStringExtra("id"));
        Host.back(result);
        assertEquals(Menu.class.getName(), Host.nextIntent().getComponent().getClassName());
    }

    @Test
    public void anAvailableAdSwapsTheGiftForTheSurvey() {
        open(1, 1, 0);
        assertEquals(View.VISIBLE, result.findViewById(R.id.gift).getVisibility());
        assertEquals(View.GONE, result.findViewById(R.id.survay).getVisibility());
        // A static flag read when the screen opens, so the screen is opened again after setting
        // it.
        Run.videoAdsAvalable = true;
        open(1, 1, 0);
        assertEquals(View.GONE, result.findViewById(R.id.gift).getVisibility());
        assertEquals(Gameresult.class.getName(), press(R.id.survay).getComponent().getClassName());
        assertTrue(result.isFinishing());
    }
}
