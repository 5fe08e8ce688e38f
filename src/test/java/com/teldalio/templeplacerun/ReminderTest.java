/*
 * Checks the daily reminder. Each test launches the game once, which schedules the repeating
 * alarm. fire() then back-dates the last-play time, fires that alarm and reads the notification
 * posted under TimeAlarm.NotifID. A reminder is expected only when the time is at least 24 hours
 * old. Its text alternates between two messages from one firing to the next, and tapping it opens
 * Menu.
 */
package com.teldalio.templeplacerun;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;
import static org.robolectric.Shadows.shadowOf;

import android.app.AlarmManager;
import android.app.Notification;
import android.app.NotificationManager;
import android.content.Context;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowAlarmManager;

@RunWith(RobolectricTestRunner.class)
public class ReminderTest {
    private final Context context = RuntimeEnvironment.getApplication();
    private final NotificationManager notifications = (NotificationManager) context.getSystemService(Context.NOTIFICATION_SERVICE);
    private ShadowAlarmManager alarms;

    @Before
    public void startTheGame() {
        Host.newProcess();
        // Launching is what schedules the daily alarm, so the shadow is read only after it.
        Host.launch();
        alarms = shadowOf((AlarmManager) context.getSystemService(Context.ALARM_SERVICE));
    }

    /** Fires the daily alarm, played the given hours ago, and gives the reminder it posted. */
    private Notification fire(int hoursAgo) {
        // The long literal keeps the product in long; 24 hours gives 86,400,000 ms before now.
        Splash.saveLastTime(context, System.currentTimeMillis() - hoursAgo * 3600000L);
        // Clearing first means a null result can only mean this firing posted nothing, not that an
        // earlier one is still showing.
        notifications.cancelAll();
        // peek leaves the alarm scheduled, so later calls to fire() in the same test can fire it
        // again.
        alarms.fireAlarm(alarms.peekNextScheduledAlarm());
        Host.advance(0);
        // Gives null when no notification with that id is posted.
        return shadowOf(notifications).getNotification(TimeAlarm.NotifID);
    }

    @Test
    public void aDayAfterPlayingTheReminderAlternatesItsMessagesAndOpensMenu() {
        Notification first = fire(24);
        assertEquals("Run The Fun Run", first.extras.getCharSequence(Notification.EXTRA_TEXT).toString());
        assertEquals(Notification.FLAG_AUTO_CANCEL, first.flags & Notification.FLAG_AUTO_CANCEL);
        assertEquals(Menu.class.getName(), shadowOf(first.contentIntent).getSavedIntent().getComponent().getClassName());
        // The message depends on the firing count, not the hours: the second firing shows the
        // other text even at 30 hours, and the third shows the first text again.
        assertEquals("Beat other score", fire(30).extras.getCharSequence(Notification.EXTRA_TEXT).toString());
        assertEquals("Run The Fun Run", fire(24).extras.getCharSequence(Notification.EXTRA_TEXT).toString());
    }

    @Test
    public void withinADayOfPlayingNoReminderIsPosted() {
        // At 23 hours the alarm still fires but posts nothing.
        assertNull(fire(23));
    }
}
