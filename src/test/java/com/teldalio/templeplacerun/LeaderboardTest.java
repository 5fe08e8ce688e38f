/*
 * Starts a local LeaderboardServer and points Config's save and get URLs at it, then launches the
 * app through Splash. From there it drives Gameresult's Leaderboard button, the name prompt and
 * GlobalLeaderBoardActivity. Each case checks what the server stored and what the board screen
 * shows. The HTTP calls run on their own threads, so settle alternates Looper time with real
 * sleeps until a condition holds. slowSave can route saves through a second server that delays
 * them, to check that the board is fetched only after the save has answered.
 */
package com.teldalio.templeplacerun;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.AlertDialog;
import android.app.Dialog;
import android.content.Context;
import android.content.DialogInterface;
import android.content.Intent;
import android.net.ConnectivityManager;
import android.view.View;
import android.widget.EditText;
import android.widget.ListView;
import android.widget.TextView;

import com.alrario.game.Getscoreinfo;
import com.alrario.game.GlobalLeaderBoardActivity;
import com.alrario.game.GlobalLeaderboardBean;
import com.selnotro.templeherosrun.R;
import com.sun.net.httpserver.HttpServer;

import java.io.IOException;
import java.io.InputStream;
import java.net.InetAddress;
import java.net.InetSocketAddress;
import java.net.URL;
import java.util.Scanner;
import java.util.concurrent.locks.LockSupport;
import java.util.function.BooleanSupplier;

import leaderboard.LeaderboardServer;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowAlertDialog;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowToast;

@RunWith(RobolectricTestRunner.class)
public class LeaderboardTest {
    private final Context context = RuntimeEnvironment.getApplication();
    private LeaderboardServer server;
    /**
     * Root URL of the local server, built from the port it actually bound.
     */
    private String base;
    private Gameresult result;
    /**
     * Set only by slowSave, and stopped after the case when set.
     */
    private HttpServer slowLink;

    @Before
    public void startServer() throws IOException {
        Host.newProcess();
        // Port 0 lets the server take a free port, which getPort reads back.
        server = new LeaderboardServer(0);
        base = "http://127.0.0.1:" + server.getPort() + "/";
        Config.saveScoreBaseURL = base + "SaveScore?";
        Config.getScoreBaseURL = base + "GetScore?";
        // As a player starts the game: Splash reads the device's ID, then opens the next screen.
        Host.launch();
        Host.advance(Splash.SPLASH_TIME_OUT);
        // Drains the intents Splash started, so later nextIntent calls see only what each case
        // triggers.
        Host.started();
    }

    @After
    public void stopServer() {
        server.stop();
        if (slowLink != null) {
            slowLink.stop(0);
        }
    }

    /** Sends the game's SaveScore calls over a slow link: each reaches the server 300 ms late. */
    private void slowSave() throws IOException {
        slowLink = HttpServer.create(new InetSocketAddress(InetAddress.getLoopbackAddress(), 0), 0);
        slowLink.createContext("/", exchange -> {
            // Holds each forwarded call for 300 ms on the server's thread, then passes the query
            // unchanged to the real server and returns its body.
            LockSupport.parkNanos(300_000_000L);
            byte[] body = call("SaveScore?" + exchange.getRequestURI().getRawQuery()).getBytes("UTF-8");
            exchange.sendResponseHeaders(200, body.length);
            exchange.getResponseBody().write(body);
            exchange.close();
        });
        slowLink.start();
        // Only saves go through the delay; GetScore still reaches the real server directly.
        Config.saveScoreBaseURL = "http://127.0.0.1:" + slowLink.getAddress().getPort() + "/SaveScore?";
    }

    private String call(String query) throws IOException {
        InputStream in = new URL(base + query).openStream();
        try {
            // The \A delimiter makes next() return the whole stream as one token.
            return new Scanner(in, "UTF-8").useDelimiter("\\A").next();
        } finally {
            in.close();
        }
    }

    private String board() throws IOException {
        // Asks the server directly for up to 100 level-0 rows in descending order.
        return call("GetScore?smAppId=SM" + Config.leaderBoardID + "&limit=100&order=DESC&deviceId=my-device&level=0");
    }

