/*
 * Lets the player pick one of three worlds, buy a locked one with coins, and launch the run
 * screen. The static Worldstate (1 to 3) is the shared cursor: the previous and next handlers move
 * it and redraw the world name, the one visible world button and the select label, and the select
 * handler reads it to either start the game or call playeropen. playeropen takes 2500 or 3000
 * coins through ApplicationStore, saves the new balance and unlock flags, then calls gamestart.
 * When coins fall short, a dialog offers getcoinserv, which tries a survey, then a rewarded video,
 * then shows a not-available toast.
 */
package com.teldalio.templeplacerun;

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

public class World extends Activity {
	/**
	 * Rewarded video ad, created only in getcoinserv when video ads are available.
	 */
	AdColonyV4VCAd v4vc_ad;
	/**
	 * Index of the world on screen, 1 to 3; it is static, so it outlives this activity, which is
	 * why onCreate sets it again.
	 */
	public static int Worldstate = 1;
	int visiblity;
	Dialog dialog;
	World worldactivity;
	Button name, world1, world2, world3, pre, next, select;
	/**
	 * Balance after a purchase, computed in playeropen and passed to
	 * ApplicationStore.coinsavehere.
	 */
	int Coin;

	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		setContentView(R.layout.world);
		worldactivity = World.this;
		String fontPath = "fonts/BRLNSDB.TTF";
		// Creation of Typeface and assigning font path inside it
		Typeface tf = Typeface.createFromAsset(getAssets(), fontPath);
		// Both ApplicationStore calls run before any click handler is set up, and the handlers
		// read ApplicationStore.Coin, world2 and world3.
		ApplicationStore.getcoinhere(getApplicationContext());
		ApplicationStore.getworldplayer(getApplicationContext());
		// button id define 
		name = (Button) findViewById(R.id.name);
		world1 = (Button) findViewById(R.id.world1);
		world2 = (Button) findViewById(R.id.world2);
		world3 = (Button) findViewById(R.id.world3);
		pre = (Button) findViewById(R.id.pre);
		next = (Button) findViewById(R.id.next);
		select = (Button) findViewById(R.id.select);
		select.setTypeface(tf);
		// The screen opens on world 1 with the previous button hidden, so the choice starts at
		// world 1 too.
		Worldstate = 1;
		world2.setVisibility(View.GONE);
		world3.setVisibility(View.GONE);
		visiblity = pre.getVisibility();
		pre.setVisibility(View.GONE);
		name.setText("Heaven");
		name.setTypeface(tf);
		ApplicationStore.getworldplayer(getApplicationContext());				
		// FLAG_FULLSCREEN hides the status bar.
		getWindow().setFlags(WindowManager.LayoutParams.FLAG_FULLSCREEN, WindowManager.LayoutParams.FLAG_FULLSCREEN);
		try {
			// getActionBar exists only from API 11, and the catch also lets the screen open when
			// the theme gives no action bar, so hide is called on null.
			if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.HONEYCOMB) {
				ActionBar actionBar = getActionBar();
				actionBar.hide();
			}
		} catch (Exception e) {

		}
		// event handler declare for all button in this oncreat
		pre.setOnClickListener(new View.OnClickListener() {
			@Override
			public void onClick(View v) {
				// Moving back goes from 3 to 2 and from 2 to 1; at 1 the click does nothing, and
				// the button is hidden there anyway.
				if (Worldstate > 1) {
					Worldstate--;
					if (Worldstate == 2) {
						pre.setVisibility(View.VISIBLE);
						next.setVisibility(View.VISIBLE);
						if (ApplicationStore.world2) {
							select.setText("Play");
						} else {
							select.setText("Buy 2500");
						}
						name.setText("Mystical Night");
						world2.setVisibility(View.VISIBLE);
						world3.setVisibility(View.GONE);
						world1.setVisibility(View.GONE);
					}
					if (Worldstate == 3) {
						pre.setVisibility(View.VISIBLE);
						if (ApplicationStore.world3) {
							select.setText("Play");
						} else {
							select.setText("Buy 3000");
						}
						name.setText("Jungle castle");
						world3.setVisibility(View.VISIBLE);
						world2.setVisibility(View.GONE);
						world1.setVisibility(View.GONE);
					}

					if (Worldstate == 1) {
						select.setText("play");
						name.setText("Heaven");
						world1.setVisibility(View.VISIBLE);
						world2.setVisibility(View.GONE);
						world3.setVisibility(View.GONE);
						pre.setVisibility(View.GONE);
						next.setVisibility(View.VISIBLE);
					}
				}
			}
		});
		next.setOnClickListener(new View.OnClickListener() {
			@Override
			public void onClick(View v) {
				// Moving forward goes from 1 to 2 and from 2 to 3; on world 3 next is hidden, so
				// the cursor stays at most 3.
				if (Worldstate < 3) {
					Worldstate++;
					if (Worldstate == 2) {
						pre.setVisibility(View.VISIBLE);
						next.setVisibility(View.VISIBLE);
						if (ApplicationStore.world2) {
							select.setText("Select");
						} else {
							select.setText("Buy 2500");
						}
						name.setText("Mystical Night");
						world2.setVisibility(View.VISIBLE);
						world3.setVisibility(View.GONE);
						world1.setVisibility(View.GONE);
					}
					if (Worldstate == 3) {
						pre.setVisibility(View.VISIBLE);
						next.setVisibility(View.GONE);
						if (ApplicationStore.world3) {
							select.setText("Select");
						} else {
							select.setText("Buy 3000");
						}
						name.setText("Jungle castle");
						world3.setVisibility(View.VISIBLE);
						world2.setVisibility(View.GONE);
						world1.setVisibility(View.GONE);
					}

					if (Worldstate == 1) {
						select.setText("Select");
						name.setText("Heaven");
						world1.setVisibility(View.VISIBLE);
						world2.setVisibility(View.GONE);
						world3.setVisibility(View.GONE);
						next.setVisibility(View.VISIBLE);
						pre.setVisibility(View.GONE);
					}

				}
			}
		});
		select.setOnClickListener(new View.OnClickListener() {
			@Override
			public void onClick(View v) {
				// An owned world starts the run and a locked one goes to playeropen; world 1
				// always starts the run.
				if (Worldstate == 2) {

					if (ApplicationStore.world2) {
						gamestart();
					}
					if (!ApplicationStore.world2) {
						playeropen();
					}

				}
				if (Worldstate == 3) {
					if (ApplicationStore.world3) {
						gamestart();
					}
					if (!ApplicationStore.world3) {
						playeropen();
					}
				}
				if (Worldstate == 1) {
					gamestart();
				}
			}
		});
		// A full-screen ad is requested each time this screen is created.
		Menu.showAdMobFullAd(worldactivity);

	}// onCreat end here

	@Override
		public void onBackPressed() {
		// Back leads to Player rather than the previous screen: Player is started,
		// Player.worldstate is called, and then super.onBackPressed finishes this activity.
		Menu.showAdMobFullAd(worldactivity);
		Intent i = new Intent(getApplicationContext(), Player.class);
		startActivity(i);
		Player.worldstate();
		super.onBackPressed();
	}

	/**
	 * Adds one to Run.adscounter, sets Run.getdistance and starts Run, then finishes this screen
	 * so that back from Run does not return to world selection.
	 */
	public void gamestart() {
		Run.adscounter++;
		System.out.println("click here");
		Run.getdistance = true;
		Intent i1 = new Intent(getApplicationContext(), Run.class);
		startActivity(i1);
		finish();

	}

	protected void playeropen() {

		if (Worldstate == 2) {

			// For example, 3200 coins become 700, which is saved before the unlock flag is saved
			// and the run starts.
			if (ApplicationStore.Coin >= 2500) {
				Coin = ApplicationStore.Coin - 2500;
				ApplicationStore.coinsavehere(getApplicationContext(), Coin);
				// Arguments are world2, world3, player2, player3. Only the world2 slot is forced to
				// true; the other arguments pass the current values through.
				ApplicationStore.saveworldPlayer(getApplicationContext(),
						true, ApplicationStore.world3, ApplicationStore.player2,
						ApplicationStore.player3);
				gamestart();
			}
			if (ApplicationStore.Coin < 2500) {
				new AlertDialog.Builder(this)
						.setIcon(R.drawable.ic_launcher)
						.setTitle("")
						.setMessage("Temple Heroes Run")
						.setPositiveButton("Get Coin",
								new DialogInterface.OnClickListener() {

									@Override
									public void onClick(DialogInterface dialog,
											int which) {
										getcoinserv();
									}
								}).setNegativeButton("Cancel", null).show();

			}
		}

		if (Worldstate == 3) {
			// Here the short-of-coins check comes first: with 2999 coins the dialog opens, and
			// with exactly 3000 the balance becomes 0 and world 3 unlocks.
			if (ApplicationStore.Coin < 3000) {
				new AlertDialog.Builder(this)
						.setIcon(R.drawable.ic_launcher)
						.setTitle("")
						.setMessage("Temple Heroes Run")
						.setPositiveButton("Get Coin",
								new DialogInterface.OnClickListener() {

									@Override
									public void onClick(DialogInterface dialog,
											int which) {
										getcoinserv();
									}
								}).setNegativeButton("Cancel", null).show();

			}
			if (ApplicationStore.Coin >= 3000) {
				Coin = ApplicationStore.Coin - 3000;
				ApplicationStore.coinsavehere(getApplicationContext(), Coin);
				// For world 3 the world3 slot, the second, is forced to true instead.
				ApplicationStore
						.saveworldPlayer(getApplicationContext(),
								ApplicationStore.world2,
								true,
								ApplicationStore.player2, ApplicationStore.player3);
				if (dialog != null) {
					dialog.dismiss();
				}
				gamestart();
			}

		}
	}

	/**
	 * Picks one way to earn coins, in this order: a Pollfish survey when Run.surveyAdsAvalable is
	 * set, otherwise an AdColony rewarded video when Run.videoAdsAvalable is set, otherwise a Not
	 * Available toast.
	 */
	public void getcoinserv() {

		if (Run.surveyAdsAvalable) {
			PollFish.show();

		}

		else if (Run.videoAdsAvalable) {
			// Gameresult is started and this activity finished before the video is created; the
			// toast shows getAvailableViews for the ad zone, and then the ad is shown.
			Intent i = new Intent(getApplicationContext(), Gameresult.class);
			startActivity(i);
			finish();
			v4vc_ad = new AdColonyV4VCAd("ADCOLONY_ZONE_ID_PLACEHOLDER");

			String status = "Available views: " + v4vc_ad.getAvailableViews();
			Toast.makeText(getApplicationContext(), status, Toast.LENGTH_SHORT)
					.show();

			v4vc_ad.show();

		} else {
			view();
		}

	}

	/**
	 * Fallback used when neither survey nor video ads are available.
	 */
	public void view() {
		Toast.makeText(this, " Not Available", Toast.LENGTH_SHORT).show();
	}
}
