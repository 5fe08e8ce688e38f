/*
 * Runs a portrait lane-running game on AndEngine. onLoadEngine sets up a 480x720 camera, and
 * onLoadResources picks the player and world assets from Player.playerstate and World.Worldstate
 * and loads textures, sounds and music. onLoadScene then builds the sprites and registers a
 * per-frame handler that moves falling fire, obstacles and coins, tests them against the player
 * and counts lives. Swipes move the player between x 55, 200 and 320, and a 0.07 s timer advances
 * the distance while the run is active. When lives run out, a dialog offers a 500-coin continue, a
 * rewarded AdColony video, a Pollfish survey or leaving to Gameresult; static flags set by the ad
 * and survey callbacks drive that dialog.
 */
package com.teldalio.templeplacerun;

import android.app.Dialog;
import android.content.Context;
import android.content.Intent;
import android.content.SharedPreferences;
import android.os.Bundle;
import android.os.Handler;
import android.view.Display;
import android.view.KeyEvent;
import android.view.MotionEvent;
import android.view.View;
import android.view.View.OnClickListener;
import android.view.ViewGroup.LayoutParams;
import android.view.Window;
import android.webkit.WebView;
import android.widget.Button;
import android.widget.LinearLayout;
import android.widget.TextView;
import android.widget.Toast;

import com.jirbo.adcolony.AdColony;
import com.jirbo.adcolony.AdColonyAd;
import com.jirbo.adcolony.AdColonyAdAvailabilityListener;
import com.jirbo.adcolony.AdColonyAdListener;
import com.jirbo.adcolony.AdColonyV4VCAd;
import com.jirbo.adcolony.AdColonyV4VCListener;
import com.jirbo.adcolony.AdColonyV4VCReward;
import com.selnotro.templeherosrun.R;
import com.pollfish.constants.Position;
import com.pollfish.interfaces.PollfishClosedListener;
import com.pollfish.interfaces.PollfishOpenedListener;
import com.pollfish.interfaces.PollfishSurveyCompletedListener;
import com.pollfish.interfaces.PollfishSurveyNotAvailableListener;
import com.pollfish.interfaces.PollfishSurveyReceivedListener;
import com.pollfish.interfaces.PollfishUserNotEligibleListener;
import com.pollfish.main.PollFish;

import java.io.IOException;
import java.util.Properties;

import org.anddev.andengine.audio.music.Music;
import org.anddev.andengine.audio.music.MusicFactory;
import org.anddev.andengine.audio.sound.Sound;
import org.anddev.andengine.audio.sound.SoundFactory;
import org.anddev.andengine.engine.Engine;
import org.anddev.andengine.engine.camera.Camera;
import org.anddev.andengine.engine.handler.IUpdateHandler;
import org.anddev.andengine.engine.handler.timer.ITimerCallback;
import org.anddev.andengine.engine.handler.timer.TimerHandler;
import org.anddev.andengine.engine.options.EngineOptions;
import org.anddev.andengine.engine.options.EngineOptions.ScreenOrientation;
import org.anddev.andengine.engine.options.resolutionpolicy.FillResolutionPolicy;
import org.anddev.andengine.entity.scene.Scene;
import org.anddev.andengine.entity.scene.Scene.IOnSceneTouchListener;
import org.anddev.andengine.entity.scene.background.AutoParallaxBackground;
import org.anddev.andengine.entity.shape.modifier.ScaleModifier;
import org.anddev.andengine.entity.sprite.AnimatedSprite;
import org.anddev.andengine.entity.sprite.Sprite;
import org.anddev.andengine.entity.text.ChangeableText;
import org.anddev.andengine.entity.util.FPSLogger;
import org.anddev.andengine.input.touch.TouchEvent;
import org.anddev.andengine.input.touch.detector.SurfaceGestureDetector;
import org.anddev.andengine.opengl.font.Font;
import org.anddev.andengine.opengl.font.FontFactory;
import org.anddev.andengine.opengl.texture.Texture;
import org.anddev.andengine.opengl.texture.TextureOptions;
import org.anddev.andengine.opengl.texture.region.TextureRegion;
import org.anddev.andengine.opengl.texture.region.TextureRegionFactory;
import org.anddev.andengine.opengl.texture.region.TiledTextureRegion;
import org.anddev.andengine.ui.activity.BaseGameActivity;
import org.anddev.andengine.util.HorizontalAlign;

public class Run extends BaseGameActivity implements IOnSceneTouchListener, AdColonyAdListener , AdColonyV4VCListener ,AdColonyAdAvailabilityListener  ,PollfishSurveyReceivedListener, PollfishSurveyNotAvailableListener, PollfishSurveyCompletedListener,PollfishUserNotEligibleListener,PollfishOpenedListener,PollfishClosedListener
{
	// ===========================================================
	// Constants
	// ===========================================================
	private static final int CAMERA_WIDTH = 480;
	private static final int CAMERA_HEIGHT = 720;
	/**
	 * AdColony.configure receives APP_ID and ZONE_ID in onCreate; ZONE_ID is also used to build
	 * the rewarded-video ad shown from the game-over dialog.
	 */
	static final String APP_ID = "YOUR_ADCOLONY_APP_ID"; // replace with your app ID

	public static final String ZONE_ID = "YOUR_ADCOLONY_ZONE_ID"; // replace with your zone ID

	// ===========================================================
	// Fields
	// ===========================================================
	public static Run runactivity;
	/**
	 * Set in the constructor and again in onCreate. power() uses it from its background thread to
	 * post the end of the power-up onto the engine's update thread.
	 */
	public static Run run2;
	public static WebView webView;
	private Texture mTexture;
	/**
	 * Each image gets its own texture atlas; the regions below are cut from these atlases in
	 * onLoadResources.
	 */
	private Texture bganimtexture,bganimtexture1,powertexture,powertexture1,negativeladdutexture4,negativeladdutexture5,negativeladdutexture6,negativeladdutexture7;
	Texture playerarrowtexture,playerfiretexture;
	private TiledTextureRegion mPlayerTextureRegion,playerarrowtiled,coinTextureRegion,positiveladdu1texturregion1,positiveladdu1texturregion2,negativeladdu1textureregion1,negativeladdu2texturregion2,negativeladdu3textureregion3,negativeladdu4textureregion4,negativeladdu5textureregion5,negativeladdu6textureregion6,negativeladdu7textureregion7,negativeladdu10textureregion10,negativeladdu11textureregion11,powertextureregion;

	Texture cointexture;
	private Texture laddutexture1,mAutoParallaxBackgroundTexture,font_texture,negativeladdutexture1,negativeladdutexture2,negativeladdutexture3,negativeladdutexture8,negativeladdutexture9,teerTexxturedragon,teerTexxture,laddutexture2,spheretexture,soundofftexture,soundontexture;
	Texture bridgetexture;
	private TiledTextureRegion mParallaxLayerFront,mteertextureregion,
	mEnemyTextureRegion,sphareregion,mteerdragontextureregion,playerfiretiledregion,negativeladdu8textureregion8,negativeladdu9textureregion9;
	TiledTextureRegion hardlesregion,bgtiled,bgtiled1,bridgetiled;
	TiledTextureRegion[] coinTextureRegion2;
	private TextureRegion gamepauseregion,gameresumeregion,powerregion,mParallaxLayerBack,mParallaxLayerMid,soundoffregion,soundonregion;
	private Texture gamepausetexture,gameresumetexture;
	private Texture dragontexture;
	private TiledTextureRegion dragontextureregion;
	AnimatedSprite dragonsprite,coinsprite;
	/**
	 * Set in onLoadScene to half the display width and height.
	 */
	int manX,manY;
	Sprite bgupsprite,gamepausesprite,gameresumesprite,powersprite,soundoff,soundon,sphere,soundonsprite,soundoffsprite,resume;
	AnimatedSprite player,bganimation,playerarrowanimation,tap2playsprt,playerfireanimation,bganimation1,bloodsprite,powerAnimatedSprite;
	/**
	 * Display height in real pixels, read in onLoadEngine; onLoadScene declares a local of the
	 * same name, which hides this field there.
	 */
	public static int cameraHeight;
	private Camera mCamera;
	Font font;
	TiledTextureRegion man;
	Texture manTexture;
	/**
	 * x of the last ACTION_DOWN. onSceneTouchEvent compares it with touchrelease to tell a left
	 * swipe from a right one.
	 */
	float touch ;
	float touchrelease;
	/**
	 * xstatic is the player's lane x and must stay 55, 200 or 320, because the swipe code compares
	 * player.getX() exactly with those values. size is how many fire and obstacle sprites each
	 * scene builds; the back key sets it to 4. These are static, so a restarted Run keeps the last
	 * lane.
	 */
	public static int xstatic = 55,ystatic = 450,size = 4;
	/**
	 * Stores this instance in run2 as soon as the activity object exists, before onCreate sets it
	 * again.
	 */
	public Run()
	{
		run2 = this;
	}
	/**
	 * While true, the update handler skips its whole body. gameoverFunction sets it; the dialog
	 * buttons and the ad and survey callbacks clear it.
	 */
	public static boolean isGameOver = false;
	String Playeroption;
	String BGupoption;
	String bgbelowoption;
	String slideoption,slide1option;
	public Scene scene;
	TextView notcoin,textcoin,textdistance;
	Properties properties;
	int COINNO;
	ChangeableText Disstance;
	TextureRegion ladduregion;
	int number = 1;
	int[] coinarray = new int[7];
	int coinrandom = 9;
	int coincount = 9;
	int xhardle = -200,yhardle = -1380;
	/**
	 * Registers this activity for AdColony reward and availability events, whose callbacks set
	 * videoAdsAvalable and add coins, and starts Pollfish anchored at the top-left corner. The
	 * Pollfish callbacks below set surveyAdsAvalable and surveyAdsComplete, which the game-over
	 * dialog reads.
	 */
	@Override
	protected void onCreate(Bundle pSavedInstanceState)
	{
		super.onCreate(pSavedInstanceState);
		run2 = this;
        AdColony.configure( this, "version:1.0,store:google", APP_ID, ZONE_ID );
        AdColony.addV4VCListener( this ); // Listen for V4VC ad reward events
        AdColony.addAdAvailabilityListener( this ); // Listen for V4VC availability changes
	    PollFish.customInit( this, pollfishKey, Position.TOP_LEFT , 0);
	}

