/*
 * Serves as the launch screen. onCreate records the launch time, hides the status and action bars,
 * and sends a tracking event. After SPLASH_TIME_OUT milliseconds it opens help on the first run or
 * Menu afterwards, finishes itself, and puts OwnSplash on top when a connection exists. It also
 * clears pending notifications and registers a daily alarm that fires TimeAlarm. That receiver
 * compares the saved launch time against one day.
 */
package com.teldalio.templeplacerun;

import android.app.ActionBar;
import android.app.Activity;
import android.app.AlarmManager;
import android.app.NotificationManager;
import android.app.PendingIntent;
import android.app.ProgressDialog;
import android.content.Context;
import android.content.Intent;
import android.content.SharedPreferences;
import android.os.Build;
import android.os.Bundle;
import android.os.Handler;
import android.provider.Settings;
import android.view.View;
import android.view.WindowManager;

import com.selnotro.splash.OwnSplash;
import com.selnotro.templeherosrun.R;

//this is the entry class of the game: sends the tracking event, opens help or menu, shows the own splash when connected, and sets the repeating notification alarm.
public class Splash extends Activity implements View.OnClickListener {

    /**
     * Delay in milliseconds before leaving the splash screen.
     */
    public static int SPLASH_TIME_OUT = 1000;
    /**
     * Set in onCreate to 51 density-independent pixels converted to pixels.
     */
    public static int addHeight = 0;
    public static int currentActiveAvctivity = 0;
    /**
     * Filled with the device ANDROID_ID; it keeps its initial value if the lookup throws.
     */
    public static String m_androidId = "";
    /**
     * Static reference to the running splash, passed to SMEventHandling.
     */
    public static Splash splashActivity;
    private ProgressDialog progress;
    /**
     * True until the help screen has been shown once.
     */
    public static boolean gotohelp;
    AlarmManager am;
    public static long lastTime;
    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        splashActivity = this;
        setContentView(R.layout.splash);
       // Saved on every launch; TimeAlarm measures the quiet day starting from this time.
       saveLastTime(getApplicationContext(),System.currentTimeMillis());

        getWindow().setFlags(WindowManager.LayoutParams.FLAG_FULLSCREEN, WindowManager.LayoutParams.FLAG_FULLSCREEN);

        try {
            if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.HONEYCOMB) {
                ActionBar actionBar = getActionBar();
                actionBar.hide();
            }
        } catch (Exception e) {

        }
        // Example: on a screen with density 2.0 this gives 102 pixels.
        addHeight = (int) (51 * getResources().getDisplayMetrics().density);
        SMEventHandling.getInstanse(splashActivity);
        // Read before the delayed task runs, which decides between help and Menu.
        gotohelp = getHelpState();
        new Handler().postDelayed(new Runnable() {
            public void run() {
                if(gotohelp) {
                    Intent i = new Intent(Splash.this, help.class);
                    i.setFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP);
                    gotohelp = false;
                    // Stored as false before help starts, so later launches go straight to Menu.
                    savehelp(gotohelp);
                    startActivity(i);
                }else{
                    Intent i = new Intent(Splash.this, Menu.class);
                    i.setFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP);
                    startActivity(i);
                }
                // Finishing here keeps back from returning to the splash screen.
                finish();
                // OwnSplash is started after help or Menu, so it appears above them.
                if(Connectivity.isConnected(getApplicationContext())){
                    Intent i1 = new Intent(Splash.this, OwnSplash.class);
                    startActivity(i1);
                }
             }
        }, SPLASH_TIME_OUT);

        try {
            m_androidId = Settings.Secure.getString(getContentResolver(), Settings.Secure.ANDROID_ID);
        } catch (Exception e) {

        }
        // Opening the game clears any reminder still shown.
        NotificationManager notifManager= (NotificationManager) getSystemService(NOTIFICATION_SERVICE);
        notifManager.cancelAll();
        am = (AlarmManager) getSystemService(ALARM_SERVICE);
        setRepeatingAlarm();
    }

    /**
     * First fires right away, then once every INTERVAL_DAY. Request code 0 with
     * FLAG_CANCEL_CURRENT replaces the earlier PendingIntent, so repeated launches keep a single
     * alarm.
     */
    public void setRepeatingAlarm(){
        Intent intent = new Intent(this, TimeAlarm.class);
        PendingIntent pendingIntent = PendingIntent.getBroadcast(this, 0, intent,
                 PendingIntent.FLAG_CANCEL_CURRENT);
        am.setRepeating(AlarmManager.RTC_WAKEUP, System.currentTimeMillis(), AlarmManager.INTERVAL_DAY, pendingIntent);
        intent.putExtra("NotifID", TimeAlarm.NotifID);
    }
    @Override
    public void onClick(View v) {

    }


    /**
     * The flag is stored under the key soundState in PROJECT_NAME; getHelpState reads the same
     * key.
     */
    public void savehelp(Boolean showHelp) {// stores whether the help screen should still be shown on the next start
        SharedPreferences prefs = getSharedPreferences("PROJECT_NAME", Context.MODE_PRIVATE);
        SharedPreferences.Editor editor = prefs.edit();
        System.out.println("game coin here save"+showHelp);
        editor.putBoolean("soundState", showHelp);
        editor.commit();
    }
    /**
     * Defaults to true, so help shows when nothing has been saved yet.
     */
    public boolean getHelpState() {
        SharedPreferences prefs = getSharedPreferences("PROJECT_NAME", Context.MODE_PRIVATE);
        boolean helpState = prefs.getBoolean("soundState", true);
        return helpState;
    }
    /**
     * Writes the time, then reloads it into the static lastTime so the field matches what was
     * stored.
     */
    public static void saveLastTime(Context context, long lst) {
        SharedPreferences prefs = context.getSharedPreferences("LastTime", Context.MODE_PRIVATE);
        SharedPreferences.Editor editor = prefs.edit();
        editor.putLong("lasttimeinter", lst);
        editor.commit();
        getLastTime(context);
    }


    /**
     * lastTime becomes 0 when nothing has been saved.
     */
    public  static void getLastTime(Context context) {
        SharedPreferences prefs = context.getSharedPreferences("LastTime", Context.MODE_PRIVATE);
        lastTime = prefs.getLong("lasttimeinter", 0);
    }



    @Override
    protected void onResume() {
        super.onResume();
        NotificationManager notifManager= (NotificationManager) getSystemService(NOTIFICATION_SERVICE);
        // Only the reminder with id NotifID is removed on resume.
        notifManager.cancel(TimeAlarm.NotifID);
    }
}
