/*
 * Lets the user page through three characters and start a run with one of them. The static
 * playerstate, from 1 to 3, says which character is on screen. The pre and next buttons move it by
 * one and rewrite the name, life, speed and select labels, showing only the matching picture
 * button. Select starts World at once for character 1 or for an owned one. Otherwise playeropen
 * spends coins, saves the new balance and ownership flag in ApplicationStore and starts World, or
 * offers a dialog that leads to getcoinserv. worldstate puts playerstate back to 1 when the user
 * leaves with back.
 */
package com.teldalio.templeplacerun;

import android.annotation.SuppressLint;
import android.app.ActionBar;
import android.app.Activity;
import android.app.AlertDialog;
import android.app.Dialog;
import android.content.DialogInterface;
import android.content.Intent;
import android.graphics.Typeface;
import android.os.Build;
import android.os.Bundle;
import android.view.View;
import android.view.WindowManager;
import android.widget.Button;
import android.widget.Toast;

import com.jirbo.adcolony.AdColonyV4VCAd;
import com.selnotro.templeherosrun.R;
import com.pollfish.main.PollFish;

// this is the player selection and player buying class from where the user selects the player for the run, with code to buy players with game coins
//it gets coins for the game via rewarded ads (adcolony, pollfish) and goes on to the world activity.
public class Player extends Activity{
    /**
     * girl1, girl2 and girl3 are the three character pictures, and the handlers keep exactly one
     * of them visible, the one matching playerstate.
     */
    Button  girl1, girl2,girl3, next, pre, select, name, playerlife, speed;
    /**
     * Static, so the value outlives this activity instance; pre and next keep it between 1 and 3,
     * and worldstate resets it to 1.
     */
    public static int playerstate = 1; // this is the intial state of the player which play by player while starting the run
    /**
     * Only created in getcoinserv, and only when video ads are flagged as available.
     */
    AdColonyV4VCAd v4vc_ad;
    Dialog dialog;
    /**
     * Holds this activity so the back handler can pass it to Menu.showAdMobFullAd.
     */
    Player player;
    /**
     * Balance after a purchase, computed in playeropen just before it is saved.
     */
    int Coin;
    int visiblity;
    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.player);
        String fontPath = "fonts/BRLNSDB.TTF"; //using customed font
        // Loading Font Face
        Typeface tf = Typeface.createFromAsset(getAssets(), fontPath);
        // Both loads must run before any click handler reads ApplicationStore.Coin, player2 or
        // player3.
        ApplicationStore.getcoinhere(getApplicationContext());// saved coin in app store get
        ApplicationStore.getworldplayer(getApplicationContext()); // saved boolean of world and player active or not in app store get
        // full screen and, on Honeycomb (3.0) or greater, hide the action bar
        getWindow().setFlags(WindowManager.LayoutParams.FLAG_FULLSCREEN, WindowManager.LayoutParams.FLAG_FULLSCREEN);
        // getActionBar can return null when the theme has no action bar; the empty catch swallows
        // the resulting exception so the screen still opens.
        try {
            if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.HONEYCOMB) {
                ActionBar actionBar = getActionBar();
                actionBar.hide();
            }
        } catch (Exception e){

        }
        player = this;// class pointing

        //layout find control id
        name = (Button) findViewById(R.id.name);
        girl1 = (Button) findViewById(R.id.girl1);
        girl2 = (Button) findViewById(R.id.girl2);
        girl3 = (Button) findViewById(R.id.girl3);
        pre = (Button) findViewById(R.id.pre);
        next = (Button) findViewById(R.id.next);
        select = (Button) findViewById(R.id.select);
        playerlife = (Button) findViewById(R.id.playerlife);
        speed = (Button) findViewById(R.id.speed);
        // font set for all controls that will shown whom of them
        playerlife.setTypeface(tf);
        speed.setTypeface(tf);
        select.setTypeface(tf);
        name.setTypeface(tf);
        // The first screen always shows character 1, so pre is hidden (there is nothing below 1)
        // and only girl1 stays visible.
        playerlife.setText("Life: 1");
        pre.setVisibility(View.GONE);
        speed.setText("Speed: 100");
        girl2.setVisibility(View.GONE);
        girl3.setVisibility(View.GONE);
        name.setText("PG Girl");
        next.setVisibility(View.VISIBLE);
        // sample test
        visiblity = pre.getVisibility();
        System.out.println("visible girl1  " + visiblity);
        System.out.println("visible girl1  " + girl2.getVisibility());
        System.out.println("visible girl1   " + girl3.getVisibility());

        pre.setOnClickListener(new View.OnClickListener() {// on player 2 pre going to player 1 control set
            @Override
            public void onClick(View v) {
                // Keeps playerstate at least 1; pressing pre on character 1 changes nothing.
                if (playerstate > 1) {
                    playerstate--;

                    // Coming from 3, the decrement gives 2, so character 2 is drawn with both
                    // arrows visible.
                    if (playerstate == 2) {
                        // The label reflects the same ownership flag that the select handler later
                        // uses to choose between starting the run and buying.
                        if (ApplicationStore.player2) {
                            select.setText("Select");
                        } else {
                            select.setText("Buy 1500");
                        }
                        speed.setText("Speed: 200");
                        playerlife.setText("Life: 2");
                        name.setText("Super Commando");
                        girl2.setVisibility(View.VISIBLE);
                        girl3.setVisibility(View.GONE);
                        girl1.setVisibility(View.GONE);
                        pre.setVisibility(View.VISIBLE);
                        next.setVisibility(View.VISIBLE);
                    }
                    if(playerstate == 3){ // last player control set
                        playerlife.setText("Life: 3");
                        speed.setText("Speed: 350");
                        name.setText("Super Panda");
                        girl3.setVisibility(View.VISIBLE);
                        girl2.setVisibility(View.GONE);
                        girl1.setVisibility(View.GONE);
                        if (ApplicationStore.player3) {
                            select.setText("Select");
                        } else {
                            select.setText("Buy 2000");
                        }
                        pre.setVisibility(View.VISIBLE);
                    }

                    // Reaching 1 hides pre, because character 1 is the lowest one.
                    if (playerstate == 1) { // first player control set
                        select.setText("Select");
                        girl1.setVisibility(View.VISIBLE);
                        girl2.setVisibility(View.GONE);
                        girl3.setVisibility(View.GONE);
                        playerlife.setText("Life: 1");
                        speed.setText("Speed: 100");
                        name.setText("PG Girl");
                        pre.setVisibility(View.GONE);
                        next.setVisibility(View.VISIBLE);
                    }
                }
            }
        });
        next.setOnClickListener(new View.OnClickListener() { // next button
            @Override
            public void onClick(View v) {
                // Caps playerstate at 3; the branch for 1 below is never reached after an
                // increment, since the result is always 2 or 3.
                if(playerstate < 3) {
                    playerstate++;

                    if (playerstate == 2) {
                        if (ApplicationStore.player2) {
                            select.setText("Select");
                        } else {
                            select.setText("Buy 1500");
                        }
                        speed.setText("Speed: 200");
                        name.setText("Super Commando");
                        playerlife.setText("Life: 2");
                        girl2.setVisibility(View.VISIBLE);
                        girl3.setVisibility(View.GONE);
                        girl1.setVisibility(View.GONE);
                        pre.setVisibility(View.VISIBLE);
                        next.setVisibility(View.VISIBLE);
                    }
                    // Character 3 is the last one, so next is hidden here to stop further paging.
                    if (playerstate == 3) {
                        if (ApplicationStore.player3) {
                            select.setText("Select");
                        } else {
                            select.setText("Buy 2000");
                        }
                        playerlife.setText("Life: 3");
                        speed.setText("Speed: 300");
                        name.setText("Super Panda");
                        girl3.setVisibility(View.VISIBLE);
                        girl2.setVisibility(View.GONE);
                        girl1.setVisibility(View.GONE);
                        next.setVisibility(View.GONE);
                        pre.setVisibility(View.VISIBLE);
                        next.setVisibility(View.GONE);
                    }

                    if (playerstate == 1) {
                        select.setText("Select");
                        playerlife.setText("Life: 1");
                        speed.setText("Speed: 100");
                        name.setText("PG Girl");
                        girl1.setVisibility(View.VISIBLE);
                        girl2.setVisibility(View.GONE);
                        girl3.setVisibility(View.GONE);
                        next.setVisibility(View.VISIBLE);
                        pre.setVisibility(View.GONE);

                    }
                }}
        });
        // Character 1 needs no purchase; for 2 and 3 the stored ownership flag decides between
        // gamestart and playeropen.
        select.setOnClickListener(new View.OnClickListener() { // on select checking playerstate whom and invoking gamestart() function
            @Override
            public void onClick(View v) {
                // The flag is read before either call, so for one press exactly one of gamestart
                // or playeropen runs.
                if (playerstate == 2) {
                    if (ApplicationStore.player2) {
                        gamestart();
                    }
                    if (!ApplicationStore.player2) {
                        playeropen();
                    }
                }
                if (playerstate == 3) {
                    if (ApplicationStore.player3) {
                        gamestart();
                    }
                    if (!ApplicationStore.player3) {
                        playeropen();
                    }
                }
                if (playerstate == 1) {
                    gamestart();
                }
            }
        });}

    @Override
    @SuppressLint("NewApi")
    public void onBackPressed(){// on back pressed starting menu activity with a full screen ad
        // Order matters here: the ad is shown and Menu started, then static state is reset, and
        // finally super.onBackPressed finishes this activity.
        Menu.showAdMobFullAd(player);
        Intent i = new Intent(getApplicationContext(), Menu.class);
        startActivity(i);
        // Resets the state so the next visit starts on character 1 and world 1.
        worldstate();
        super.onBackPressed();
    }

    /**
     * Static so that other activities can reset the selection without holding a Player instance.
     */
    public static void worldstate(){// setting up everything while exiting the run from world activity
        World.Worldstate = 1;
        playerstate =1;
    }