    private boolean boardHas(String text) {
        try {
            return board().contains(text);
        } catch (IOException e) {
            // A failed request counts as "not there yet", so settle keeps waiting.
            return false;
        }
    }

    /** Runs the main Looper while the HTTP calls answer, until the condition holds or 3 s pass. */
    private static boolean settle(BooleanSupplier condition) {
        // 150 rounds of 20 ms real sleep make the 3 s bound. Each round also moves the Looper 10
        // ms, so results posted back to the main thread are delivered.
        for (int i = 0; i < 150; i++) {
            if (condition.getAsBoolean()) {
                return true;
            }
            Host.advance(10);
            // A real pause: the HTTP calls run on their own threads, not on Robolectric's clock.
            LockSupport.parkNanos(20_000_000L);
        }
        return false;
    }

    private void finish(int distance) {
        // Set before Gameresult starts, so the screen sees this run's distance.
        Run.Distancegame = distance;
        result = Host.start(new Intent(context, Gameresult.class));
    }

    private GlobalLeaderBoardActivity pressLeaderboard() {
        result.findViewById(R.id.Leaderboard).performClick();
        Intent[] board = new Intent[1];
        // The array lets the lambda hand out the intent; if no board opens within 3 s the method
        // returns null.
        settle(() -> (board[0] = Host.nextIntent()) != null);
        return board[0] == null ? null : Host.start(board[0]);
    }

    private void enterName(String name) {
        result.findViewById(R.id.Leaderboard).performClick();
        // A zero advance runs the tasks already posted, so the prompt is open before it is
        // answered.
        Host.advance(0);
        answer(name);
    }

    /** Types the name into the open prompt and presses Ok. */
    private void answer(String name) {
        AlertDialog prompt = ShadowAlertDialog.getLatestAlertDialog();
        ((EditText) prompt.findViewById(R.id.editTextDialogUserInput)).setText(name);
        prompt.getButton(DialogInterface.BUTTON_POSITIVE).performClick();
        Host.advance(0);
    }

    /** A text in a row that the list has laid out. */
    private static String row(ListView list, int position, int id) {
        // getChildAt counts the rows that have been laid out, so position indexes visible
        // children.
        View row = list.getChildAt(position);
        return ((TextView) row.findViewById(id)).getText().toString();
    }

    private static String rank(GlobalLeaderBoardActivity screen) {
        return ((TextView) screen.findViewById(R.id.userposition)).getText().toString();
    }

    @Test
    public void aNewPlayerNamesThemselvesSendsTheScoreAndSeesTheBoard() throws IOException {
        // Seeds the board with a rival scoring 500 before the player's score is saved.
        call("SaveScore?smAppId=SM" + Config.leaderBoardID + "&name=Bo&score=500&deviceId=b&level=0&comment=DE");
        slowSave();
        // A distance of 100 is stored as a score of 200, as the second board below shows.
        finish(100);
        enterName("Anna Lee");
        // The accepted name is kept in the SaveScore_runerGame preferences under UserName.
        assertEquals("Anna Lee", context.getSharedPreferences("SaveScore_runerGame", 0).getString("UserName", ""));
        Intent[] board = new Intent[1];
        assertTrue(settle(() -> (board[0] = Host.nextIntent()) != null));
        GlobalLeaderBoardActivity screen = Host.start(board[0]);
        ListView list = screen.findViewById(R.id.list);
        // Bo's 500 outranks the player's 200, so Bo is the first row with serial 1.
        assertEquals("1", row(list, 0, R.id.sn));
        assertEquals("Bo", row(list, 0, R.id.name));
        assertEquals("DE", row(list, 0, R.id.country));
        assertEquals("500", row(list, 0, R.id.score));
        // The board is asked for once the score is stored, so it holds the player's row.
        assertEquals("Your rank: 2", rank(screen));
        assertEquals("Anna Lee", row(list, 1, R.id.name));

        // With the name already stored, pressing again opens the board without a prompt.
        GlobalLeaderBoardActivity again = pressLeaderboard();
        assertEquals("Your rank: 2", rank(again));
        list = again.findViewById(R.id.list);
        assertEquals("Anna Lee", row(list, 1, R.id.name));
        assertEquals("200", row(list, 1, R.id.score));
    }