	/**
	 * Reads the display height into the static cameraHeight, then builds an engine with a fixed
	 * 480x720 portrait camera. Sound and music are enabled here because the SoundFactory and
	 * MusicFactory calls in onLoadResources need the engine's sound and music managers.
	 */
	@Override
	public Engine onLoadEngine() {

		Display display = getWindowManager().getDefaultDisplay();
		cameraHeight = display.getHeight();

		this.mCamera = new Camera(0, 0, CAMERA_WIDTH, CAMERA_HEIGHT);

		return new Engine(new EngineOptions(true, ScreenOrientation.PORTRAIT,
				new FillResolutionPolicy(), this.mCamera).setNeedsSound(true).setNeedsMusic(true));

	}

	/**
	 * Loads everything the scene needs. Player and world choices come from static state set by
	 * other screens, so they must be set before this activity starts. Loading failures are caught
	 * and dropped, which leaves the affected regions null.
	 */
	@Override
	public void onLoadResources() {
	runactivity = this;
	 // Reads the stored coin total so the in-run counter Countercoin continues from it rather than
	 // from zero.
	 ApplicationStore.getcoinhere(getApplicationContext());
     Countercoin = ApplicationStore.Coin;
       // While getdistance is false, dst resumes from the saved distance. The 500-coin continue
       // saves dst before restarting Run, while cancel saves 0, so a fresh run after cancel starts
       // at distance 0.
       if(!getdistance)
    	   dst = getdistance();
		try {
		           // Player.playerstate 1 to 3 picks the sprite sheet, the life count and the tile
		           // count. State 1 leaves frame at its default of 8, state 2 sets 8 and state 3
		           // sets 7. Any other value leaves Playeroption and playerlife unset.
		           if(Player.playerstate == 1)
		           {
		        	   Playeroption = "gfx/player1/player.png";
		        	   playerlife = 1;
		           }
		           if(Player.playerstate == 2)
		           { 
		        	   frame = 8;
		        	   Playeroption   = "gfx/player2/player.png";
		        	   playerlife = 2;
		           }
		           if(Player.playerstate == 3)
		           {
		        	   Playeroption   = "gfx/player3/player.png";
		        	   playerlife = 3;
		        	   frame = 7;
		        	}
		           
		           // gamechance is the lives left, shown as Life:. The separate counter game rises
		           // by one per hit, and the run ends when game equals playerlife.
		           gamechance = playerlife;
		           
		           // World.Worldstate 1 to 3 sets where the top background, the two side slides
		           // and the platform are drawn, and which slide images load. All three worlds use
		           // gfx/bg.png for the platform.
		           if(World.Worldstate == 1 )  
		    	   {   
		        	   topX = 0;
		        	   topY = 50;
		        	   plateformY = 290;
		        	   slideleftX = -30;
		        	   slideleftY = 180;  
		        	   sliderightX = 350;
		        	   sliderightY = 170;
			    	   BGupoption = "gfx/world1/bgup.jpg"; 
			    	   bgbelowoption = "gfx/bg.png"; 
			    	   slideoption = "gfx/world1/slide.png";
			    	   slide1option = "gfx/world1/slide1.png"; 
		    	   }
		           if(World.Worldstate == 2)
		           {
		        	   topX = 0;
		        	   topY = -25;
		        	   plateformY = 266; 
		        	   slideleftX = -25;
		        	   slideleftY = 266; 
		        	   sliderightX = 320;
		        	   sliderightY = 266;
		        	   BGupoption = "gfx/world2/bgup.png";
		        	   bgbelowoption = "gfx/bg.png"; 
		        	   slideoption = "gfx/world2/slide.png";
		        	   slide1option = "gfx/world2/slide1.png";
			    	   } 
		           if(World.Worldstate == 3)
		           {
		        	   topX = 0;
		        	   topY = -10;
		        	   plateformY = 270; 
		        	   slideleftX = -45;
		        	   slideleftY = 266;
		        	   sliderightX = 310;
		        	   sliderightY = 266;
		        	   BGupoption = "gfx/world3/bgup.png";
		        	   bgbelowoption = "gfx/bg.png"; 
		        	   slideoption = "gfx/world3/slide.png";
		        	   slide1option = "gfx/world3/slide1.png";
		        	} 
			}
			catch (Exception e) {
			}
		try {
		
			// Each sheet gets an atlas large enough to hold it. createTiledFromAsset splits the
			// image into the given number of columns in one row, so coin11.png becomes 7 coin
			// frames. A texture has to be loaded into the texture manager before sprites using it
			// are drawn.
			this.mTexture = new Texture(2048, 2048, TextureOptions.BILINEAR_PREMULTIPLYALPHA );
			this.cointexture = new Texture(512, 64, TextureOptions.BILINEAR_PREMULTIPLYALPHA );

			// frame, set by the player choice above, is the column count of the player sheet.
			this.mPlayerTextureRegion = TextureRegionFactory.createTiledFromAsset(this.mTexture, this, Playeroption, 0, 0, frame, 1);	
			this.coinTextureRegion = TextureRegionFactory.createTiledFromAsset(this.cointexture, this, "gfx/coin11.png", 0, 0, 7, 1);
			this.mAutoParallaxBackgroundTexture = new Texture(1024, 1024, TextureOptions.DEFAULT);
			font_texture = new Texture(256, 256, TextureOptions.BILINEAR_PREMULTIPLYALPHA);
			// The base path applies to the createFromAsset call that follows. Both the font's
			// texture and the font itself must be loaded, which the next two lines do.
			FontFactory.setAssetBasePath("fonts/");
			font = FontFactory.createFromAsset(font_texture, this, "BRLNSDB.TTF", 28, true, android.graphics.Color.BLACK);
			mEngine.getTextureManager().loadTextures(this.font_texture);
			mEngine.getFontManager().loadFonts(font);
			mEngine.getTextureManager().loadTextures(mTexture, mAutoParallaxBackgroundTexture);
			mEngine.getTextureManager().loadTexture(cointexture);
			
			teerTexxture = new Texture(1024, 1024, TextureOptions.BILINEAR_PREMULTIPLYALPHA );
			this.mteertextureregion = TextureRegionFactory.createTiledFromAsset(this.teerTexxture, this, "gfx/2ndjelly.png", 0, 0, 6, 1);
			mEngine.getTextureManager().loadTexture(teerTexxture);	
			laddutexture1 = new Texture(512, 512, TextureOptions.BILINEAR_PREMULTIPLYALPHA );
			positiveladdu1texturregion1 = TextureRegionFactory.createTiledFromAsset(this.laddutexture1, this, "gfx/b.png", 0, 0, 5, 1);
			mEngine.getTextureManager().loadTexture(laddutexture1);
			laddutexture2 = new Texture(256, 256, TextureOptions.BILINEAR_PREMULTIPLYALPHA );
			positiveladdu1texturregion2 = TextureRegionFactory.createTiledFromAsset(this.laddutexture2, this, "gfx/b.png", 0, 0, 5, 1);
			mEngine.getTextureManager().loadTexture(laddutexture2);	
			negativeladdutexture1 = new Texture(256, 256, TextureOptions.BILINEAR_PREMULTIPLYALPHA );
			negativeladdu1textureregion1 = TextureRegionFactory.createTiledFromAsset(this.negativeladdutexture1, this, "gfx/b.png", 0, 0, 5, 1);
			mEngine.getTextureManager().loadTexture(negativeladdutexture1);
			negativeladdutexture2 = new Texture(1024, 1024, TextureOptions.BILINEAR_PREMULTIPLYALPHA );
			negativeladdu2texturregion2 = TextureRegionFactory.createTiledFromAsset(this.negativeladdutexture2, this, "gfx/3rdjelly.png", 0, 0, 7, 1);
			mEngine.getTextureManager().loadTexture(negativeladdutexture2);	
			negativeladdutexture3 = new Texture(1024, 1024, TextureOptions.BILINEAR_PREMULTIPLYALPHA );
			negativeladdu3textureregion3 = TextureRegionFactory.createTiledFromAsset(this.negativeladdutexture3, this, "gfx/holloween1.png", 0, 0, 1, 1);
			mEngine.getTextureManager().loadTexture(negativeladdutexture3);
			negativeladdutexture4 = new Texture(256, 256, TextureOptions.BILINEAR_PREMULTIPLYALPHA );	
			negativeladdu4textureregion4 = TextureRegionFactory.createTiledFromAsset(this.negativeladdutexture4, this, "gfx/b.png", 0, 0, 5, 1);
			mEngine.getTextureManager().loadTexture(negativeladdutexture4);
			negativeladdutexture5 = new Texture(256, 256, TextureOptions.BILINEAR_PREMULTIPLYALPHA );	
			negativeladdu5textureregion5 = TextureRegionFactory.createTiledFromAsset(this.negativeladdutexture5, this, "gfx/b.png", 0, 0, 5, 1);
			mEngine.getTextureManager().loadTexture(negativeladdutexture5);
			negativeladdutexture6 = new Texture(256, 256, TextureOptions.BILINEAR_PREMULTIPLYALPHA );	
			negativeladdu6textureregion6 = TextureRegionFactory.createTiledFromAsset(this.negativeladdutexture6, this, "gfx/b.png", 0, 0, 5, 1);
			mEngine.getTextureManager().loadTexture(negativeladdutexture6);
			negativeladdutexture7= new Texture(256, 256, TextureOptions.BILINEAR_PREMULTIPLYALPHA );	
			negativeladdu7textureregion7 = TextureRegionFactory.createTiledFromAsset(this.negativeladdutexture7, this, "gfx/select.png", 0, 0, 1, 1);
			mEngine.getTextureManager().loadTexture(negativeladdutexture7);
			negativeladdutexture8= new Texture(2048, 2048, TextureOptions.BILINEAR_PREMULTIPLYALPHA );	
			negativeladdu8textureregion8 = TextureRegionFactory.createTiledFromAsset(this.negativeladdutexture8, this, "gfx/blood.png", 0, 0, 4, 1);
			mEngine.getTextureManager().loadTexture(negativeladdutexture8);
			negativeladdutexture9= new Texture(256, 256, TextureOptions.BILINEAR_PREMULTIPLYALPHA );	
			negativeladdu9textureregion9 = TextureRegionFactory.createTiledFromAsset(this.negativeladdutexture9, this, "gfx/b.png", 0, 0, 5, 1);
			mEngine.getTextureManager().loadTexture(negativeladdutexture9);
			teerTexxturedragon = new Texture(256, 256, TextureOptions.BILINEAR_PREMULTIPLYALPHA );
			mteerdragontextureregion = TextureRegionFactory.createTiledFromAsset(this.teerTexxturedragon, this, "gfx/b.png", 0, 0, 5, 1);
			mEngine.getTextureManager().loadTexture(teerTexxturedragon);	
			spheretexture = new Texture(1024, 1024, TextureOptions.BILINEAR_PREMULTIPLYALPHA );
			this.sphareregion = TextureRegionFactory.createTiledFromAsset(this.spheretexture, this, "gfx/1stjelly.png", 0, 0, 6, 1);
			mEngine.getTextureManager().loadTexture(spheretexture);
			soundofftexture = new Texture(128, 128, TextureOptions.BILINEAR_PREMULTIPLYALPHA );
			this.soundoffregion = TextureRegionFactory.createFromAsset(this.soundofftexture, this, "gfx/soundoff.png", 0, 0);
			mEngine.getTextureManager().loadTexture(soundofftexture);// added for SOUNDON OR OFF
			soundontexture = new Texture(128, 128, TextureOptions.BILINEAR_PREMULTIPLYALPHA );
			this.soundonregion = TextureRegionFactory.createFromAsset(this.soundontexture, this, "gfx/soundon.png", 0, 0);// added for SOUNDON OR OFF
			mEngine.getTextureManager().loadTexture(soundontexture);
			bridgetexture = new Texture(1024, 1024, TextureOptions.BILINEAR );	
			mEngine.getTextureManager().loadTexture(bridgetexture);
			this.bridgetiled = TextureRegionFactory.createTiledFromAsset(bridgetexture, this,bgbelowoption, 0, 0, 1, 1);
			mEngine.getTextureManager().loadTexture(bridgetexture);
			// The dragon sheet has 13 frames in one row, which is why its atlas is 4096 pixels
			// wide.
			dragontexture = new Texture(4096, 1024, TextureOptions.BILINEAR );
			mEngine.getTextureManager().loadTexture(dragontexture);
			dragontextureregion = TextureRegionFactory.createTiledFromAsset(dragontexture,this, "gfx/dragon.png", 0, 0, 13, 1);
			mEngine.getTextureManager().loadTexture(dragontexture);
			bguptexture = new Texture(1024, 1024, TextureOptions.BILINEAR_PREMULTIPLYALPHA );	
			bgup = TextureRegionFactory.createFromAsset(bguptexture, this, BGupoption, 0, 0);
			mEngine.getTextureManager().loadTexture(bguptexture);
			moovbgtexture = new Texture(1024, 1024, TextureOptions.BILINEAR_PREMULTIPLYALPHA );	
			moovbgtexturregion = TextureRegionFactory.createFromAsset(moovbgtexture, this, "gfx/b.png", 0, 0);
			mEngine.getTextureManager().loadTexture(moovbgtexture);
			bganimtexture = new Texture(1024, 1024, TextureOptions.BILINEAR );	
			mEngine.getTextureManager().loadTexture(bganimtexture);
			bgtiled = TextureRegionFactory.createTiledFromAsset(bganimtexture, this, slideoption, 0, 0, 2, 1);// added for Bg Slides
			mEngine.getTextureManager().loadTexture(bganimtexture);
			bganimtexture1 = new Texture(1024, 1024, TextureOptions.BILINEAR );	
			mEngine.getTextureManager().loadTexture(bganimtexture1);
			bgtiled1 = TextureRegionFactory.createTiledFromAsset(bganimtexture1, this, slide1option, 0, 0, 2, 1);// added for Bg Slides 2
			mEngine.getTextureManager().loadTexture(bganimtexture1);
			playerfiretexture = new Texture(1024, 256, TextureOptions.BILINEAR );	
			mEngine.getTextureManager().loadTexture(playerfiretexture);
			playerfiretiledregion = TextureRegionFactory.createTiledFromAsset(playerfiretexture, this, "gfx/b.png", 0, 0, 9, 1);
			mEngine.getTextureManager().loadTexture(playerfiretexture);
			playerarrowtexture = new Texture(512, 256, TextureOptions.BILINEAR );	
			mEngine.getTextureManager().loadTexture(playerarrowtexture);
			playerarrowtiled = TextureRegionFactory.createTiledFromAsset(playerarrowtexture, this, "gfx/fireplayerarrow.png", 0, 0, 4, 1);
			mEngine.getTextureManager().loadTexture(playerarrowtexture);
			gamepausetexture =  new Texture(64, 64, TextureOptions.BILINEAR_PREMULTIPLYALPHA);	
			gamepauseregion = TextureRegionFactory.createFromAsset(gamepausetexture, this, "gfx/pause.png",0, 0);
			mEngine.getTextureManager().loadTexture(gamepausetexture);
			gameresumetexture =  new Texture(64, 64, TextureOptions.BILINEAR_PREMULTIPLYALPHA);	
			gameresumeregion = TextureRegionFactory.createFromAsset(gameresumetexture, this, "gfx/resume.png",0, 0);
			mEngine.getTextureManager().loadTexture(gameresumetexture);
			powertexture = new Texture(1024, 256, TextureOptions.BILINEAR );	
			mEngine.getTextureManager().loadTexture(powertexture);
			powertextureregion = TextureRegionFactory.createTiledFromAsset(powertexture, this, "gfx/b.png", 0, 0, 3, 1);
			mEngine.getTextureManager().loadTexture(powertexture);
			powertexture1 =  new Texture(64, 64, TextureOptions.BILINEAR_PREMULTIPLYALPHA);	
			powerregion = TextureRegionFactory.createFromAsset(powertexture1, this, "gfx/b.png",0, 0);
			mEngine.getTextureManager().loadTexture(powertexture1);
			
		} catch (Exception e) {
		}

		// coinsound plays on each coin pickup and gameoversound when the last life is lost. An
		// IOException here is dropped.
		SoundFactory.setAssetBasePath("sfx/"); // all sound assets are in the sfx folder
		try {
			this.coinsound = SoundFactory.createSoundFromAsset(mEngine.getSoundManager(), this, "coin.wav");
			this.dragonsound = SoundFactory.createSoundFromAsset(mEngine.getSoundManager(), this, "dragonsound.wav");
			this.gameoversound = SoundFactory.createSoundFromAsset(mEngine.getSoundManager(), this, "collision.wav");
		} catch (IOException e) {
		}
		MusicFactory.setAssetBasePath("sfx/");
		try {
			// The music loops. The update handler plays or pauses it on every frame according to
			// soundstate, so the sound buttons only need to flip that flag.
			this.backgroundMusic = MusicFactory.createMusicFromAsset(mEngine.getMusicManager(), this, "bgsound.wav");
			backgroundMusic.setLooping(true);
		} catch (IllegalStateException e1) {
		e1.printStackTrace();
		} catch (IOException e1) {
		e1.printStackTrace(); 
		}  
		// run is the instance that gameoverFunction and gamestart use for runOnUiThread.
		run = this;
		// The distance timer is registered on the engine rather than on a scene, so it keeps
		// running when the scene is rebuilt at the end of a wave.
		createSpriteSpawnTimeHandler1();
	}
	Run run;
	/**
	 * Builds the scene for one wave of obstacles. The update handler's reset() calls this again
	 * for each new wave, so everything here is recreated: sprites, touch areas, the update handler
	 * and the start prompt. Static flags such as distancestate and soundstate carry over between
	 * waves.
	 */
	@Override
	public Scene onLoadScene() {
		
		this.mEngine.registerUpdateHandler(new FPSLogger());
		// A single layer. Entities are drawn in the order they are added: backgrounds first, then
		// the player, the blood effect, the texts and the dragon.
		scene = new Scene(1); 
		final AutoParallaxBackground autoParallaxBackground = new AutoParallaxBackground(0, 0, 0, -5);
	
		bganimation  =  new AnimatedSprite(slideleftX, slideleftY, bgtiled);
		bganimation1  =  new AnimatedSprite(sliderightX, sliderightY, bgtiled1);
		bgupsprite  =  new Sprite(topX,  topY, bgup );
		briganimSprite = new AnimatedSprite(plateformX,plateformY, bridgetiled);
		// The dragon is animated at the top of the screen; the falling fire sprites start at dx
		// 180, near its x of 150.
		dragonsprite = new AnimatedSprite(150, -10, dragontextureregion);
		scene.setBackground(autoParallaxBackground);
		
		scene.setOnSceneTouchListener(this);
		// Only moovbg1 is added to the layer. It uses ymoov1 (0) and moovbg2 uses ymoov2 (-500).
		moovbg1 = new Sprite(0, ymoov1, moovbgtexturregion);
		moovbg2 = new Sprite(0, ymoov2, moovbgtexturregion);
		playerfireanimation = new AnimatedSprite(0,0, playerfiretiledregion);
		
		bganimation1.animate(140);
		bganimation.animate(140);
		playerarrowanimation = new AnimatedSprite(0,0, playerarrowtiled);
		// Builds the first coin column and the obstacle sprites for this wave, before they are
		// added to the layer further down.
		generatecoin(5,4);
		genearteobjecthardles();
		bgupsprite.setScale(1f,1.2f);
		scene.getTopLayer().addEntity(moovbg1);
		scene.getTopLayer().addEntity(bgupsprite);
		scene.getTopLayer().addEntity(bganimation1);
		scene.getTopLayer().addEntity(bganimation);
		scene.getTopLayer().addEntity(briganimSprite);
		
		
		final int playerX = (CAMERA_WIDTH - this.mPlayerTextureRegion.getTileWidth()) / 2;
		final int playerY = CAMERA_HEIGHT - this.mPlayerTextureRegion.getTileHeight()-5;
		Display display = getWindowManager().getDefaultDisplay();
		int cameraWidth = display.getWidth();
		int cameraHeight = display.getHeight();
		manX = cameraWidth/2;
		manY = cameraHeight/2;
		// HUD texts: distance at y 10, lives (bonuspoint) at 40 and coins at 70; the game-over
		// text sits mid-screen. The last argument, 1000, is the largest text length each one can
		// hold.
		distance = new ChangeableText(35, 10,  this.font, "" ,HorizontalAlign.LEFT,1000);
		bonuspoint = new ChangeableText(35, 40,  this.font, "" ,HorizontalAlign.LEFT,1000);
		gameover = new ChangeableText(130, 300,  this.font, "" ,HorizontalAlign.LEFT,1000);
		gameresume = new ChangeableText(150, 350,  this.font, "" ,HorizontalAlign.LEFT,1000);
		COInNumber = new ChangeableText(35, 70,  this.font, "" ,HorizontalAlign.RIGHT,1000);
		// The player starts 10 px above ystatic; the first lane change puts it at ystatic.
		this.player = new AnimatedSprite(xstatic,ystatic-10, this.mPlayerTextureRegion);
		playerfireanimation.animate(500);
		playerarrowanimation.animate(5400);
		this.player.animate(65);
		// Each player sheet gets its own scale so the three characters end up at a similar size.
		if(Player.playerstate == 1)
		{
			this.player.setScale(0.7f, 0.82f);	
		}
		if(Player.playerstate == 2)
		{
			this.player.setScale(0.9f, 0.8f);	
		}
		if(Player.playerstate == 3)
		{
			this.player.setScale(0.6f, 0.8f);	
		}
		scene.getTopLayer().addEntity(player);
		// The blood effect starts off-screen and hidden. A hit shows it at the player, 40 px below
		// the player's y.
		bloodsprite = new AnimatedSprite(-100, 0 , negativeladdu8textureregion8);	
		scene.getTopLayer().addEntity(bloodsprite);
		bloodsprite.animate(100);
		bloodsprite.setVisible(false);
		bloodsprite.setScale(0.5f);
		scene.getTopLayer().addEntity(distance);
		scene.getTopLayer().addEntity(bonuspoint);
		scene.getTopLayer().addEntity(gameover);
		scene.getTopLayer().addEntity(COInNumber);
		dragonsprite.animate(95);
		dragonsprite.setScale(0.7f,0.69f);
		scene.getTopLayer().addEntity(dragonsprite);
		// The fire sprites are added at scale 0.01 and the obstacles at 0.2. The update handler
		// relies on these starting scales to add each grow modifier only once.
		firedragonobject();
		fireobjadd();
		hardlesobjectadd();
		
		// showgamehelp sets the static gamescore to 1, so the help dialog is shown only for the
		// first scene built in the process.
		if(gamescore==0)
			gamestart();
		// Runs on every frame while the scene is not ignoring updates. It moves the fire,
		// obstacles and coins, handles collisions, ends a wave and refreshes the HUD.
		scene.registerUpdateHandler(new IUpdateHandler() {
			@Override
			public void reset() {
				// resetsceen is false during the five-second power-up, so a wave that ends then
				// does not rebuild the scene.
				if(resetsceen){
					mEngine.getScene().reset() ;
					mEngine.setScene(onLoadScene());
					}
			}
	        @Override
	        public void onUpdate(float pSecondsElapsed) {
	        	if(!isGameOver){
	        	// Once the start prompt has been tapped, the prompt is kept hidden and parked
	        	// off-screen.
	        	if(distancestate)
	        	{
	        		tap2playsprt.setVisible(false);
	        		tap2playsprt.setPosition(-100,-300);
	        	}
	        	
	        		// Each fire falls at 200 px/s until y 40. From there it spins, grows from 0.2
	        		// to 1.1 over 10.5 s and takes a velocity set by its index: 0 straight down at
	        		// 310, 1 left at 310, 2 right at 250, 3 left at 250.
	        		for(int i =0 ;i< size;i++)
	        		{
	        			if(firedragon[i].getY() < 40)
	        			{
	        			firedragon[i].setVelocity(0,200);
	        			}
	        			if(firedragon[i].getY() >= 40)
	     	        	{
	        				firedragon[i].setAngularVelocity(-1000);
	        				// The modifier is added once, while the fire still has its starting
	        				// scale 0.01.
	        				if(firedragon[i].getScaleY() < 0.2f)
	        				firedragon[i].addShapeModifier(new ScaleModifier (10.5f,0.2f, 1.1f));
		        			firerandom = i;
		        			if(firerandom == 0)
		        				firedragon[0].setVelocity(0,310);
		        			if(firerandom == 1)
		        				firedragon[1].setVelocity(-100,310);
		        			if(firerandom == 2)
		        				firedragon[2].setVelocity(100,250);
		        			if(firerandom == 3)
		        				firedragon[3].setVelocity(-100,250);
	     	        	}
	        		
	        			// A fire hit counts only once the fire is past y 480, near the player's
	        			// row. The fire is removed from the layer and parked at y 1000, so it
	        			// cannot hit again in this scene. Earlier contact only sets the blood
	        			// sprite's velocity.
	        			if(player.collidesWith(firedragon[i])) {
	        				if(firedragon[i].getY() > 480)
	        				{
	        					firedragon[i].setPosition(180,-850);
	        					scene.getTopLayer().removeEntity(firedragon[i]);	
	        					firedragon[i].setPosition(180,1000);
	        					game++;
	        					 gamechance--;
	        					bloodsprite.setVisible(true);
	        					bloodsprite.setPosition(player.getX(),player.getY()+40);
	        				}
	        				else
	        				{
	        					bloodsprite.setVelocity(90,player.getX());
	        				}
	        			}
	        		}
	    
	        		// With 3 lives, the third hit makes game 3 and ends the run. gameoverFunction
	        		// sets isGameOver, so later frames skip this body and the game over is handled
	        		// once.
	        		if(playerlife == game)
	        		{
	        			 scene.getTopLayer().addEntity(playerarrowanimation);
	        			 playerarrowanimation.setPosition(player.getX(),player.getY());
	        			gameoverFunction();
	        					
	        		}
	        		bonuspoint.setText("Life:"+gamechance);
	        		
	        		for(int i =0 ;i< size;i++)
	                {
						// Obstacles start well above the screen, 480 px apart, and fall at 200
						// px/s until y 130, where their lane branch makes them visible. For
						// example, a wave built with yhardlecord 100 places them at 100, -380,
						// -860 and -1340.
						if(hardlesobjectsprite[i].getY() < 130)
						{
							hardlesobjectsprite[i].setVelocity(0,200);
						}
						
	                	// The lane branches test x exactly. Once an obstacle starts its sideways
	                	// drift its x no longer matches, no branch runs again, and it keeps its
	                	// last velocity while the scale modifier continues.
	                	if(hardlesobjectsprite[i].getY() >= 130 && hardlesobjectsprite[i].getX() == 110)
	                 	{
		                	hardlesobjectsprite[i].setVisible(true);
		                	hardlesobjectsprite[i].setVelocity(0,90);
		                	// Obstacles start at scale 0.2, from hardlesobjectadd. Once the
		                	// ScaleModifier grows one past 0.25 it speeds up to 280 and drifts
		                	// outward by lane: -60 on the left, 30 in the middle, 90 on the right.
		                	// This gives the spreading look of perspective. The modifier is added
		                	// once, while the scale is still 0.2.
		                	if(hardlesobjectsprite[i].getScaleY() > 0.25f)
		                	{
		                		hardlesobjectsprite[i].setVelocity(-60,280);	
		                	}
		                	if(hardlesobjectsprite[i].getScaleY() <= 0.2f)
		                	hardlesobjectsprite[i].addShapeModifier(new ScaleModifier (3.5f,0.2f, 1.7f));
	                 	}
	                	if(hardlesobjectsprite[i].getY() >= 130 && hardlesobjectsprite[i].getX() == 230)
	                 	{
		                	hardlesobjectsprite[i].setVisible(true);
		                	hardlesobjectsprite[i].setVelocity(0,90);
		                	if(hardlesobjectsprite[i].getScaleY() > 0.25f)
		                	{
		                		hardlesobjectsprite[i].setVelocity(90,280);	
		                	}
		                	if(hardlesobjectsprite[i].getScaleY() <= 0.2f)
		                	hardlesobjectsprite[i].addShapeModifier(new ScaleModifier (3.5f,0.2f, 1.7f));
	                 	}
	                	if(hardlesobjectsprite[i].getY() >= 130 && hardlesobjectsprite[i].getX() == 175)
	                 	{
		                	hardlesobjectsprite[i].setVisible(true);
		                	hardlesobjectsprite[i].setVelocity(0,90);
		                	if(hardlesobjectsprite[i].getScaleY() > 0.25f){
		                	hardlesobjectsprite[i].setVelocity(30,280);	
		                	}
		                	if(hardlesobjectsprite[i].getScaleY() <= 0.2f)
		                	hardlesobjectsprite[i].addShapeModifier(new ScaleModifier (3.5f,0.2f, 1.7f));	
		                	}
	                	// The test sits inside the per-obstacle loop, so counter rises once per
	                	// obstacle on each frame in which the last obstacle is past y 600. With
	                	// size 4 it reaches 2 at i = 1 of the first such frame, which ends the
	                	// wave.
	                	if(hardlesobjectsprite[size-1].getY() > 600)
	                 	{   
	                		counter++;
	                		
	                		if(counter >1)
	                 		{
	                			counter = 0; 
	                   			distancestate = true;
				        		// This is the anonymous handler's own reset(). When resetsceen is
				        		// true it replaces the scene with a fresh onLoadScene(), so every
				        		// sprite, touch area and this handler are created again. The start
				        		// coordinates are set first, so the new wave is placed from them.
	                   			yhardlecord = 100;
	                   			// These values position the next wave. firedragonobject will place
	                   			// the fire at x 180 and y 50, -250, -550 and -850, and the first
	                   			// obstacle starts at y 100.
	                   			dy = 50;
	                   			dx = 180;
				        		reset();
	                 		}      		
	                 		
	                 	}
	                	
                }
	        		// Music follows soundstate on every frame, so the sound buttons take effect on
	        		// the next frame.
	        		if(soundstate)
	        		backgroundMusic.play();
	            	if(!soundstate)
	        		backgroundMusic.pause();
	            	moovbg1.getY();
	            	moovbg2.setPosition(0, ymoov2);
	            	// addcoin moves the coins. On each frame it re-checks every coin's position
	            	// and sets its visibility, velocity and growth.
	            	addcoin(scene, velocitycoindirection);
	            	 if(!collisionoff)
	            	 {
	            		 // Obstacle collisions are tested only outside a power-up; power() sets
	            		 // collisionoff for five seconds.
	            		 for(int i =0 ;i< size;i++)
		                	{
   		                   	// An obstacle counts only while its y is between 470 and 500, the
   		                   	// player's band. It is then moved to y 700, so the same obstacle is
   		                   	// not counted again on the next frame. While size is 4, only the first
   		                   	// four kinds (1, 2, 3, 6) are used, and all of them are hazards.
   		                   	if (player.collidesWith(hardlesobjectsprite[i]) && hardlesobjectsprite[i].getY() > 470 && hardlesobjectsprite[i].getY() < 500){
			   	                   		 bloodsprite.setVisible(true);
	                   	              	bloodsprite.setPosition(player.getX(),player.getY()+40);
	   	                   			 // negative entries in hardlesarray are bonus objects
	   	                   			 if(hardlesarray[i] <0)
	   	                   			{
	   	                   				hardlesobjectsprite[i].setPosition(0, 700);
	   	                   				bonuscount+=5;
	   	                   				System.out.println("bonus score here"+bonuscount);
	   	                   			}
		   	                   	  else
	   	                   		 { 
		                   			game++;
		                   			gamechance--;
		                   			System.out.println("blood value"+counterblood);
		                   			hardlesobjectsprite[i].setPosition(-50, 700);
		                   			// The last life is lost here: lane moves and coin pickups stop
		                   			// through gamestate, and the player spins. The game-over
		                   			// dialog comes from the playerlife == game test at the top of
		                   			// the next frame.
		                   			if(playerlife == game)
			   	        			{
				                 		bonuspoint.setText("Life:"+0);
				                 		gamestate = true;
				                 		arrowstate = true;
				                 		if(gamestate && soundstate)
				                 		gameoversound.play();
				                 		player.setAngularVelocity(20);
			        					 player.animate(10000);
						        		
			        			}
	   	                   		 }
		   	               }
		                   	else{
		                  		bloodsprite.setVelocity(90,player.getX());

		                   	} 
	            	 	}
					}
	            	
	            
	            if (player.collidesWith(powersprite))
                {
	            	power();
                }
	            COInNumber.setText("Coin: "+Countercoin);
		            // Coins 0 to 7 are tested here; coin 8, the highest in the column, is handled
		            // below because it also triggers the next column. Slot 9 stays null.
		            for(int i =0 ;i< 8;i++)
		            {
		            if(Coinsprite[i] !=null){
		                    if (player.collidesWith(Coinsprite[i])){
		                  	  // A coin touched below y 470 is hidden, and only a touch above y 500
		                  	  // before game over is counted. countcoinforpower stops rising at 90.
		                  	  if(Coinsprite[i].getY() > 470)
		                  	  Coinsprite[i].setVisible(false);
		                  	  if(Coinsprite[i].getY() < 500 && !gamestate)
			                  	{
		                  	    	Countercoin++;
		                  	    	// Moved below the screen, so the coin is counted once.
		                  	    	Coinsprite[i].setPosition(-50, 800);
		                  	    	if(countcoinforpower <= 89)
			                		countcoinforpower++;
			                  	}
		                  	if(!gamestate && soundstate)
		                  	    	coinsound.play();
		                }
		            }
	            }
				// When the last coin is collected or passes y 600, a new column of nine coins is
				// built from y 100 in a random lane and added to the layer.
				if(Coinsprite[8] !=null){
						    if (player.collidesWith(Coinsprite[8])||Coinsprite[8].getY() > 600){
						    	Coinsprite[8].setVisible(false);
						    	ycord = 100;
						    	 if(counter >3){
			                 		speedhardle+=40;	
			                 		counter = 0;
			                 		}      		
						    	// randomcoin(4, 8) returns 4 to 11.
						    	int coinposn =  randomcoin(4, 8);
						    	generatecoin(5,4);
						    	addcoin(scene,coinposn);
						    	coincount = 10;
						    }
				}
	        	}
	        }
			
	    });

		 // Both sound buttons sit at 350,60 and swap places: tapping one sets soundstate, hides
		 // itself at 0,0 and shows the other.
		 soundon = new Sprite(350,60, this.soundonregion){
				@Override
				public boolean onAreaTouched(final TouchEvent vSceneTouchEvent,
						final float vTouchAreaLocalX, final float vTouchAreaLocalY) {
					if(vSceneTouchEvent.getAction()==MotionEvent.ACTION_DOWN){
						soundstate = false;
						soundon.setVisible(false);
						soundon.setPosition(0,0);
						soundoff.setPosition(350,60);
						soundoff.setVisible(true);
					}
				return true;
		}};
		
		
		 soundoff = new Sprite(350,60, this.soundoffregion){
				@Override
				public boolean onAreaTouched(final TouchEvent vSceneTouchEvent,
						final float vTouchAreaLocalX, final float vTouchAreaLocalY) {
					if(vSceneTouchEvent.getAction()==MotionEvent.ACTION_DOWN){
						soundstate = true;
						soundoff.setVisible(false);
						soundoff.setPosition(0,0);
						soundon.setPosition(350,60);
						soundon.setVisible(true);
					}
				return true;
		}};
		scene.getTopLayer().addEntity(soundoff);
		scene.registerTouchArea(soundon);
		scene.getTopLayer().addEntity(soundon);
		scene.registerTouchArea(soundoff);
		// The scene stays frozen until the start prompt is tapped. distancestate is static, so
		// waves rebuilt after that first tap start running at once.
		if(!distancestate)
			scene.setIgnoreUpdate(true);
		// The tap-to-start prompt. Tapping it starts distance counting, unfreezes the scene and
		// moves the prompt off-screen.
		tap2playsprt = new AnimatedSprite(180,400, negativeladdu7textureregion7){
			@Override
			public boolean onAreaTouched(final TouchEvent vSceneTouchEvent,final float vTouchAreaLocalX, final float vTouchAreaLocalY) {
				if(vSceneTouchEvent.getAction()==MotionEvent.ACTION_DOWN){
					distancestate = true;
					scene.setIgnoreUpdate(false);
	        		tap2playsprt.setPosition(-100,-300);
				}
				return true;
		}};
		scene.registerTouchArea(tap2playsprt);
		// A full-screen tap catcher: the sound-off image scaled 20 times. onPause adds it at
		// 240,400, invisible, together with the Click to resume text. Tapping it unfreezes the
		// scene and parks it at -1000,-1000.
		resume = new Sprite(240,400, this.soundoffregion){
			@Override
			public boolean onAreaTouched(final TouchEvent vSceneTouchEvent,final float vTouchAreaLocalX, final float vTouchAreaLocalY) {
				if(vSceneTouchEvent.getAction()==MotionEvent.ACTION_DOWN){
					scorecontroal = true;
					scene.setIgnoreUpdate(false);
					gameresume.setVisible(false);
					resume.setPosition(-1000,-1000);
				}
					return true;
				}};
		scene.registerTouchArea(resume);
		resume.setScale(20);
		// The pause and resume buttons share 230,10 and swap places. Pausing freezes the scene,
		// pauses the music and stops distance counting through scorecontroal; resuming undoes all
		// three.
		gameresumesprite = new Sprite(230,10, this.gameresumeregion){
			@Override
			public boolean onAreaTouched(final TouchEvent vSceneTouchEvent,final float vTouchAreaLocalX, final float vTouchAreaLocalY) {
				if(vSceneTouchEvent.getAction()==MotionEvent.ACTION_DOWN){
					gameresumesprite.setVisible(false);
					gameresumesprite.setPosition(0,0);
					gamepausesprite.setPosition(230,10);
					gamepausesprite.setVisible(true);
					scene.setIgnoreUpdate(false);
					scorecontroal = true;
					backgroundMusic.play();
				}
				return true;
				}};
			gamepausesprite = new Sprite(230,10, this.gamepauseregion){
				@Override
				public boolean onAreaTouched(final TouchEvent vSceneTouchEvent,final float vTouchAreaLocalX, final float vTouchAreaLocalY) {
					if(vSceneTouchEvent.getAction()==MotionEvent.ACTION_DOWN){
						gamepausesprite.setVisible(false);
						gamepausesprite.setPosition(0,0);
						gameresumesprite.setPosition(230,10);
						gameresumesprite.setVisible(true);
						backgroundMusic.pause();
						scene.setIgnoreUpdate(true);
						scorecontroal = false;
					}
					return true;
			}
			};
			scene.registerTouchArea(gamepausesprite);
			scene.registerTouchArea(gameresumesprite);
			scene.getTopLayer().addEntity(gameresumesprite);
			scene.getTopLayer().addEntity(gamepausesprite);
			scene.getTopLayer().addEntity(tap2playsprt);
			tap2playsprt.setScale(1.6f, 1.8f);
			if(!distancestate)
				tap2playsprt.setVisible(true);
			else
				tap2playsprt.setVisible(false);	
		return scene;
	}

