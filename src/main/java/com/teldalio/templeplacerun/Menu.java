/*
 * Runs the main menu. It records the screen height, hides the window chrome, loads a banner ad and
 * bounces four buttons wired to rating, more apps, help and play. Play clears Run.distancestate,
 * opens Player and closes the menu. The static showAdMobFullAd is shared with Gameresult, which
 * also reads moreAppcategory and moreappsid from here. Back asks for confirmation, sending the
 * user to the home screen on Yes and showing a full-screen ad on No.
 */
package com.teldalio.templeplacerun;

import android.app.ActionBar;
import android.app.Activity;
import android.app.AlertDialog;
import android.content.DialogInterface;
import android.content.Intent;
import android.graphics.Typeface;
import android.net.Uri;
import android.os.Build;
import android.os.Bundle;
import android.os.Handler;
import android.view.Display;
import android.view.View;
import android.view.WindowManager;
import android.view.animation.Animation;
import android.view.animation.AnimationUtils;
import android.widget.Button;
import android.widget.ImageView;

import com.google.android.gms.ads.AdRequest;
import com.google.android.gms.ads.AdView;
import com.selnotro.splash.OwnSplash;
import com.selnotro.templeherosrun.R;
import com.dortavex.moreapps.MoreAppsListView;

public class Menu extends Activity implements Animation.AnimationListener {

    Animation animBounce;
    ImageView canclerush, brainrush;
    Button play, help, moreapps, rateapp;
    /**
     * Display height in pixels, captured in onCreate and kept static so other classes can read it
     * without a Menu instance.
     */
    public static int cameraHeight;
    Run run;
    public String rateurl = "https://play.google.com/store/apps/details?id=com.selnotro.templeherosrun&hl=en";
    public String moreaapurl = "http://ads.example/AdsRedirect/playstoreredirection.jsp?smid=YOUR_SMID";
    /**
     * Set to true when help is opened; nothing in this class clears it.
     */
    public static boolean clickhelp = false;
    public static String moreAppcategory = "Entertainment";
    public static String moreappsid = "YOUR_MORE_APPS_ID";
    public static boolean state = false;
    /**
     * Set as the first step of onCreate and used by the more-apps handler and the No button.
     */
    public static Menu menu;

    @Override
    protected void onCreate(Bundle savedInstanceState) {

        menu = this;
        super.onCreate(savedInstanceState);
        setContentView(R.layout.menu);
        Display display = getWindowManager().getDefaultDisplay();
        cameraHeight = display.getHeight();
        Menu.this.getWindow().setFlags(
                WindowManager.LayoutParams.FLAG_FULLSCREEN,
                WindowManager.LayoutParams.FLAG_FULLSCREEN);
        // Hides the action bar on API 11 and above; any exception, such as a null action bar, is
        // swallowed.
        try {
            if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.HONEYCOMB) {
                ActionBar actionBar = getActionBar();
                actionBar.hide();
            }
        } catch (Exception ignored) {

        }
        String fontPath = "fonts/MAGNETOB.TTF";
        Typeface tf = Typeface.createFromAsset(getAssets(), fontPath);

        AdView adView = (AdView) this.findViewById(R.id.adView);
        AdRequest adRequest = new AdRequest.Builder()
                .addTestDevice(AdRequest.DEVICE_ID_EMULATOR).build();
        adView.loadAd(adRequest);

        play = (Button) findViewById(R.id.play);
        moreapps = (Button) findViewById(R.id.moreapps);
        rateapp = (Button) findViewById(R.id.disclaimer);
        help = (Button) findViewById(R.id.help);
        play.setTypeface(tf);
        moreapps.setTypeface(tf);
        rateapp.setTypeface(tf);
        help.setTypeface(tf);

