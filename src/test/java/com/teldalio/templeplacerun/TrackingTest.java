/*
 * Checks the install and open tracking calls through a local proxy. Setup opens a ServerSocket on
 * a free loopback port and points the JVM's HTTP proxy at it. nextCall() accepts one connection,
 * reads its request line, answers 502 and returns that line. Once the install is reported, the
 * SMTracking value "Value" becomes "Done" and later launches report OPEN. With no network nothing
 * is sent and the value stays unset, so INSTALL goes out on a later start.
 */
package com.teldalio.templeplacerun;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Context;
import android.content.SharedPreferences;
import android.net.ConnectivityManager;
import android.net.NetworkInfo;

import java.io.BufferedReader;
import java.io.IOException;
import java.io.InputStreamReader;
import java.net.InetAddress;
import java.net.ServerSocket;
import java.net.Socket;
import java.net.SocketTimeoutException;
import java.util.concurrent.locks.LockSupport;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowNetworkInfo;

/**
 * The tracking server that the code names stays unreachable: the JVM's proxy setting points its
 * calls at a loopback socket that reads the request line and answers as a proxy that cannot reach
 * the server, so each call ends in its own error path at once.
 */
@RunWith(RobolectricTestRunner.class)
public class TrackingTest {
    private final Context context = RuntimeEnvironment.getApplication();
    private final SharedPreferences tracking = context.getSharedPreferences("SMTracking", Context.MODE_PRIVATE);
    private ServerSocket proxy;

    @Before
    public void pointTheProxyHere() throws IOException {
        Host.newProcess();
        // Port 0 lets the system choose a free port, the backlog is 5, and only loopback
        // connections can reach it.
        proxy = new ServerSocket(0, 5, InetAddress.getLoopbackAddress());
        // These are JVM-wide properties, so every HTTP call in the process goes through this
        // socket until they are cleared.
        System.setProperty("http.proxyHost", "127.0.0.1");
        System.setProperty("http.proxyPort", String.valueOf(proxy.getLocalPort()));
    }

    @After
    public void clearTheProxy() throws IOException {
        // Cleared after each test so that later tests in the same JVM do not send to a closed
        // port.
        System.clearProperty("http.proxyHost");
        System.clearProperty("http.proxyPort");
        proxy.close();
    }

    /** The request line of the next tracking call, or null when none comes. */
    private String nextCall(int waitMillis) throws IOException {
        // With the timeout, accept throws SocketTimeoutException when no call arrives in time,
        // which is returned as null.
        proxy.setSoTimeout(waitMillis);
        try (Socket call = proxy.accept()) {
            // Only the first line is read; for a proxied request it holds the full URL with its
            // query, where the event name appears.
            String request = new BufferedReader(new InputStreamReader(call.getInputStream())).readLine();
            // An empty 502 reply ends the exchange at once with an error status.
            call.getOutputStream().write("HTTP/1.1 502 Bad Gateway\r\nContent-Length: 0\r\n\r\n".getBytes("US-ASCII"));
            return request;
        } catch (SocketTimeoutException none) {
            return null;
        }
    }

    private void awaitDone() {
        // Polls up to 100 × 20 ms, about two seconds, because the preference can be written after
        // the call has returned.
        for (int i = 0; i < 100 && tracking.getString("Value", null) == null; i++) {
            LockSupport.parkNanos(20_000_000L);
        }
        assertEquals("Done", tracking.getString("Value", null));
    }

    @Test
    public void theFirstStartReportsInstallAndLaterStartsReportOpen() throws IOException {
        Host.launch();
        assertTrue(nextCall(5000).contains("&event=INSTALL"));
        // Waiting for Done before relaunching ensures the second launch sees the install as
        // recorded.
        awaitDone();
        Host.launch();
        assertTrue(nextCall(5000).contains("&event=OPEN"));
    }

    @Test
    public void withoutANetworkNothingIsSentAndInstallWaitsForALaterStart() throws IOException {
        ConnectivityManager cm = (ConnectivityManager) context.getSystemService(Context.CONNECTIVITY_SERVICE);
        // Both the network list and the active network are cleared so no connection is seen.
        shadowOf(cm).clearAllNetworks();
        shadowOf(cm).setActiveNetworkInfo(null);
        Host.launch();
        // A short wait is enough here, since no call is expected.
        assertNull(nextCall(300));
        assertNull(tracking.getString("Value", null));
        NetworkInfo wifi = ShadowNetworkInfo.newInstance(NetworkInfo.DetailedState.CONNECTED, ConnectivityManager.TYPE_WIFI, 0, true, NetworkInfo.State.CONNECTED);
        shadowOf(cm).setNetworkInfo(ConnectivityManager.TYPE_WIFI, wifi);
        shadowOf(cm).setActiveNetworkInfo(wifi);
        // The install was never recorded, so this start sends INSTALL rather than OPEN.
        Host.launch();
        assertTrue(nextCall(5000).contains("&event=INSTALL"));
    }
}