	@Override
	public void onLoadComplete() {
	
	}
	int randomvalue;
	private Texture bgstatictexture;
	private TextureRegion bgstatictextureregion;
	Sprite teersprite,teedragonrsprite,bgstaticsprite,moovbg1,moovbg2;
	int frame = 8;
	/**
	 * Moves the player one lane per swipe; a swipe is a release more than 20 px from the press.
	 * From 200 a left swipe goes to 55, and a right swipe ending at touchX over 210 goes to 320.
	 * From 55 a right swipe goes to 200, and from 320 a left swipe ending at touchX under 350 goes
	 * back to 200. Example: at 200, press at 300 and release at 250, and 270 < 300 moves the
	 * player to 55. Nothing moves after game over, and during a power-up the aura follows the
	 * player.
	 */
	@Override
	public boolean onSceneTouchEvent(final Scene pScene, final TouchEvent pSceneTouchEvent) {
		float touchX = pSceneTouchEvent.getX();
		tap2playsprt.setVisible(false);
		if(pSceneTouchEvent.getAction()==MotionEvent.ACTION_DOWN){
			
			touch = pSceneTouchEvent.getX();
		}	
		if(pSceneTouchEvent.getAction()==MotionEvent.ACTION_UP){
		
			touchrelease = pSceneTouchEvent.getX();
			if(player.getX() == 200  &&   touchrelease + 20 <touch && !gamestate){
				 xstatic = 55;
				player.setPosition(xstatic, ystatic);
				if(powerhandal)
				powerAnimatedSprite.setPosition(player.getX()-50, player.getY());
			}
			else if(player.getX() == 55 && touch < touchrelease - 20 && !gamestate){
				 xstatic = 200;
				 player.setPosition(xstatic, ystatic);
				 if(powerhandal)
				 powerAnimatedSprite.setPosition(player.getX()-50, player.getY());
			}
			
			else if(player.getX() == 200  && touchX > 210 && touch + 20< touchrelease  && !gamestate){
				xstatic = 320;
				player.setPosition(xstatic, ystatic);
				if(powerhandal)
				powerAnimatedSprite.setPosition(player.getX()-50, player.getY());
			}	
			else if(player.getX() == 320 && touchX < 350 && touchrelease < touch - 20 && !gamestate){
				xstatic = 200;
				player.setPosition(xstatic, ystatic);
				if(powerhandal)
				powerAnimatedSprite.setPosition(player.getX()-50, player.getY());
				}
		}	
		return true;
	}
	int xcord = 220,ycord = 100;
	AnimatedSprite[] Coinsprite;
	int firerandom;
	/**
	 * Builds a column of nine coins in one lane, 40 px apart and rising upward from ycord.
	 * randomcoin(1, 4) returns 1 to 4, and both 1 and 3 give 215, so that lane is picked half the
	 * time. ycord is not reset here: one call from 100 leaves it at -260, so the next column
	 * starts higher unless the caller first sets ycord to 100.
	 */
	public void generatecoin(int count,int type)
	{
		Coinsprite = new AnimatedSprite[10];	
		randomvalue = randomcoin(1, 4);
		for(int i =0 ;i< 9;i++)
	        {
		        	if(randomvalue == 1)
		        	{
		        		xcord=  215;
		        	}
		  		  if(randomvalue == 2)
		        	{
		        		xcord=  145;
		        	}
		        	if(randomvalue == 3)
		        	{
		        		xcord=  215;
		        	}
		        	if(randomvalue == 4)
		        	{
		        		xcord=  250;
		        	}
		        	Coinsprite[i] = new AnimatedSprite(xcord, ycord, this.coinTextureRegion);
		        	ycord-=40;
	        }
		
	}
	
