/*
 * Shows the end-of-run result screen. It reads distance, coins and bonuses from Run's static
 * fields and computes the score. A higher score is stored as the new best, and for names longer
 * than three characters it is also sent to the server. Home and replay buttons first call
 * resetvalue to restore Run's statics, then lead back to Menu or into a new Run, and each posts a
 * delayed full-screen ad. The leaderboard button checks connectivity first, and the gift or survey
 * icon opens an app list, a survey or a rewarded video.
 */
package com.teldalio.templeplacerun;

import android.app.ActionBar;
import android.app.Activity;
import android.app.AlertDialog;
import android.content.Context;
import android.content.DialogInterface;
import android.content.Intent;
import android.graphics.Typeface;
import android.net.ConnectivityManager;
import android.net.NetworkInfo;
import android.net.Uri;
import android.os.Build;
import android.os.Bundle;
import android.os.Handler;
import android.view.View;
import android.view.WindowManager;
import android.view.animation.Animation;
import android.view.animation.TranslateAnimation;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.TextView;
import android.widget.Toast;

import com.google.android.gms.ads.AdRequest;
import com.google.android.gms.ads.AdView;
import com.jirbo.adcolony.AdColonyV4VCAd;
import com.alrario.game.Getscoreinfo;
import com.selnotro.templeherosrun.R;
import com.pollfish.main.PollFish;
import com.dortavex.moreapps.MoreAppsListView;

public class Gameresult extends Activity
{
	TextView again, next, back, pastscore, share;
	Button leaderboard;
	ImageView gift, survay, video;
	TextView distance, gamescore, gamescores, prescore,typegame,levelinfo;
	int x = 0;
	int y = 0;
	int coinaftarys, secs,levelcounter,gamemode;
	TranslateAnimation translation;
	/**
	 * Static, so the last computed score is reachable from other classes without an instance.
	 */
	public static int gameScore;
	String Appname, PACKAGE_NAME;
	Animation scorevalue, animBounce;
	Button home, replay, rateapp;
	String rateurl = "https://play.google.com/store/apps/details?id=com.selnotro.templeherosrun&hl=en";
	AdColonyV4VCAd v4vc_ad;
	public int type;
	Getscoreinfo gamGetscoreinfo;
	/**
	 * Set to the current instance in onCreate and passed to callFreeGift and callAds from the
	 * listeners.
	 */
	public static Gameresult gameresult;
	public String connectioninfo = "Connection is not available !";
	Context context;
	public String freegift = "http://ads.example/AdsRedirect/playstoreredirection.jsp?smid=YOUR_GIFT_SMID";

	@Override
	protected void onCreate(Bundle savedInstanceState)
	{
		super.onCreate(savedInstanceState);
		setContentView(R.layout.result);
		Gameresult.this.getWindow().setFlags(WindowManager.LayoutParams.FLAG_FULLSCREEN, WindowManager.LayoutParams.FLAG_FULLSCREEN);
		try
		{
			// Action bars exist from API 11; any exception from hiding it, such as a null action
			// bar, is swallowed so the screen still opens.
			if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.HONEYCOMB)
			{
				ActionBar actionBar = getActionBar();
				actionBar.hide();
			}
		} catch (Exception ignored)
		{

		}
		String fontPath = "fonts/BRLNSDB.TTF";
		Typeface tf = Typeface.createFromAsset(getAssets(), fontPath);
		context = this;
		gameresult = this;
		leaderboard = (Button) findViewById(R.id.Leaderboard);
		gift = (ImageView) findViewById(R.id.gift);
		survay = (ImageView) findViewById(R.id.survay);
		home = (Button) findViewById(R.id.home);
		replay = (Button) findViewById(R.id.replay);
		rateapp = (Button) findViewById(R.id.rating);
		gamGetscoreinfo = new Getscoreinfo();
		distance = (TextView) findViewById(R.id.score);
		gamescores = (TextView) findViewById(R.id.gamescores);
	
