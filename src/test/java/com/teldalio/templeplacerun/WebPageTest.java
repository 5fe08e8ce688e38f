/*
 * Checks that StartWebView on Menu, Gameresult, Run and GlobalLeaderBoardActivity starts
 * WebViewActivity, whose WebView then loads the given address. On the leaderboard, an empty
 * address must start no screen at all.
 */
package com.teldalio.templeplacerun;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;
import static org.robolectric.Shadows.shadowOf;

import android.content.Context;
import android.content.Intent;
import android.webkit.WebView;

import com.alrario.game.GlobalLeaderBoardActivity;
import com.selnotro.templeherosrun.R;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

@RunWith(RobolectricTestRunner.class)
public class WebPageTest {
    /**
     * Any address works; it is only passed through and compared.
     */
    private static final String PAGE = "https://example.org/page";
    private final Context context = RuntimeEnvironment.getApplication();

    @Before
    public void newProcess() {
        Host.newProcess();
    }

    /**
     * Takes the last started intent, starts it so the WebView loads, and compares the last loaded
     * URL with PAGE.
     */
    private void opensThePage() {
        Intent page = Host.nextIntent();
        assertEquals(WebViewActivity.class.getName(), page.getComponent().getClassName());
        WebView view = Host.<WebViewActivity>start(page).findViewById(R.id.webView);
        assertEquals(PAGE, shadowOf(view).getLastLoadedUrl());
    }

    @Test
    public void eachScreensWebLinkOpensThePage() {
        Host.<Menu>start(new Intent(context, Menu.class)).StartWebView(PAGE);
        opensThePage();
        Host.<Gameresult>start(new Intent(context, Gameresult.class)).StartWebView(PAGE);
        opensThePage();
        Host.<Run>start(new Intent(context, Run.class)).StartWebView(PAGE);
        opensThePage();
        // Kept in a variable so that the same screen can be tried again with an empty address.
        GlobalLeaderBoardActivity board = Host.start(new Intent(context, GlobalLeaderBoardActivity.class));
        board.StartWebView(PAGE);
        opensThePage();
        board.StartWebView("");
        assertNull(Host.nextIntent());
    }
}