	 int velocityspeed = 5;
	 /**
	  * Called on every frame. Growing coins stand still until their scale passes 0.7, which the
	  * 0.1 to 0.9 growth over 15 s reaches after 11.25 s. They then move on at 5 px/s with a small
	  * sideways drift for their lane: -0.7, 1.3 or 0.3 px/s. After that drift their x no longer
	  * matches, so they keep that velocity.
	  */
	 public void addcoin(Scene sce,int no)
	 {
		 for(int i =0 ;i< 9;i++)
	        {
	        	sce.getTopLayer().addEntity(Coinsprite[i]);
	        	Coinsprite[i].animate(10);
	        	// Coins above y 200 are small, hidden and drift down at velocityspeed (5 px/s). At
	        	// or below 200, in lanes 145, 250 or 215, they show and grow from 0.1 to 0.9 over
	        	// 15 s. The growth starts once, while the coin still has the hidden scale 0.2.
	        	if(Coinsprite[i].getY() < 200)
	        	{
	        		Coinsprite[i].setScale(0.2f);
	        		Coinsprite[i].setVelocity(0,velocityspeed);
	        		Coinsprite[i].setVisible(false);
	        	}	
	        	if(Coinsprite[i].getY() >= 200 && Coinsprite[i].getX() == 145)
	        	{
	        		
	        		Coinsprite[i].setVisible(true);
	        		Coinsprite[i].setVelocity(0 , 0);
	        		if(Coinsprite[i].getScaleY() > 0.7){
	        			Coinsprite[i].setVelocity(-0.7f , velocityspeed);	
	        		}
	        		if(Coinsprite[i].getScaleY() == 0.2f)
	        		Coinsprite[i].addShapeModifier(new ScaleModifier (15,0.1f, 0.9f));
	        	}
	        	if(Coinsprite[i].getY() >= 200 && Coinsprite[i].getX() == 250)
	        	{
	        		Coinsprite[i].setVisible(true);
	        		Coinsprite[i].setVelocity(0 , 0);
	        		if(Coinsprite[i].getScaleY() > 0.7){
	        			Coinsprite[i].setVelocity(1.3f,velocityspeed);	
	        		}
	        		if(Coinsprite[i].getScaleY() == 0.2f)
	        		Coinsprite[i].addShapeModifier(new ScaleModifier (15,0.1f, 0.9f));
	        	}
	        	if(Coinsprite[i].getY() >= 200 && Coinsprite[i].getX() == 215)
	        	{
	        		Coinsprite[i].setVisible(true);
	        		Coinsprite[i].setVelocity(0 , 0);
	        		if(Coinsprite[i].getScaleY() > 0.7){
	        			Coinsprite[i].setVelocity(0.3f,velocityspeed);	
	        		}
	        		if(Coinsprite[i].getScaleY() == 0.2f)
	        		Coinsprite[i].addShapeModifier(new ScaleModifier (15,0.1f, 0.9f));
	        	}
	        
	        }
	 }
	 int coincounter;
	 /**
	  * Returns number1 plus a random whole number from 0 to number2 - 1, so number2 is a count
	  * rather than an upper bound. randomcoin(1, 6) gives 1 to 6, and randomcoin(4, 8) gives 4 to
	  * 11.
	  */
	 public int randomcoin(int number1 , int number2)
	 {
	     int randomNum =  number1 + (int)(Math.random()*number2);
		return randomNum;
	 }
	 
	
	    
