package com.teldalio.templeplacerun;

import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.app.Application;
import android.content.Intent;
import android.os.Looper;
import android.provider.Settings;
import android.view.KeyEvent;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import com.alrario.game.Getscoreinfo;
import com.alrario.game.GlobalLeaderBoardActivity;
import com.alrario.game.GlobalLeaderboardBean;

import java.time.Duration;
import java.util.ArrayList;
import java.util.List;

import org.robolectric.Robolectric;
import org.robolectric.RuntimeEnvironment;

/**
 * Does Android's part: gives the device its ID, starts activities as the system would and moves the
 * main Looper's clock.
 */
final class Host {

    private Host() {
    }

    /** Gives the game's static fields the values that a new process holds, on a device with an ID. */
    static void newProcess() {
        Settings.Secure.putString(RuntimeEnvironment.getApplication().getContentResolver(), Settings.Secure.ANDROID_ID, "9f3c2a7b51e4d806");
        Splash.m_androidId = "";
        Run.xstatic = 55;
        Run.size = 4;
        Run.isGameOver = false;
        Run.Distancegame = 0;
        Run.coinaftarys = 0;
        Run.Countercoin = 0;
        Run.speedhardle = 250;
        Run.gamescore = 0;
        Run.getdistance = false;
        Run.distancestate = false;
        Run.soundstate = true;
        Run.bonuscount = 0;
        Run.surveyAdsAvalable = false;
        Run.surveyAdsComplete = false;
        Run.videoAdsAvalable = false;
        Run.videoAdsComplete = false;
        Player.playerstate = 1;
        World.Worldstate = 1;
        Menu.clickhelp = false;
        ApplicationStore.Coin = 0;
        Getscoreinfo.bestScore = 0;
        Getscoreinfo.userName = "";
        GlobalLeaderBoardActivity.userPosition = "";
        GlobalLeaderBoardActivity.arr_glArrayList = new ArrayList<GlobalLeaderboardBean>();
        TimeAlarm.messageIndex = 0;
    }

    /** Presses and releases the back key. */
    static void back(Activity activity) {
        activity.dispatchKeyEvent(new KeyEvent(KeyEvent.ACTION_DOWN, KeyEvent.KEYCODE_BACK));
        activity.dispatchKeyEvent(new KeyEvent(KeyEvent.ACTION_UP, KeyEvent.KEYCODE_BACK));
    }

    /** Starts the manifest's MAIN/LAUNCHER activity. */
    static Activity launch() {
        Application app = RuntimeEnvironment.getApplication();
        Intent main = new Intent(Intent.ACTION_MAIN).addCategory(Intent.CATEGORY_LAUNCHER).setPackage(app.getPackageName());
        main.setClassName(app, app.getPackageManager().resolveActivity(main, 0).activityInfo.name);
        return start(main);
    }

    /** Creates, starts and resumes the activity that the intent names. */
    @SuppressWarnings("unchecked")
    static <T extends Activity> T start(Intent intent) {
        try {
            Class<T> type = (Class<T>) Class.forName(intent.getComponent().getClassName());
            return Robolectric.buildActivity(type, intent).setup().get();
        } catch (ClassNotFoundException e) {
            throw new IllegalStateException(e);
        }
    }

    /** The last intent that the app started and that was not taken yet, or null. */
    static Intent nextIntent() {
        return shadowOf(RuntimeEnvironment.getApplication()).getNextStartedActivity();
    }

    /** All that the app started since the last call, in the order it started them. */
    static List<Intent> started() {
        List<Intent> intents = new ArrayList<Intent>();
        for (Intent next = nextIntent(); next != null; next = nextIntent()) {
            intents.add(0, next);
        }
        return intents;
    }

    /** Starts the last activity that the app asked for. */
    static <T extends Activity> T follow() {
        return start(nextIntent());
    }

    static void advance(long millis) {
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(millis));
    }

    /** The texts that a screen shows. */
    static List<String> texts(Activity activity) {
        List<String> texts = new ArrayList<String>();
        collect(activity.getWindow().getDecorView(), texts);
        return texts;
    }

    private static void collect(View view, List<String> texts) {
        if (view.getVisibility() != View.VISIBLE) {
            return;
        }
        if (view instanceof TextView && ((TextView) view).getText().length() > 0) {
            texts.add(((TextView) view).getText().toString());
        }
        if (view instanceof ViewGroup) {
            for (int i = 0; i < ((ViewGroup) view).getChildCount(); i++) {
                collect(((ViewGroup) view).getChildAt(i), texts);
            }
        }
    }
}
