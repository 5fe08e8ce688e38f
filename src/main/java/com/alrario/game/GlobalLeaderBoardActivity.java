/*
 * Shows the global leaderboard that Getscoreinfo fills before starting this activity, along with a
 * banner ad and the player's rank on a button. The static list and position are read only once, in
 * onCreate, so later changes to them appear only when the activity is created again.
 */
package com.alrario.game;

import android.app.ActionBar;
import android.app.Activity;
import android.content.Intent;
import android.os.Build;
import android.os.Bundle;
import android.view.View;
import android.view.WindowManager;
import android.widget.Button;
import android.widget.ListView;
import android.widget.TextView;

import com.google.android.gms.ads.AdRequest;
import com.google.android.gms.ads.AdView;
import com.selnotro.templeherosrun.R;
import com.teldalio.templeplacerun.WebViewActivity;

import java.util.ArrayList;

public class GlobalLeaderBoardActivity extends Activity   {
    /**
     * An empty value or "0" means the rank is unknown.
     */
    public static String userPosition="";
    /**
     * Shared with Getscoreinfo, which replaces this list before each launch. The adapter keeps a
     * reference to it.
     */
    public static ArrayList<GlobalLeaderboardBean>arr_glArrayList=new ArrayList<GlobalLeaderboardBean>();
    GlobalLeaderBoardAdapter gl_adapter;
    ListView list;
    GlobalLeaderBoardActivity s_activity;
    @Override
	public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.leaderboardactivitylayout);

        getWindow().setFlags(
                WindowManager.LayoutParams.FLAG_FULLSCREEN,
                WindowManager.LayoutParams.FLAG_FULLSCREEN);
        try{
            // getActionBar exists only from API 11. If it returns null, for example under a theme
            // without an action bar, the exception is swallowed and the screen still loads.
            if(Build.VERSION.SDK_INT >= Build.VERSION_CODES.HONEYCOMB){
                ActionBar actionBar = getActionBar();
                actionBar.hide();
            }
        } catch(Exception e){}

        AdView mAdView=(AdView)findViewById(R.id.adView);
        // Registers only the emulator as a test device.
        AdRequest adRequest = new AdRequest.Builder().addTestDevice(AdRequest.DEVICE_ID_EMULATOR).build();
        mAdView.loadAd(adRequest);

        Button userPosition_b=(Button)findViewById(R.id.userposition);
        String rank=getString(R.string.urat);
        // A position of "5" shows the rank label followed by " 5", while "" or "0" shows " N/A".
        if(userPosition.length()!=0 && !userPosition.equalsIgnoreCase("0")){
            userPosition_b.setText(rank+" "+userPosition);
        }else{
            userPosition_b.setText(rank+" N/A");
        }
        Button modeinfo =(Button)findViewById(R.id.modeinfo);

        list = (ListView)findViewById(R.id.list);

        TextView infotext =(TextView)findViewById(R.id.infotext);
        // When the list is empty the list view is hidden and infotext stays visible in its place.
        if(arr_glArrayList!=null && arr_glArrayList.size()>0){
            infotext.setVisibility(View.GONE);
            gl_adapter=new GlobalLeaderBoardAdapter(this,arr_glArrayList);
            list.setAdapter(gl_adapter);
            list.setVisibility(View.VISIBLE);

        }else{
            list.setVisibility(View.GONE);
        }

    }

    /**
     * An empty url does nothing. Otherwise it opens WebViewActivity with the url in the
     * "urlToOpen" extra.
     */
    public void StartWebView(String url){
        if(url.length()>0){
            Intent i= new Intent(this,WebViewActivity.class);
            i.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
            i.putExtra("urlToOpen", url);
            startActivity(i);
        }

    }

    @Override
    protected void onResume() {
        super.onResume();
    }

    @Override
    protected void onPause() {
        super.onPause();
    }
}