	 float dragonbullet; 
	 
	 /**
	  * Shows teedragonrsprite only before game over. For lane x 55, 200 or 320 it sets
	  * dragonbullet to -85, 0 or 75 and starts a grow from 0.2. Only lane 200 also gives it a
	  * downward velocity of 350.
	  */
	 public void hardlesdragon(Scene sce,float xvelocity,float yvelocity)
	 {
		 
		 
		 if(!gamestate)
	     {		 
			
		 }
		 	if(!gamestate)
		 	{
		 		teedragonrsprite.setVisible(true);
			}
	        if(gamestate)
	        {
	        	teedragonrsprite.setVisible(false);
	        }
			if(xvelocity == 55)
			{
			dragonbullet = -85;
			teedragonrsprite.setRotation(20);
			teedragonrsprite.addShapeModifier(new ScaleModifier (5.0f,0.2f, 1));
			}
			if(xvelocity == 200)
			{
				dragonbullet = 0;
				teedragonrsprite.setVelocity(dragonbullet,350);
				teedragonrsprite.addShapeModifier(new ScaleModifier (5.0f,0.2f, 1.3f));
			}
			if(xvelocity == 320)
			{
				dragonbullet = 75;
				teedragonrsprite.addShapeModifier(new ScaleModifier (5.0f,0.2f, 1.3f));
			}
	 }
	
