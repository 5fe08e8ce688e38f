/*
 * Drives the Run game screen through touches and frame time. play() saves a coin balance, unlocks
 * every world and player, chooses the player and world on the World screen, and taps to start.
 * touch() scales points given on a 480 × 720 grid to the content view's real size. Tests move
 * sprites directly to check collision bands, and also cover swipes between lanes, the sound
 * toggle, pause, scene rebuilds and the statics reset by back. Most of the checked state is static
 * on Run, Player and World, so each test starts from Host.newProcess().
 */
package com.teldalio.templeplacerun;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotSame;
import static org.junit.Assert.assertTrue;

import android.app.Dialog;
import android.content.Context;
import android.content.Intent;
import android.os.SystemClock;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewGroup;

import com.selnotro.templeherosrun.R;

import org.anddev.andengine.entity.scene.Scene;
import org.anddev.andengine.entity.shape.Shape;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

@RunWith(RobolectricTestRunner.class)
public class RunTest {
    /**
     * One frame step of 16 ms; 5 * FRAME advances 80 ms.
     */
    static final long FRAME = 16;
    private final Context context = RuntimeEnvironment.getApplication();
    private Run run;

    @Before
    public void newProcess() {
        Host.newProcess();
    }

    /** Opens the run from World, stepping to the world, with the saved coins and taps to play. */
    static Run play(int player, int world, int coins) {
        Context context = RuntimeEnvironment.getApplication();
        // Set before World opens, so the run takes this player's lives.
        Player.playerstate = player;
        ApplicationStore.coinsavehere(context, coins);
        // Unlocking everything makes select play any world instead of trying to buy it.
        ApplicationStore.saveworldPlayer(context, true, true, true, true);
        World screen = Host.start(new Intent(context, World.class));
        // World opens on world 1, so world − 1 presses of next are needed; for example, world 3
        // takes two.
        for (int next = 1; next < world; next++) {
            screen.findViewById(R.id.next).performClick();
        }
        screen.findViewById(R.id.select).performClick();
        Run run = Host.follow();
        tap(run, 244, 432);
        // The first touch after tap-to-play lands on the resume sprite, which covers the screen.
        tap(run, 10, 600);
        return run;
    }

    /** The coin balance in the store, -1 when none was saved. */
    static int savedCoins() {
        return RuntimeEnvironment.getApplication().getSharedPreferences("coinsave", 0).getInt("coin", -1);
    }

    static void touch(Run run, int action, float x, float y) {
        // The first child of the content frame is the view that receives the game's touches.
        View view = ((ViewGroup) run.findViewById(android.R.id.content)).getChildAt(0);
        long now = SystemClock.uptimeMillis();
        // For example, x 244 on a 960-pixel-wide view becomes 488.
        view.dispatchTouchEvent(MotionEvent.obtain(now, now, action, x * view.getWidth() / 480, y * view.getHeight() / 720, 0));
    }

    static void tap(Run run, float x, float y) {
        touch(run, MotionEvent.ACTION_DOWN, x, y);
        touch(run, MotionEvent.ACTION_UP, x, y);
    }

    /**
     * Both events sit at y 600, so only the change in x tells left from right.
     */
    private void swipe(float fromX, float toX) {
        touch(run, MotionEvent.ACTION_DOWN, fromX, 600);
        touch(run, MotionEvent.ACTION_UP, toX, 600);
    }

    /** Puts a shape over the player's middle, at the given height, and runs one frame. */
    private void meet(Shape shape, float y) {
        // Only x follows the player; y chooses the band being tested.
        shape.setPosition(run.player.getX() + 16, y);
        Host.advance(FRAME);
    }

    @Test
    public void aRunGoesOnUntilTheLastLifeIsLostAndTheGameOverDialogOpens() {
        run = play(1, 1, 120);
        assertEquals(1, run.playerlife);
        Host.advance(2500);
        assertTrue(Run.Distancegame > 0);
        // After 2.5 s the first obstacle has come down past y 130 and grown beyond scale 0.2.
        assertTrue(run.hardlesobjectsprite[0].getY() > 130 && run.hardlesobjectsprite[0].getScaleY() > 0.2f);
        Dialog dialog = GameOverTest.playToGameOver(2500);
        assertTrue(dialog.isShowing());
        assertEquals(View.VISIBLE, dialog.findViewById(R.id.freegft).getVisibility());
    }

