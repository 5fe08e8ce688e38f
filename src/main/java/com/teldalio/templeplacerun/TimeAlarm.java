/*
 * Receives the daily alarm set by Splash and builds a reminder notification that opens Menu. The
 * text alternates between two messages through a static index. It posts the notification only when
 * at least one day has passed since the launch time Splash saved.
 */
package com.teldalio.templeplacerun;

import android.app.AlarmManager;
import android.app.Notification;
import android.app.NotificationManager;
import android.app.PendingIntent;
import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;

import com.selnotro.templeherosrun.R;

/**
 * Receiver for the repeating alarm registered in Splash.setRepeatingAlarm.
 */
public class TimeAlarm extends BroadcastReceiver {
/**
 * Shared with Splash, which cancels this same id.
 */
public static int NotifID= 3;
    NotificationManager nm;
/**
 * Static, so it survives between broadcasts only while the process stays alive.
 */
static int messageIndex =0;
    @Override
    public void onReceive(Context context, Intent intent) {

	nm = (NotificationManager) context.getSystemService(Context.NOTIFICATION_SERVICE);

	CharSequence from = "Temple palace run";
    CharSequence[] message = {"Run The Fun Run","Beat other score"};
	// Tapping the notification opens Menu.
	PendingIntent contentIntent = PendingIntent.getActivity(context, 0,
		new Intent(context, Menu.class), 0);

	Notification notif = new Notification(R.drawable.ic_launcher,
		"temple palace run Notification",
		System.currentTimeMillis());
	// The text is picked by the current messageIndex before it toggles.
	notif.setLatestEventInfo(context, from, message[messageIndex], contentIntent);
                // alternate between the two messages
                if(messageIndex==1){
                    messageIndex = 0;
                }else{
                    messageIndex++;
                }
    // 24 hours = 86,400,000 ms.
    long afterThisTime = AlarmManager.INTERVAL_DAY;
        // Reloads lastTime from preferences, because the static field may be 0 in a process
        // started only for this broadcast.
        Splash.getLastTime(context);
	// notify only if the game has not been opened for a day
	if(System.currentTimeMillis()-Splash.lastTime>=afterThisTime){
        // The notification is removed once the user taps it.
        notif.flags = Notification.FLAG_AUTO_CANCEL;
        nm.notify(NotifID, notif);
    }

}





}