	 int counter;
	 /**
	  * A repeating 0.07 s timer on the engine, which makes the distance rise by about 14 per
	  * second while a run is active and not over.
	  */
	 private void createSpriteSpawnTimeHandler1() {
		final float mEffectSpawnDelay = 0.07f;
		 

		 TimerHandler SpriteTimerHandler = new TimerHandler(mEffectSpawnDelay, true , new ITimerCallback() {
				@Override
				public void onTimePassed(TimerHandler pTimerHandler) {
					 if(!gamestate)
						 distance();
				}});
			 	getEngine().registerUpdateHandler(SpriteTimerHandler);

				}
	 public static int Distancegame;
	 
	 /**
	  * Shows dst and then increments it, so the text trails the counter by one. It counts only
	  * when the game is not paused (scorecontroal) and after the start tap (distancestate).
	  * Distancegame exposes the last shown value to other classes.
	  */
	 public void distance()
	 {
		if(scorecontroal)
		{
		 if(distancestate)
		 {
			 
			 Distancegame = dst;
			 distance.setText("Distance: "+Distancegame);
			 dst++;
		 }
		
		}
	}
		
	 /**
	  * Opens WebViewActivity, passing the URL in the urlToOpen extra.
	  */
	 public void StartWebView(String url){
  		Intent notification = new Intent(getApplicationContext(), WebViewActivity.class);
  		notification.putExtra("urlToOpen",url);
  		startActivity(notification);
  	}
	 int speedvelocity;
	 /**
	  * Same formula as randomcoin: number1 plus a random whole number from 0 to number2 - 1.
	  */
	 public  int coinvelocity(int number1 , int number2)
	 {
	     int randomNum =  number1 + (int)(Math.random()*number2);
		return randomNum;
	 }
	 
	 
	  public boolean gameoverstate;
	  
		/**
		 * Obstacle kinds by index. Positive values are hazards that cost a life; negative values
		 * are bonuses worth 5. Kind 11 uses the tap-prompt image and -12 the blood sheet.
		 */
		int[] hardlesarray = {1,2,3,6,-5,-4,7,8,9,-10,11,-12};
		  int yhardlecord = -200,xhardlcorrd,yhardlesphere = -500,xhardlesphere;
		  /**
		   * Runs on the update thread when the last life is gone. It shows the game-over text,
		   * saves coins and posts the dialog to the UI thread, since dialogs must be created
		   * there. drawclickresume is cleared so that leaving the activity now does not bring up
		   * the resume overlay.
		   */
		  private void gameoverFunction() {
			     isGameOver = true;
			     drawclickresume = false;
			     gamefinish();
			     
			      gameoverstate = true;
			    	ApplicationStore.getcoinhere(getApplicationContext());
			    	   coinaftarys = ApplicationStore.Coin;
			    	   // The saved total ends up equal to Countercoin, the in-run counter that
			    	   // onLoadResources seeded from the stored total and that coin pickups
			    	   // raised.
			    	   coinaftarys = Countercoin + coinaftarys -coinaftarys;
			           ApplicationStore.coinsavehere(getApplicationContext(),coinaftarys);
			          
			           run.runOnUiThread(new Runnable() {
			            
			           @Override
			            public void run() {
			            ApplicationStore.getcoinhere(run);
			               if(ApplicationStore.Coin>=500)
							showCustomDialog();
			                               else
			                  showCustomDialog();

			            }
			           });

				        float mEffectSpawnDelay = 1f;
				        TimerHandler SpriteTimerHandler = new TimerHandler(mEffectSpawnDelay, true,
				                        new ITimerCallback() {
				                                @Override
				                                public void onTimePassed(TimerHandler pTimerHandler) {
				          }

				      });
				        
				           getEngine().registerUpdateHandler(SpriteTimerHandler);
				       
				}
		   
		   /**
		    * The back key puts shared static state back to defaults before returning to Menu:
		    * obstacle speed 300, bonus 0 and size 4. This activity is then finished, so the next
		    * Run starts clean.
		    */
		   @Override
	        public boolean onKeyDown(int pKeyCode, KeyEvent pEvent) {
	                if ((pKeyCode == KeyEvent.KEYCODE_BACK) && pEvent.getAction() == KeyEvent.ACTION_DOWN) {
	                	
	                		speedhardle = 300;
                	Menu.state = true;
                	bonuscount = 0;
                	size = 4;
                	Player.worldstate();
			           Intent inmn = new Intent(getApplicationContext(), Menu.class);
						startActivity(inmn);
						finish();

	                        return super.onKeyDown(pKeyCode, pEvent);
	                } else {
	                        return super.onKeyDown(pKeyCode, pEvent);
	                }
	        }
		   