    @Test
    public void theRunTakesTheChosenPlayersLivesAndWorld() {
        for (int choice = 1; choice <= 3; choice++) {
            run = play(choice, choice, 0);
            assertEquals(choice, run.playerlife);
            assertTrue(run.BGupoption.startsWith("gfx/world" + choice + "/"));
        }
    }

    @Test
    public void tapToPlayStartsTheDistanceAndPauseHoldsIt() {
        Player.playerstate = 3;
        // Opened directly rather than through play(), so the run stays waiting for the tap to
        // play.
        run = Host.start(new Intent(context, Run.class));
        Host.advance(1000);
        assertEquals(0, Run.Distancegame);
        assertTrue(run.scene.isIgnoreUpdate());
        tap(run, 244, 432);
        Host.advance(1000);
        int counted = Run.Distancegame;
        assertTrue(counted >= 12);
        // The first tap lands on the resume sprite; the tap at (254, 34) then pauses the run.
        tap(run, 10, 600);
        tap(run, 254, 34);
        Host.advance(1000);
        // A delta of 1 allows anywhere from counted to counted + 2, so the distance barely moves
        // while paused.
        assertEquals(counted + 1, Run.Distancegame, 1);
        // The same point pressed again resumes the run.
        tap(run, 254, 34);
        Host.advance(1000);
        assertTrue(Run.Distancegame >= counted + 12);
    }

    @Test
    public void swipesMoveThePlayerOneLaneAtATime() {
        run = play(3, 1, 0);
        swipe(100, 300);
        // The lanes sit at x 55, 200 and 320, and the player starts in the left one.
        assertEquals(200, run.player.getX(), 0);
        swipe(100, 300);
        assertEquals(320, run.player.getX(), 0);
        // A 10-unit move, from 300 to 290, is not taken as a swipe.
        swipe(300, 290);
        assertEquals(320, run.player.getX(), 0);
        swipe(300, 100);
        assertEquals(200, run.player.getX(), 0);
        swipe(300, 100);
        assertEquals(55, run.player.getX(), 0);
    }

    @Test
    public void theSoundButtonTogglesTheSound() {
        run = play(3, 1, 0);
        // (374, 84) is the sound button; each tap flips the static soundstate.
        tap(run, 374, 84);
        assertEquals(false, Run.soundstate);
        tap(run, 374, 84);
        assertEquals(true, Run.soundstate);
    }

    @Test
    public void backLeavesForMenuWithTheRunsStaticsReset() {
        run = play(3, 2, 0);
        // Changed from their start values so the asserts after back show the reset: size 4, bonus
        // 0, speedhardle 300, and player and world back to 1.
        Run.size = 5;
        Run.bonuscount = 15;
        Host.back(run);
        assertEquals(Menu.class.getName(), Host.nextIntent().getComponent().getClassName());
        assertTrue(run.isFinishing());
        assertEquals(4, Run.size);
        assertEquals(0, Run.bonuscount);
        assertEquals(300, Run.speedhardle);
        assertEquals(1, Player.playerstate);
        assertEquals(1, World.Worldstate);
    }

    @Test
    public void anObstacleTakesALifeOnlyInThePlayersRowBand() {
        run = play(3, 1, 0);
        // At y 465 the obstacle misses; at 485 it takes a life and is then moved down to about y
        // 700.
        meet(run.hardlesobjectsprite[0], 465);
        assertEquals(0, run.game);
        meet(run.hardlesobjectsprite[0], 485);
        assertEquals(1, run.game);
        assertEquals(700, run.hardlesobjectsprite[0].getY(), 10);
    }