    @Test
    public void aNameNeedsFourOrMoreLettersOrSpaces() throws IOException {
        finish(100);
        // Three letters are too few: a toast shows and the prompt stays open.
        enterName("Ann");
        assertEquals("please input correct name", ShadowToast.getTextOfLatestToast());
        // The prompt asks again.
        assertTrue(ShadowAlertDialog.getLatestAlertDialog().isShowing());
        // A digit is refused too, giving the second toast; nothing is sent, stored or opened.
        answer("Anna1");
        assertEquals(2, ShadowToast.shownToastCount());
        assertFalse(settle(() -> Host.nextIntent() != null));
        assertEquals("", context.getSharedPreferences("SaveScore_runerGame", 0).getString("UserName", ""));
        // The server's board is still empty.
        assertTrue(board().startsWith("{\"score\":[]"));
        answer("Anna Lee");
        assertTrue(settle(() -> boardHas("Anna Lee")));
    }

    @Test
    public void withoutANetworkTheButtonSaysSo() {
        finish(100);
        // Removing the active network makes the button show the connectioninfo alert instead of
        // the prompt.
        shadowOf((ConnectivityManager) context.getSystemService(Context.CONNECTIVITY_SERVICE)).setActiveNetworkInfo(null);
        result.findViewById(R.id.Leaderboard).performClick();
        assertEquals(result.connectioninfo, shadowOf(ShadowAlertDialog.getLatestAlertDialog()).getMessage());
    }

    @Test
    public void onlyAHigherScoreWithAKnownNameIsSentByItself() {
        // Seeds a stored score of 200 with a known name. finish(100) scores 200, which is not
        // higher, so nothing is sent. finish(101) gives 202, which is sent without any button
        // press.
        new Getscoreinfo().saveScoreNName(context, 200, "Anna Lee");
        finish(100);
        assertFalse(settle(() -> boardHas("Anna Lee")));
        finish(101);
        assertTrue(settle(() -> boardHas("\"score\":202")));
    }

    @Test
    public void theBoardShowsTheRankOrNAAndTheEmptyMessage() {
        // A rank of "0" and an empty rank both read N/A, and with no rows the empty message
        // replaces the list.
        GlobalLeaderBoardActivity.userPosition = "0";
        GlobalLeaderBoardActivity screen = Host.start(new Intent(context, GlobalLeaderBoardActivity.class));
        assertEquals("Your rank: N/A", rank(screen));
        assertEquals(View.VISIBLE, screen.findViewById(R.id.infotext).getVisibility());
        assertEquals(View.GONE, screen.findViewById(R.id.list).getVisibility());
        GlobalLeaderBoardActivity.userPosition = "";
        assertEquals("Your rank: N/A", rank(Host.start(new Intent(context, GlobalLeaderBoardActivity.class))));
        GlobalLeaderBoardActivity.userPosition = "7";
        // One row is enough to hide the empty message.
        GlobalLeaderBoardActivity.arr_glArrayList.add(new GlobalLeaderboardBean());
        screen = Host.start(new Intent(context, GlobalLeaderBoardActivity.class));
        assertEquals("Your rank: 7", rank(screen));
        assertEquals(View.GONE, screen.findViewById(R.id.infotext).getVisibility());
    }

    @Test
    public void aFailingServerClosesTheWaitDialogAndOpensNothing() {
        // Points GetScore at a path the server does not answer, so fetching the board fails.
        Config.getScoreBaseURL = base + "Missing?";
        new Getscoreinfo().saveScoreNName(context, 0, "Anna Lee");
        finish(0);
        assertNull(pressLeaderboard());
        Dialog wait = ShadowDialog.getLatestDialog();
        // The wait dialog is closed even when the fetch fails, and no board intent follows.
        assertFalse(wait.isShowing());
    }
}
