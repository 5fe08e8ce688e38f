/*
 * Covers what a launch does. The first start opens help and, when a network is present, also the
 * ad splash OwnSplash; help leads on to Menu after three seconds. A later start in the same
 * process goes straight to Menu. Launch also saves the open time under LastTime, clears posted
 * notifications and schedules a daily repeating alarm aimed at TimeAlarm.
 */
package com.teldalio.templeplacerun;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.AlarmManager;
import android.app.NotificationManager;
import android.content.Context;
import android.content.Intent;
import android.net.ConnectivityManager;

import com.selnotro.splash.DotsTextView;
import com.selnotro.splash.OwnSplash;
import com.selnotro.templeherosrun.R;

import java.util.List;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowAlarmManager;

@RunWith(RobolectricTestRunner.class)
public class StartTest {
    private final Context context = RuntimeEnvironment.getApplication();

    private static String name(Intent intent) {
        return intent.getComponent().getClassName();
    }

    @Test
    public void firstStartShowsHelpThenMenuAndALaterStartGoesToMenu() {
        Host.launch();
        Host.advance(1000);
        List<Intent> started = Host.started();
        // help is started first and the splash second.
        assertEquals(help.class.getName(), name(started.get(0)));
        assertEquals(OwnSplash.class.getName(), name(started.get(1)));
        Host.start(started.get(0));
        // Three seconds on help are enough for it to open Menu.
        Host.advance(3000);
        assertEquals(Menu.class.getName(), name(Host.nextIntent()));

        // A second launch in the same process counts as a later start.
        Host.launch();
        Host.advance(1000);
        assertEquals(Menu.class.getName(), name(Host.started().get(0)));
    }

    @Test
    public void withoutANetworkNoAdSplashOpens() {
        ConnectivityManager cm = (ConnectivityManager) context.getSystemService(Context.CONNECTIVITY_SERVICE);
        // With no active network, only help is started.
        shadowOf(cm).setActiveNetworkInfo(null);
        Host.launch();
        Host.advance(1000);
        List<Intent> started = Host.started();
        assertEquals(1, started.size());
        assertEquals(help.class.getName(), name(started.get(0)));
    }

    @Test
    public void adSplashShowsItsDotsAndClosesWhenTheInterstitialFails() {
        OwnSplash splash = Host.start(new Intent(context, OwnSplash.class));
        assertEquals(".", ((DotsTextView) splash.findViewById(R.id.dots)).getText().toString());
        // The InterstitialAd in this build fails every load, so the splash is already finishing
        // when start returns.
        assertTrue(splash.isFinishing());
    }

    @Test
    public void startSavesTheOpenTimeSetsTheDailyAlarmAndClearsNotifications() {
        NotificationManager nm = (NotificationManager) context.getSystemService(Context.NOTIFICATION_SERVICE);
        // Calling the receiver directly posts one notification, which launch is then expected to
        // clear.
        new TimeAlarm().onReceive(context, new Intent());
        assertEquals(1, shadowOf(nm).size());
        long before = System.currentTimeMillis();
        Host.launch();
        assertEquals(0, shadowOf(nm).size());
        // The saved open time must be no earlier than the moment just before launch.
        assertTrue(context.getSharedPreferences("LastTime", 0).getLong("lasttimeinter", 0) >= before);
        ShadowAlarmManager.ScheduledAlarm alarm = shadowOf((AlarmManager) context.getSystemService(Context.ALARM_SERVICE)).getNextScheduledAlarm();
        // The alarm repeats once a day and its PendingIntent targets TimeAlarm.
        assertEquals(AlarmManager.INTERVAL_DAY, alarm.getIntervalMs());
        assertEquals(TimeAlarm.class.getName(), name(shadowOf(alarm.operation).getSavedIntent()));
    }
}