    @Test
    public void aBonusObjectAddsFiveAndTakesNoLife() {
        // Size 5 must be set before play so that index 4 exists; that object adds 5 to the bonus
        // count.
        Run.size = 5;
        run = play(3, 1, 0);
        meet(run.hardlesobjectsprite[4], 485);
        assertEquals(5, Run.bonuscount);
        assertEquals(0, run.game);
    }

    @Test
    public void fireTakesALifeOnlyPastY480() {
        run = play(3, 1, 0);
        // Fire misses at y 470 and hits at 490, after which it is parked at y 1000.
        meet(run.firedragon[0], 470);
        assertEquals(0, run.game);
        meet(run.firedragon[0], 490);
        assertEquals(1, run.game);
        assertEquals(1000, run.firedragon[0].getY(), 0);
    }

    @Test
    public void coinsInThePlayersLaneAreCountedInPlayAndSavedAtGameOver() {
        // The run starts from a saved balance of 50, so a count above 50 means a coin was caught.
        // Up to 20 games of up to 1000 frames each are tried.
        int counted = 50;
        // Each column of coins takes a random lane: play again until a run sends one to the player.
        for (int game = 0; game < 20 && counted == 50; game++) {
            Host.newProcess();
            run = play(1, 1, 50);
            // Moves the player from the left lane to the middle one.
            swipe(100, 300);
            for (int frame = 0; frame < 1000 && !Run.isGameOver; frame++) {
                // Read before each frame, so once game over ends the loop this holds the last
                // count seen while playing.
                counted = Run.Countercoin;
                Host.advance(FRAME);
            }
        }
        assertTrue(counted > 50);
        assertTrue(Run.isGameOver);
        // At game over the saved balance equals the count from play.
        assertEquals(Run.Countercoin, savedCoins());
    }

    @Test
    public void aCoinShowsInTheRightLaneAndCountsOnce() {
        run = play(3, 1, 50);
        // One frame first lets the run place its coins before they are moved.
        Host.advance(FRAME);
        run.Coinsprite[1].setPosition(250, 300);
        meet(run.Coinsprite[0], 460);
        assertTrue(run.Coinsprite[1].isVisible());
        Host.advance(5 * FRAME);
        // Five more frames still give just 51, so the coin that was met counts only once.
        assertEquals(51, Run.Countercoin);
    }

    @Test
    public void obstaclesAndFireGrowAsTheyComeDown() {
        run = play(3, 1, 0);
        Shape obstacle = run.hardlesobjectsprite[0];
        // Within 500 ms the obstacle must both grow and drift left of x 110.
        obstacle.setPosition(110, 130);
        run.firedragon[0].setPosition(180, 40);
        Host.advance(500);
        assertTrue(obstacle.getScaleY() > 0.25f && obstacle.getX() < 110);
        assertTrue(run.firedragon[0].getScaleY() > 0.22f);
    }

    @Test
    public void aCoinMetAfterTheLastLifeIsNotCounted() {
        run = play(1, 1, 50);
        // The obstacle meets the player in the same frame as the coin; player 1 has one life, so
        // game ends and the coin adds nothing.
        run.hardlesobjectsprite[0].setPosition(run.player.getX() + 16, 485);
        meet(run.Coinsprite[0], 460);
        assertEquals(1, run.game);
        assertEquals(50, Run.Countercoin);
    }

    @Test
    public void aWavePastY600RebuildsTheSceneAndTheRunGoesOn() {
        run = play(3, 1, 0);
        Scene first = run.scene;
        // Moving the last obstacle of the wave past y 600 makes the run build a new scene.
        run.hardlesobjectsprite[Run.size - 1].setPosition(0, 601);
        Host.advance(3 * FRAME);
        assertNotSame(first, run.scene);
        // The new wave restarts with obstacle 0 near y 100 and fire near y 50.
        assertEquals(100, run.hardlesobjectsprite[0].getY(), 10);
        assertEquals(50, run.firedragon[0].getY(), 15);
        int counted = Run.Distancegame;
        Host.advance(1000);
        assertTrue(Run.Distancegame > counted);
        // One second later the new wave's first obstacle is still in the same range.
        assertTrue(run.hardlesobjectsprite[0].getY() > -2200);
    }
}