		   /**
		    * Saves the distance under the key distance in the private PROJECT_NAME preferences.
		    * commit writes it before returning, so the Run started right after the 500-coin
		    * continue can read it.
		    */
		   public void savedistance(int save){
				SharedPreferences settings = getSharedPreferences("PROJECT_NAME", Context.MODE_PRIVATE);
				SharedPreferences.Editor editor = settings.edit();
				editor.putInt("distance", save);
		        editor.commit();
		   }
		   
		   int dst; 
		   /**
		    * Reads the saved distance, or 0 if none has been stored.
		    */
		   public int getdistance(){

				SharedPreferences settings = getSharedPreferences("PROJECT_NAME", Context.MODE_PRIVATE);
				int load = settings.getInt("distance", 0);
		        return load;
		   }
		  public static int coinaftarys;
		  /**
		   * Set when the class loads; onLoadResources overwrites it with the stored coin total
		   * before the first frame.
		   */
		  public static int Countercoin = Run.coinaftarys;
		  
		  /**
		   * Raised by 40 in the last-coin check and set to 300 by the back key.
		   */
		  public static int speedhardle = 250;
		  
		   int xladdu,yladdu = -200;
		  
		  int plateformX = 0;
		  int plateformY,sliderightY,sliderightX,slideleftX,slideleftY;
		  private Texture bguptexture;
		 private TextureRegion bgup;
		public static int gamescore; 
		int dx = 180;
		int dy = -200;
		  Texture moovbgtexture;
		  private TextureRegion moovbgtexturregion;
		  int ymoov2 = -500;
		  int ymoov1 = 0;
		
		int topX= 0,topY;
		
		/**
		 * Gates distance counting; pausing, onPause and the resume catcher turn it off and on.
		 */
		public boolean scorecontroal=  true;
		   /**
		    * Leaving the activity during a run pauses the music, freezes the scene, stops distance
		    * counting and shows the full-screen Click to resume catcher. After game over
		    * drawclickresume is false, so only the music pauses. The text is set only when the
		    * start prompt is hidden.
		    */
		   @Override
	        protected void onPause() {
			   	backgroundMusic.pause();
			   if(drawclickresume){
				   if(!tap2playsprt.isVisible())
					   gameresume.setText("Click to resume");
				   gameresume.setScale(2);
				   scene.getTopLayer().addEntity(resume);
				   resume.setPosition(240,400);
					scene.getTopLayer().addEntity(gameresume);
					gameresume.setVisible(true);
					resume.setVisible(false);
			   scene.setIgnoreUpdate(true);
			   scorecontroal = false;
			   }
			   super.onPause();
		    }


		   
			@Override
		    protected void onResume() {
			   	super.onResume();
		    }
			
			Dialog dialog,dialog1;
		    Button cancel;
			Button survey,video,video_button;
			
			int gamechance;
		    public int playerlife;
		    public int game;
		    ChangeableText distance,bonuspoint,gameover,gameresume,COInNumber;
		    public static boolean getdistance;
			SurfaceGestureDetector gestureDetector;
		    public boolean resetsceen = true;
		    public boolean powerhandal = false;
		    public boolean collisionoff = false;
		  
			Runnable button_text_runnable;
			Handler button_text_handler; 
		    
		    /**
		     * Runs on the UI thread and stops the engine, so the game stays frozen behind a dialog
		     * that cannot be cancelled. By default the video button shows. The survey replaces it
		     * when a survey is available, and the video wins when both are, because it is checked
		     * last.
		     */
		    protected void showCustomDialog(){
			  	ApplicationStore.getcoinhere(getApplicationContext());
			  	coinaftarys = ApplicationStore.Coin;
				scene.setIgnoreUpdate(false);
				dialog = new Dialog(this);
				dialog.requestWindowFeature(Window.FEATURE_NO_TITLE);
				dialog.setContentView(R.layout.customdialog);
				dialog.setCancelable(false);
				dialog.setCanceledOnTouchOutside(false);

				mEngine.stop();
				survey = (Button)dialog.findViewById(R.id.survey);
				video = (Button)dialog.findViewById(R.id.vedio);
				ApplicationStore.getcoinhere(getApplicationContext());
				survey.setVisibility(View.GONE);
				video.setVisibility(View.VISIBLE);
				if(surveyAdsAvalable)
				{
					survey.setVisibility(View.VISIBLE);
					video.setVisibility(View.GONE);
				}
				if(videoAdsAvalable)
				{
					video.setVisibility(View.VISIBLE);
					survey.setVisibility(View.GONE);
				}
				
				// The video is shown after Gameresult has been started and this activity finished.
				// The reward then comes through onAdColonyV4VCReward, which adds 1000 coins and
				// saves them.
				video.setOnClickListener(new OnClickListener() {

					@Override
					public void onClick(View v) {
						isGameOver = false;
						game = 0;
						if(videoAdsAvalable)
						{
							Intent inmn = new Intent(getApplicationContext(), Gameresult.class);
							 startActivity(inmn);
								finish();
								dialog.dismiss();
							v4vc_ad = new AdColonyV4VCAd( ZONE_ID );
					        String status = "Available views: " + v4vc_ad.getAvailableViews();
					        Toast.makeText( Run.this, status, Toast.LENGTH_SHORT ).show();
					        // Shows a V4VC ad
					        v4vc_ad.show();
						}
						else
						{
							showvideoalert();
							Toast.makeText(Run.this, "Video Not Available", Toast.LENGTH_SHORT).show();							
						}
						game = 0;
					}
				});
				
				// Opens the survey received earlier. Completion sets surveyAdsComplete, and
				// onPollfishClosed then adds 1000 coins.
				survey.setOnClickListener(new OnClickListener() {

					@Override
					public void onClick(View v) {
						isGameOver = false;
						game = 0;
						if(surveyAdsAvalable)
						{
							Intent inmn = new Intent(getApplicationContext(), Gameresult.class);
							 startActivity(inmn);
								finish();
							dialog.dismiss();
							scene.setIgnoreUpdate(false);
							PollFish.show();
						}
						else
						{
							showvideoalert();
							Toast.makeText(Run.this, "Video Not Available", Toast.LENGTH_SHORT).show();							
						}
						game = 0;
					}
				});
				
				
				cancel = (Button)dialog.findViewById(R.id.cancel);
				
				// Leaving without continuing saves distance 0, so the next run starts from zero,
				// saves the coin total and resets the power counter.
				cancel.setOnClickListener(new OnClickListener() {
					   
									 @Override
									 public void onClick(View v) {
										 countcoinforpower = 0;
										  	savedistance(0);
											ApplicationStore.coinsavehere(getApplicationContext(),coinaftarys);
											Intent inmn = new Intent(getApplicationContext(), Gameresult.class);
											 startActivity(inmn);
												finish();
											dialog.dismiss();
											isGameOver = false;
											game = 0;
												}
								});
				 
				Button free = (Button)dialog.findViewById(R.id.freegft);

				// Example: with 730 coins stored, 230 remain and Run is started again.
				// onLoadResources then reloads dst from the distance saved here. Short of 500, the
				// no-coins dialog is shown instead.
				free.setOnClickListener(new OnClickListener() {
				   
					 @Override
					 public void onClick(View v) {
						// spend 500 coins to continue from the current distance
						 if(ApplicationStore.Coin >=500){
							    countcoinforpower = 0;
								scene.setIgnoreUpdate(true);
								coinaftarys = coinaftarys-500;
								ApplicationStore.coinsavehere(getApplicationContext(),coinaftarys);
								savedistance(dst);
								Countercoin = coinaftarys;
								getdistance = false;
								Intent inmn = new Intent(getApplicationContext(), Run.class);
								startActivity(inmn);
								dialog.dismiss();
								finish();
							}
						    else {
						    	dialog.dismiss();
						    	isGameOver = false;
								Toast.makeText(getApplicationContext(), "Sorry no sufficient coins!",Toast.LENGTH_LONG).show();
								showCustomDialogNocoin();
							}
						 isGameOver = false;
						 game = 0;
					  }
					});
				
				
				
				dialog.show();
			}
		    
		    /**
		     * Shown when a continue cannot be paid for. Its single button opens Gameresult.
		     */
		    protected void showCustomDialogNocoin(){
				scene.setIgnoreUpdate(false);
				dialog = new Dialog(this);
				dialog.requestWindowFeature(Window.FEATURE_NO_TITLE);
				dialog.setContentView(R.layout.customdialognosuffent);
				dialog.setCancelable(false);
				dialog.setCanceledOnTouchOutside(false);

				mEngine.stop();
				Button conButton = (Button)dialog.findViewById(R.id.cont);
				conButton.setOnClickListener(new OnClickListener() {
					@Override
					public void onClick(View v) {
						Intent inmn = new Intent(getApplicationContext(), Gameresult.class);
						 startActivity(inmn);
							dialog.dismiss();
							}
					}); 
				
				dialog.show();
			}
		/**
		 * True once the last life is lost. It blocks lane moves and coin pickups and stops the
		 * distance timer.
		 */
		public boolean gamestate = false;
	
		/**
		 * Cleared by gameoverFunction so onPause stops offering Click to resume.
		 */
		public boolean drawclickresume = true;
		AnimatedSprite briganimSprite;
		
		/**
		 * Clears the game-over flags and shows the player again.
		 */
		public void donategamelife(){
			player.setVisible(true);
			gameover.setText("");
			arrowstate = false;
			 gamestate = false;
			 spherestate = false;
		 }
		 
		public boolean arrowstate = false,spherestate = false;
		public Sound bgsound,coinsound,gameoversound,dragonsound;
		public static int countcoinforpower ;
		private Music backgroundMusic;
		/**
		 * The five-second sleep runs on its own thread so frames keep running. Its restore is
		 * posted to the update thread, so the flags and the layer change between frames rather
		 * than during the update handler.
		 */
		public void power()
		{
			// power-up: collisions are off for five seconds
			resetsceen = false;

			collisionoff = true;
			 powerhandal = true;
			 powersprite.setPosition(-1000, -1000);
			 scene.getTopLayer().removeEntity(powersprite);
			 // The aura starts 30 px left of the player's lane; lane swipes later place it 50 px
			 // left of the player.
			 powerAnimatedSprite = new AnimatedSprite(xstatic - 30,ystatic ,powertextureregion);
			 powerAnimatedSprite.animate(75);
			 scene.getTopLayer().addEntity(powerAnimatedSprite);
			new Thread(new Runnable() {
			      @Override
			      public void run()
			      {
			        try {
			        
			        	Thread.sleep(5 * 1000); // Waits for 5 seconds
			          
			        	run2.getEngine().runOnUpdateThread(new Runnable()
			          {
			            @Override
			            public void run()
			            { 	collisionoff = false;
		    				 powerhandal = false;
		    				 resetsceen = true;
		    				 scene.getTopLayer().removeEntity(powerAnimatedSprite);
		        				powerAnimatedSprite.setPosition(-1000, -10000);
			            }
			          });
			        } catch (InterruptedException e) {
			          e.printStackTrace();
			        }
			      }
			    }).start();
			} 
		