        // One Animation instance drives all four buttons, and they start together, so they bounce
        // in step.
        animBounce = AnimationUtils.loadAnimation(getApplicationContext(),
                R.anim.bounce);
        play.startAnimation(animBounce);
        moreapps.startAnimation(animBounce);
        rateapp.startAnimation(animBounce);
        help.startAnimation(animBounce);
        rateapp.setOnClickListener(new View.OnClickListener() {

            @Override
            public void onClick(View v) {

                Intent browserIntent = new Intent(Intent.ACTION_VIEW,
                        Uri.parse(rateurl));
                startActivity(browserIntent);
            }
        });
        moreapps.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                callFreeGift(Menu.menu);
            }
        });

        help.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Marks that help was opened before the help activity starts.
                Intent i = new Intent(Menu.this, help.class);
                clickhelp = true;
                startActivity(i);
            }
        });

        play.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Clears Run.distancestate, then opens Player rather than Run and finishes the
                // menu, so pressing back from Player does not return here.
                Run.distancestate = false;
                Intent i1 = new Intent(getApplicationContext(), Player.class);
                startActivity(i1);
                Menu.this.finish();
            }
        });
        callreview();
    }

    public void StartWebView(String url) {
        Intent intent = new Intent(getApplicationContext(), WebViewActivity.class);
        intent.putExtra("urlToOpen", url);
        startActivity(intent);
    }

    /**
     * Overrides back without calling super, so the menu closes only through the dialog's Yes
     * button.
     */
    public void onBackPressed() {
        new AlertDialog.Builder(this)

                .setIcon(R.drawable.ic_launcher).setTitle("Exit")
                .setMessage("Are you sure?")
                .setPositiveButton("Yes", new DialogInterface.OnClickListener() {

                    public void onClick(DialogInterface dialog, int which) {

                        // Yes finishes the menu, clears OwnSplash.finishDueTimeOut and brings the
                        // launcher home screen to the front.
                        Menu.this.finish();
                        OwnSplash.finishDueTimeOut = false;
                        Intent intent = new Intent(Intent.ACTION_MAIN);
                        intent.addCategory(Intent.CATEGORY_HOME);
                        intent.setFlags(Intent.FLAG_ACTIVITY_BROUGHT_TO_FRONT);
                        startActivity(intent);
                    }
                })

                .setNegativeButton("No", new DialogInterface.OnClickListener() {

                    // No keeps the menu open and tries to show a full-screen ad.
                    public void onClick(DialogInterface dialog, int which) {
                        showAdMobFullAd(menu);
                    }
                }).show();
    }

    /**
     * Opens OwnSplash over the given activity only when Connectivity reports a connection; when
     * offline it does nothing.
     */
    public static void showAdMobFullAd(Activity act) {
        if (Connectivity.isConnected(act.getApplicationContext())) {
            Intent i1 = new Intent(act, OwnSplash.class);
            act.startActivity(i1);

        }
    }

    /**
     * Posts a runnable with an empty body 3000 ms later, so the post does no work.
     */
    public void callreview() {
        Handler handler = new Handler();
        final Runnable r = new Runnable() {
            public void run() {

            }
        };

        handler.postDelayed(r, 3000);
    }

    /**
     * The animation listener callbacks have empty bodies.
     */
    @Override
    public void onAnimationEnd(Animation animation) {

    }

    public void onAnimationRepeat(Animation animation) {
    }

    public void onAnimationStart(Animation animation) {

    }

    @Override
    protected void onResume() {
        super.onResume();
    }

    @Override
    protected void onPause() {
        super.onPause();
    }

    /**
     * Unlike the play button, goes straight to Run: it sets state and Run.getdistance to true,
     * increments Run.adscounter and finishes the menu.
     */
    public void playgame() {

        state = true;

        Run.adscounter++;
        System.out.println("click here");
        Run.getdistance = true;
        Intent i1 = new Intent(this, Run.class);
        startActivity(i1);
        finish();
    }

    /**
     * Same launch as Gameresult's callFreeGift: the NEW_TASK flag, this class's category and ID,
     * and count sent as the string 100.
     */
    private void callFreeGift(Activity act) {
        Intent i = new Intent(act, MoreAppsListView.class);
        i.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
        i.putExtra("cat", moreAppcategory);
        i.putExtra("id", moreappsid);
        i.putExtra("count", "100");
        act.startActivity(i);
    }

}