public void gamestart(){// game start just starting world activity for which player is enter into run
    final Intent i1 = new Intent(getApplicationContext(), World.class);
    startActivity(i1);
    // finish removes Player from the back stack, so pressing back inside World does not return
    // here.
    finish();
}
    /**
     * Buys the character currently shown. Example: with 1800 coins on character 2, the price of
     * 1500 leaves 300, which is saved together with player2 set to true, and then World starts.
     * With 1200 coins, the Get Coin dialog opens instead.
     */
    protected void playeropen() {// player buying code from coins
        if (playerstate == 2) {
            if (ApplicationStore.Coin >= 1500) {
                Coin = ApplicationStore.Coin - 1500;
                ApplicationStore.coinsavehere(getApplicationContext(), Coin);
                // world2, world3 and player3 are passed back unchanged, so only the player2 flag
                // changes to true.
                ApplicationStore.saveworldPlayer(getApplicationContext(), ApplicationStore.world2, ApplicationStore.world3, true, ApplicationStore.player3);
                gamestart();
            }
            if (ApplicationStore.Coin < 1500) {
            // Get Coin leads to getcoinserv; Cancel passes a null listener and only closes the
            // dialog.
            new AlertDialog.Builder(this)
                    .setIcon(R.drawable.ic_launcher)
                    .setTitle("")
                    .setMessage("Temple Heroes Run")
                    .setPositiveButton("Get Coin", new DialogInterface.OnClickListener() {

                        public void onClick(DialogInterface dialog, int which) {


                            getcoinserv();

                        }

                    }).setNegativeButton("Cancel", null).show();
        }
        }
        // Same purchase for character 3 at 2000 coins, but here the shortfall dialog is checked
        // before the purchase.
        if (playerstate == 3){
            if (ApplicationStore.Coin < 2000) {
                new AlertDialog.Builder(this)
                        .setIcon(R.drawable.ic_launcher)
                        .setTitle("")
                        .setMessage("Temple Heroes Run")
                        .setPositiveButton("Get Coin", new DialogInterface.OnClickListener() {

                            public void onClick(DialogInterface dialog, int which) {


                                getcoinserv();

                            }

                        }).setNegativeButton("Cancel", null).show();
            }
            if (ApplicationStore.Coin >= 2000) {
                Coin = ApplicationStore.Coin - 2000;
                ApplicationStore.coinsavehere(getApplicationContext(), Coin);
                // player2 is passed through unchanged and player3 is set to true.
                ApplicationStore.saveworldPlayer(getApplicationContext(), ApplicationStore.world2, ApplicationStore.world3, ApplicationStore.player2, true);
                if (dialog != null) {
                    dialog.dismiss();
                }
                gamestart();
            }
        }
    }

    public void getcoinserv(){// checks whether a rewarded video ad or survey is available and shows it so the player gets coins, otherwise reports not available.
        // A survey takes priority over a video ad; both flags are static fields read from Run.
        if(Run.surveyAdsAvalable){
            PollFish.show();
        }else if(Run.videoAdsAvalable){

            // Gameresult is started and this activity finished before the video ad object is
            // created and shown.
            Intent i1 = new Intent(getApplicationContext(), Gameresult.class);
            startActivity(i1);
            finish();
            v4vc_ad = new AdColonyV4VCAd("YOUR_ADCOLONY_ZONE_ID");
            // The toast shows how many views AdColony reports as left for the zone.
            String status = "Available views: " + v4vc_ad.getAvailableViews();
            Toast.makeText(getApplicationContext(), status, Toast.LENGTH_SHORT).show();
            v4vc_ad.show();
        }else{
            view();
        }

    }

    /**
     * Fallback shown when neither a survey nor a video ad is flagged as available.
     */
    public void view(){
      Toast.makeText(this," Not Available",Toast.LENGTH_SHORT).show();
    }

}