		 float velocitycoindirection1 = 0;
		  int velocitycoindirection = 0;
		 int counterblood;
		 
		    public static boolean distancestate = false;
		    public static boolean soundstate = true;
		    public static int adscounter = 0;
		     public static int bonuscount;
		      
		AnimatedSprite[]hardlesobjectsprite;
		  
		  /**
		   * Adds the fire sprites at scale 0.01; the update handler starts their growth only while
		   * the scale is below 0.2.
		   */
		  public void fireobjadd(){

		    	for(int i =0 ;i< size;i++)
		        {
		        	scene.getTopLayer().addEntity(firedragon[i]);
		        	firedragon[i].setScale(0.01f);
		        	
		    }
		  }

		  /**
		   * Holds size + 1 slots; only the first size are filled.
		   */
		  AnimatedSprite[] firedragon;
		 
		  /**
		   * Places the fire at x dx, 300 px apart going up from dy. dy is not reset here: the
		   * first scene uses -200, -500, -800 and -1100 and leaves dy at -1400, until the wave end
		   * sets it to 50.
		   */
		  public void firedragonobject()
		  {
			    	 
			    	firedragon = new AnimatedSprite[size+1];

			    	 for(int i =0 ;i< size;i++)
			        {
			    		 firedragon[i] = new AnimatedSprite(dx,dy,negativeladdu3textureregion3);
			            dy-=300;
			    	
			        }
			    }
		  /**
		   * Builds size hidden obstacles, 480 px apart going up from yhardlecord. randomcoin(1, 6)
		   * returns 1 to 6: lane 230 comes from 1, 4 or 5 (half the time), 175 from 3 or 6, and
		   * 110 only from 2. Each index gets its image from hardlesarray. yhardlecord carries over
		   * between calls; the first scene uses -200, -680, -1160 and -1640.
		   */
		  public void  genearteobjecthardles()
			    {

			    	hardlesobjectsprite = new AnimatedSprite[12];

			    	for(int i =0 ;i< size;i++)
			        {
			    		
			        	randomvalue = randomcoin(1, 6);

			        	if(randomvalue == 1)
			        	{
			        		xhardlcorrd=  230;
			        	}
			        	if(randomvalue == 2)
			        	{
			        		xhardlcorrd=  110;
			        	}
			        	if(randomvalue == 3)
			        	{
			        		xhardlcorrd=  175;
			        	}
			        	if(randomvalue == 4)
			        	{
			        		xhardlcorrd=  230;
			        	}if(randomvalue == 5)
			        	{
			        		xhardlcorrd=  230;
			        	}if(randomvalue == 6)
			        	{
			        		xhardlcorrd=  175;
			        	}
			            if(hardlesarray[i]==1){
			                hardlesregion = sphareregion;
			            }
			            if(hardlesarray[i]==2){
			                hardlesregion = mteertextureregion;
			            }
			            if(hardlesarray[i]==3){
			                hardlesregion = mteertextureregion;
			            }
			            if(hardlesarray[i]==-4){
			            	hardlesregion = positiveladdu1texturregion2;
			            }
			            if(hardlesarray[i]==-5){
			            	hardlesregion = negativeladdu1textureregion1;
			            }
			            if(hardlesarray[i]==6){
			            	hardlesregion = negativeladdu2texturregion2;
			            }
			            if(hardlesarray[i]==7){
			            	hardlesregion = negativeladdu3textureregion3;
			            }
			            if(hardlesarray[i]==8){
			            	hardlesregion = negativeladdu4textureregion4;
			            }
			            if(hardlesarray[i]==9){
			            	hardlesregion = negativeladdu5textureregion5;
			            }
			            if(hardlesarray[i]==-10){
			            	hardlesregion = negativeladdu6textureregion6;
			            }
			            if(hardlesarray[i]==11){
			            	hardlesregion = negativeladdu7textureregion7;
			            }
			            if(hardlesarray[i]==-12){
			            	hardlesregion = negativeladdu8textureregion8;
			            }
			    		hardlesobjectsprite[i] = new AnimatedSprite(xhardlcorrd , yhardlecord ,hardlesregion);
			                 
			                 yhardlecord-=480;
			                 hardlesobjectsprite[i].setVisible(false);
			    	
			        }
			    }
		  
		  /**
		   * Adds the obstacles at scale 0.2, which the update handler checks before adding each
		   * grow modifier.
		   */
		  public void hardlesobjectadd()
			    {
			    	for(int i =0 ;i< size;i++)
			        {
			    scene.getTopLayer().addEntity(hardlesobjectsprite[i]);
			    hardlesobjectsprite[i].setScale(0.2f);
			    hardlesobjectsprite[i].animate(50);
			        }
			    }
		  
		  /**
		   * onLoadScene also runs from the update handler's reset(), so the help dialog is posted
		   * to the UI thread.
		   */
		  public void gamestart(){
		      run.runOnUiThread(new Runnable() {
                            
		           @Override
		            public void run() {
		        	   showgamehelp();

		            }
		           });
			}
		  
		  /**
		   * Sets gamescore so the help appears only once per process. Tapping the help layout or
		   * outside the dialog closes it.
		   */
		  protected void showgamehelp(){
		      
		  	gamescore = 1;
                        dialog1 = new Dialog(this);
			dialog1.requestWindowFeature(Window.FEATURE_NO_TITLE);
			dialog1.setContentView(R.layout.help);
			dialog1.setCancelable(true);
			dialog1.setCanceledOnTouchOutside(true);
			
			LinearLayout diologues = (LinearLayout)dialog1.findViewById(R.id.gamehelp);
			
			dialog1.dismiss();
			diologues.setOnClickListener(new OnClickListener() {
				
				@Override
				public void onClick(View v) {
					dialog1.dismiss();
				}
			});
			getWindow().setLayout(LayoutParams.FILL_PARENT, LayoutParams.FILL_PARENT);
			dialog1.show();
                         
		  }
		  
		   public boolean gamelife = false;
		   /**
		    * Hides the player and grows the Game over!!! text from 0.1 to 2 times its size over 3
		    * s.
		    */
		   public void gamefinish(){
			   gamestate = true;
			   player.setVisible(false);
			   gameover.setText("Game over!!!");
			   gameresume.setVisible(false);
			   gameover.addShapeModifier(new ScaleModifier (3,0.1f, 2));
	   }
		   
		/**
		 * Availability and completion flags for the survey and video offers. They are static, so
		 * they keep their values across Run instances.
		 */
		public static boolean surveyAdsAvalable = false;
		public static boolean surveyAdsComplete = false;
		public static boolean videoAdsAvalable = false;
		public static boolean videoAdsComplete = false;
		
		AdColonyV4VCAd v4vc_ad;
		
		 /**
		  * Tracks whether a rewarded video can be shown; the game-over dialog picks its button
		  * from this flag.
		  */
		 @Override public void onAdColonyAdAvailabilityChange(boolean available, String zone_id) {
		        
		        if(available){
		        	System.out.println("ffgfhgfhhgfgh");
		        	videoAdsAvalable = true;
		        }
		        else{
		        	videoAdsAvalable = false;
		        }
		    }

		    /**
		     * Adds 1000 coins to the saved total for each reward received.
		     */
		    @Override public void onAdColonyV4VCReward(AdColonyV4VCReward reward) {
		    	videoAdsComplete = false;
		        coinaftarys = coinaftarys + 1000;
		        ApplicationStore.coinsavehere(getApplicationContext(),coinaftarys);
		    }

			/**
			 * Clears isGameOver after any ad attempt, finished or not.
			 */
			@Override
			public void onAdColonyAdAttemptFinished(AdColonyAd ad) {
			
			if(videoAdsComplete)
			{
				videoAdsComplete = false;
				videoAdsAvalable = false;
			}
			isGameOver = false;
			}

			@Override
			public void onAdColonyAdStarted(AdColonyAd ad) {
				
				
			}
		 /**
		  * Instance field initialisers run before onCreate, so the key is set when
		  * PollFish.customInit reads it.
		  */
		 private String pollfishKey = "YOUR_POLLFISH_API_KEY"; //Your pollfish APIKey
			/**
			 * Pays 1000 coins only when the survey was completed before the panel closed, then
			 * clears both survey flags so the reward is not paid twice.
			 */
			@Override
			public void onPollfishClosed() {
				
				if(surveyAdsComplete)
				{
		        coinaftarys = coinaftarys + 1000;
		        ApplicationStore.coinsavehere(getApplicationContext(),coinaftarys);
				surveyAdsAvalable = false;
				surveyAdsComplete = false;
				}
				isGameOver = false;
			}

			@Override
			public void onPollfishOpened() {
				
			}

			@Override
			public void onUserNotEligible() {
				
			}

			/**
			 * Only records completion; the coins are added in onPollfishClosed.
			 */
			@Override
			public void onPollfishSurveyCompleted(boolean eligible, int position) {
				surveyAdsComplete = true;
			}

			@Override
			public void onPollfishSurveyNotAvailable() {
				System.out.println("onPollfishSurveyNotAvailable");
				surveyAdsAvalable = false;
			}
			/**
			 * Shown when the chosen offer is not available. Its button opens Gameresult.
			 */
			protected void showvideoalert(){
				scene.setIgnoreUpdate(false);
				dialog = new Dialog(this);
				dialog.requestWindowFeature(Window.FEATURE_NO_TITLE);
				dialog.setContentView(R.layout.videoalert);
				dialog.setCancelable(false);
				dialog.setCanceledOnTouchOutside(false);

				mEngine.stop();
				Button conButton = (Button)dialog.findViewById(R.id.cont);
				conButton.setOnClickListener(new OnClickListener() {
					@Override
					public void onClick(View v) {
						Intent inmn = new Intent(getApplicationContext(), Gameresult.class);
						 startActivity(inmn);
							dialog.dismiss();
							}
					}); 
				
				dialog.show();
			}

			/**
			 * Marks a survey as ready and hides the Pollfish panel until the game-over dialog's
			 * survey button shows it.
			 */
			@Override
			public void onPollfishSurveyReceived(boolean eligible, int position) {
				System.out.println("onPollfishSurveyReceived");
				surveyAdsAvalable = true;
				surveyAdsComplete = false;
				PollFish.hide();
			}
			
}