		prescore = (TextView) findViewById(R.id.prescore);
		distance.setTypeface(tf);
		gamescores.setTypeface(tf);
		prescore.setTypeface(tf);
		distance.setText("Distance: " + Run.Distancegame + "  M");
		gamescore = (TextView) findViewById(R.id.scoregame);
		gamescore.setTypeface(tf);
		// Distance counts twice, each coin once and each bonus ten times: 150 m, 40 coins and 3
		// bonuses give 300 + 40 + 30 = 370.
		gameScore = Run.Distancegame * 2 + Run.Countercoin + Run.bonuscount	* 10;
		gamescore.setText("Coin:    " + Run.Countercoin);
		gamescores.setText("Score:    " + gameScore);

		gift.setVisibility(View.VISIBLE);
		survay.setVisibility(View.GONE);
		
		// When either video or survey ads are available, the survey icon replaces the gift icon,
		// so only one of the two is visible.
		if (Run.videoAdsAvalable || Run.surveyAdsAvalable)
		{
			survay.setVisibility(View.VISIBLE);
			gift.setVisibility(View.GONE);
		}
		
		
		gift.setOnClickListener(new View.OnClickListener()
		{
			@Override
			public void onClick(View v)
			{
				callFreeGift(gameresult);
				
			}
		});
		
		 survay.setOnClickListener(new View.OnClickListener() 
		   {
				@Override
				public void onClick(View v) 
				{
				
				    // Survey and video are checked independently, so with both available the
				    // survey shows and the video path also runs.
				    if (Run.surveyAdsAvalable)
				    {
				    	PollFish.show();
				    }
				    
				    if (Run.videoAdsAvalable) 
				    {	    	
				    	if (Run.videoAdsAvalable) 
				    	{
				    			
				    		// Relaunches this screen and finishes the current one before creating
				    		// the AdColony rewarded ad, showing its available view count and
				    		// showing the ad.
				    		Intent i = new Intent(getApplicationContext(), Gameresult.class);
						    startActivity(i);
						    Gameresult.this.finish();
				    	
					    	v4vc_ad = new AdColonyV4VCAd("YOUR_ADCOLONY_ZONE_ID");
					    	String status = "Available views: "+v4vc_ad.getAvailableViews();
					        Toast.makeText(getApplicationContext(), status, Toast.LENGTH_SHORT).show();
					        
					        v4vc_ad.show();
					    } 
				     }
				}
			});
				
			
		
		home.setOnClickListener(new View.OnClickListener() {
			@Override
			public void onClick(View v) {
				// Unlike replay, home also calls Player.worldstate before leaving; the ad is
				// requested after finish, through a 100 ms delayed post.
				Player.worldstate();
				resetvalue();
				Intent i1 = new Intent(getApplicationContext(), Menu.class);
				startActivity(i1);
				finish();
				callAds(gameresult);

			}
		});
		replay.setOnClickListener(new View.OnClickListener() {

			@Override
			public void onClick(View v) {
				// resetvalue and the cleared distancestate are applied before the intent, so Run's
				// statics hold their start values when it launches.
				resetvalue();
				Run.distancestate = false;
				Intent i1 = new Intent(getApplicationContext(), Run.class);
				startActivity(i1);
				finish();
				callAds(gameresult);

			}
		});
		rateapp.setOnClickListener(new View.OnClickListener() {

			@Override
			public void onClick(View v) {

				Intent browserIntent = new Intent(
						Intent.ACTION_VIEW,
						Uri.parse(rateurl));
				startActivity(browserIntent);
			}
		});
		// Loads the stored best score and name first. Only a strictly higher score is saved, so a
		// tie keeps the old record, and the upload happens only for names of four or more
		// characters.
		gamGetscoreinfo.getScoreNName(getApplicationContext());
		if (gameScore > Getscoreinfo.bestScore) {
			gamGetscoreinfo.saveScoreNName(gameresult.getApplicationContext(),
					gameScore, Getscoreinfo.userName);
			if (Getscoreinfo.userName.length() > 3) {
				gamGetscoreinfo.scoreSendToServer(gameScore);
			}
		}
		prescore.setText("High score:" + Getscoreinfo.bestScore);
		leaderboard.setOnClickListener(new View.OnClickListener() {
			@Override
			public void onClick(View v) {

				// With a connection, a name longer than three characters fetches the leaderboard
				// and a shorter one asks for a name; without a connection, netalert shows a
				// message.
				boolean internetavalabilty = getConnectivityStatus(Gameresult.this.context);
				System.out.println("valuee connection" + internetavalabilty);
				if (internetavalabilty) {
					System.out.println("valuee available connection"
							+ internetavalabilty);
					// leaderboard
					if (Getscoreinfo.userName.length() > 3) {
						gamGetscoreinfo.getScore();
					} else {
						gamGetscoreinfo.userNameEnput();
					}

				}
				if (!internetavalabilty) {
					System.out.println("valuee  not available connection"
							+ internetavalabilty);
					netalert();
				}

			}
		});

		// Loads a banner ad with the emulator registered as a test device.
		AdView adView = (AdView) this.findViewById(R.id.adView);
		AdRequest adRequest = new AdRequest.Builder()
				.addTestDevice(AdRequest.DEVICE_ID_EMULATOR).build();
		adView.loadAd(adRequest);
	}

	/**
	 * Posts on a Handler bound to the calling thread, 100 ms later, so the ad launch follows the
	 * navigation the caller has already started; Menu.showAdMobFullAd skips it when offline.
	 */
	private void callAds(final Activity act) {
		Handler handler = new Handler();
		handler.postDelayed(new Runnable() {
			public void run() {
				Menu.showAdMobFullAd(act);
			}

		}, 100);

	}

	@Override
	public void onBackPressed() {
		// Back goes to Menu like home does but never calls resetvalue, so Run's statics keep this
		// run's values.
		Player.worldstate();
		Intent i = new Intent(getApplicationContext(), Menu.class);
		startActivity(i);
		super.onBackPressed();
	}
	/**
	 * Restores Run's speed, position, distance, power, bonus and size statics to their starting
	 * values and increments adscounter; Countercoin is left unchanged.
	 */
	public void resetvalue() {
		Run.adscounter++;
		Run.speedhardle = 300;
		Run.xstatic = 200;
		Run.Distancegame = 0;
		Run.countcoinforpower = 0;
		Run.bonuscount = 0;
		Run.getdistance = true;
		Run.size = 4;
	}

	/**
	 * Returns true only when an active network exists and its type is Wi-Fi or mobile; any other
	 * type, or no network, gives false.
	 */
	public boolean getConnectivityStatus(Context context) {

		ConnectivityManager cm = (ConnectivityManager) context
				.getSystemService(Context.CONNECTIVITY_SERVICE);
		NetworkInfo activeNetwork = cm.getActiveNetworkInfo();
		if (null != activeNetwork) {

			if (activeNetwork.getType() == ConnectivityManager.TYPE_WIFI)
				return true;

			if (activeNetwork.getType() == ConnectivityManager.TYPE_MOBILE)
				return true;
		} else
			return false;
		return false;
	}

	/**
	 * Builds the dialog on the stored context, with a single Cancel button that dismisses it.
	 */
	public void netalert() {
		AlertDialog.Builder builder = new AlertDialog.Builder(context);
		builder.setMessage(connectioninfo);
		AlertDialog dialog = builder.create();
		dialog.setButton("Cancel", new DialogInterface.OnClickListener() {
			@Override
			public void onClick(DialogInterface dialog, int which) {
				dialog.cancel();
			}
		});
		dialog.show();
	}

	/**
	 * Passes the address to WebViewActivity under the extra key urlToOpen.
	 */
	public void StartWebView(String url) {
		Intent intent = new Intent(getApplicationContext(),
				WebViewActivity.class);
		intent.putExtra("urlToOpen", url);
		startActivity(intent);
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
	 * Adds NEW_TASK and takes the category and ID from Menu's statics; count is sent as the string
	 * 100, so a reader must expect a String.
	 */
	private void callFreeGift(Activity act) {
		Intent i = new Intent(act, MoreAppsListView.class);
		i.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
		i.putExtra("cat", Menu.moreAppcategory);
		i.putExtra("id", Menu.moreappsid);
		i.putExtra("count", "100"); 
		act.startActivity(i);
	}
}
