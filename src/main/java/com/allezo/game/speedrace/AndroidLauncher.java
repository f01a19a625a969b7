/*
 * Hosts the libGDX racing game in an Android activity and carries out the game's I_play_Event
 * requests through platform services: Google Play Games sign-in, leaderboards and achievements,
 * MoPub banner and interstitial ads, Unity Ads with AdColony as the video fallback, in-app
 * billing, Facebook sharing, and store or share intents. onCreate builds a RelativeLayout holding
 * the game view, a bottom banner and a hidden +1 button, then starts the ad SDKs, analytics,
 * sign-in and billing setup. A successful billing setup triggers an inventory query whose listener
 * writes unlock flags to FixVeriable.data. Lifecycle callbacks forward to the Facebook UI helper,
 * analytics sessions and ad objects, and onDestroy releases the billing helper and ad views.
 */
package com.allezo.game.speedrace;

import android.app.AlertDialog;
import android.content.ActivityNotFoundException;
import android.content.Intent;
import android.net.Uri;
import android.os.Bundle;
import android.util.Log;
import android.util.TypedValue;
import android.view.View;
import android.view.Window;
import android.view.WindowManager;
import android.widget.RelativeLayout;
import android.widget.RelativeLayout.LayoutParams;
import android.widget.Toast;

import com.android.vending.billing.IInAppBillingService;
import com.badlogic.gdx.backends.android.AndroidApplication;
import com.badlogic.gdx.backends.android.AndroidApplicationConfiguration;
import com.example.mylib.I_Lib;
import com.facebook.AppEventsLogger;
import com.facebook.UiLifecycleHelper;
import com.facebook.widget.FacebookDialog;
import com.game.itechno.util.IabHelper;
import com.game.itechno.util.IabResult;
import com.game.itechno.util.Inventory;
import com.game.itechno.util.Purchase;
import com.google.android.gms.games.Games;
import com.google.android.gms.plus.PlusOneButton;
import com.google.example.games.basegameutils.GameHelper;
import com.google.example.games.basegameutils.GameHelper.GameHelperListener;
import com.allezo.game.hillClimbTruckRacing.ToyRaceMain;
import com.allezo.utilities.MyAnanlytics;
import com.allezo.utilities.UtilityClass;
import com.allezo.utilities.UtilityClass.DEVICE_SIZE;
import com.jirbo.adcolony.AdColony;
import com.jirbo.adcolony.AdColonyAd;
import com.jirbo.adcolony.AdColonyAdListener;
import com.jirbo.adcolony.AdColonyVideoAd;
import com.mopub.mobileads.MoPubErrorCode;
import com.mopub.mobileads.MoPubInterstitial;
import com.mopub.mobileads.MoPubInterstitial.InterstitialAdListener;
import com.mopub.mobileads.MoPubView;
import com.mopub.mobileads.MoPubView.BannerAdListener;
import com.unity3d.ads.android.IUnityAdsListener;
import com.unity3d.ads.android.UnityAds;

import gamePlay.FixVeriable;

import interfaces.I_play_Event;

import otherLink.LanguagesManager;

/**
 * The activity is its own listener for sign-in, banner, interstitial and Unity Ads callbacks, and
 * it is the I_play_Event handed to ToyRaceMain, so game requests and SDK events all arrive here.
 */
public class AndroidLauncher extends AndroidApplication implements I_play_Event,  GameHelperListener,BannerAdListener, InterstitialAdListener,IUnityAdsListener {

    public static final String ANALYTICS_ID ="YOUR_ANALYTICS_API_KEY";
	/**
	 * Interstitial and banner unit IDs are picked by screen class: the TAB_ IDs for DEVICE_10 and
	 * DEVICE_7, the PHONE_ IDs for everything else.
	 */
	public static final String PHONE_FULL_SCREEN = "YOUR_MOPUB_PHONE_INTERSTITIAL_ID";
	public static final String TAB_FULL_SCREEN = "YOUR_MOPUB_TABLET_INTERSTITIAL_ID";
    public static final String PHONE_BANNER = "YOUR_MOPUB_PHONE_BANNER_ID";
	public static final String TAB_BANNER = "YOUR_MOPUB_TABLET_BANNER_ID";
    /**
     * Public key passed to IabHelper in onCreate.
     */
    public static final String BILLING_KEY = "YOUR_BILLING_PUBLIC_KEY";


    /**
     * Store page link built from the package name in onCreate; onResume passes it to the +1
     * button.
     */
    String  URL;
	private GameHelper gameHelper;

	String LOG_TAG="Admob";

	
	MoPubView bannerAdView ; 
	

	IabHelper mHelper;

	MoPubInterstitial mInterstitial ;

	
	/**
	 * Product IDs for purchases; buying SKI_2 also sets the flag that SKI_1 sets.
	 */
	class IAB {
		public static final String SKI_1 = "player_2";
		public static final String SKI_2 = "player_3";
	}
	


	 /**
	  * Set to 1 in onCreate; the interstitial failed, clicked and dismissed callbacks call exitApp
	  * only when this is 0.
	  */
	 int couter=1; 
	 

	private UiLifecycleHelper uiHelper;
	IInAppBillingService mService;
	
	private ToyRaceMain  game;
    private RelativeLayout layout;

    private static final int PLUS_ONE_REQUEST_CODE = 0;
    PlusOneButton plusOneButton;
    I_play_Event services;


    /**
     * IN shows an interstitial or falls back to in-house ads; END shows one or exits the app.
     */
    enum AdType{IN,END};

	





    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);

		
		
		// Registered before ToyRaceMain is constructed, so the game has locale and format support
		// from the start.
		ToyRaceMain.setPlatformResolver(new AndroidResolver());

		AndroidApplicationConfiguration config = new AndroidApplicationConfiguration();
		// Keeps the screen awake while the game runs.
		config.useWakelock = true;

        layout = new RelativeLayout(this);
        game = new ToyRaceMain(this);

		// Window features must be requested before any content is added, so this precedes
		// initializeForView and setContentView.
		requestWindowFeature(Window.FEATURE_NO_TITLE);

		getWindow().setFlags(WindowManager.LayoutParams.FLAG_FULLSCREEN,
				WindowManager.LayoutParams.FLAG_FULLSCREEN);
		getWindow().clearFlags(
				WindowManager.LayoutParams.FLAG_FORCE_NOT_FULLSCREEN);


		// Starts loading the interstitial early, so one may already be ready by the first
		// showOrLoadInterstital call.
		initializeInterstitial();

         couter = 1;
 
        // The Facebook helper must get onCreate here, and later the resume, pause, save and
        // activity-result calls, for share dialogs to report back.
        uiHelper = new UiLifecycleHelper(this, null);
        uiHelper.onCreate(savedInstanceState);
        UnityAds.init(this, "YOUR_UNITY_ADS_GAME_ID", this);
        // The game view is added first; RelativeLayout draws later children on top, so the banner
        // and +1 button sit above the game.
        View gameView = initializeForView(game, config);
        layout.addView(gameView);
        layout.addView(initalizeBannerAds());
        createPlusButton();
        setContentView(layout);
        setContentView(layout);
        // The app and zone IDs come from fields declared lower in this class; they are set before
        // onCreate runs.
        AdColony.configure(this, "version:1.0,store:google", adcolonyAppId , adcolonyZoneId );
        MyAnanlytics.getInstance().sessionStart(this, ANALYTICS_ID);



        // Sign-in starts at launch, not on a user tap.
        setUpGPS();

        mHelper = new IabHelper(this, BILLING_KEY);
        // Setup is asynchronous; purchases are restored only when it succeeds, and a failed setup
        // leaves the stored flags as they are.
        mHelper.startSetup(new IabHelper.OnIabSetupFinishedListener() {
            public void onIabSetupFinished(IabResult result) {
                if (result.isSuccess()) {
                    processPurchases();
                }
            }
        });

             String  appPackageName = getPackageName(); // getPackageName() from Context or Activity object
             URL = "http://play.google.com/store/apps/details?id=" + appPackageName;
             // createPlusButton left the button INVISIBLE; this switches it to GONE so it takes no
             // layout space.
             showgooglepulse(false);
        Log.d("TAB","oncreate");
       }

    /***************************************************************************************************
     * INHOUSE ADS CODE START FROM HERE
     **************************************************************************************************/

    private void initializeInHouseAds()
    {
        MyAnanlytics.getInstance().logEvent("InHouseCalled");
        Intent callingPackage=new Intent(this, I_Lib.class);
        callingPackage.putExtra(I_Lib.appPackageName,""+getPackageName());
        startActivity(callingPackage);
    }


    /***************************************************************************************************
     * INHOUSE ADS CODE END FROM HERE
     **************************************************************************************************/
    /**
	 * BANNER ADS.
	 * **/
	MoPubView initalizeBannerAds() {

        bannerAdView = new MoPubView(this);

        int height;
        LayoutParams params;

        if (UtilityClass.getInstance().getScreenresolution(this) == DEVICE_SIZE.DEVICE_10) {
            height = (int) TypedValue.applyDimension(TypedValue.COMPLEX_UNIT_DIP, 90, getResources().getDisplayMetrics());
            params = new LayoutParams(LayoutParams.WRAP_CONTENT, height);
            params.addRule(RelativeLayout.ALIGN_PARENT_BOTTOM);
            params.addRule(RelativeLayout.CENTER_HORIZONTAL);
            bannerAdView.setAdUnitId(TAB_BANNER);
        } else if (UtilityClass.getInstance().getScreenresolution(this) == DEVICE_SIZE.DEVICE_7) {
            height = (int) TypedValue.applyDimension(TypedValue.COMPLEX_UNIT_DIP, 90, getResources().getDisplayMetrics());
            params = new LayoutParams(LayoutParams.WRAP_CONTENT, height);
            params.addRule(RelativeLayout.ALIGN_PARENT_BOTTOM);
            params.addRule(RelativeLayout.CENTER_HORIZONTAL);
            bannerAdView.setAdUnitId(TAB_BANNER);
        } else {
            height = (int) TypedValue.applyDimension(TypedValue.COMPLEX_UNIT_DIP, 50, getResources().getDisplayMetrics());
            params = new LayoutParams(LayoutParams.WRAP_CONTENT, height);
            params.addRule(RelativeLayout.ALIGN_PARENT_BOTTOM);
            params.addRule(RelativeLayout.CENTER_HORIZONTAL);
            bannerAdView.setAdUnitId(PHONE_BANNER);
        }


        bannerAdView.setLayoutParams(params);
        bannerAdView.loadAd();
        bannerAdView.setBannerAdListener(this);


        return bannerAdView;
    }

    /**
     * Builds the +1 button at the top with 30px top and left margins and adds it to the layout,
     * starting invisible; it cannot be used until onResume initializes it with URL.
     */
    private void createPlusButton(){
        plusOneButton = new PlusOneButton(this);
        plusOneButton.setAnnotation(PlusOneButton.ANNOTATION_BUBBLE);
        plusOneButton.setSize(PlusOneButton.SIZE_STANDARD);
        plusOneButton.setVisibility(View.INVISIBLE);
        RelativeLayout.LayoutParams params = new RelativeLayout.LayoutParams(
                LayoutParams.WRAP_CONTENT,
                LayoutParams.WRAP_CONTENT );
        params.addRule(RelativeLayout.ALIGN_PARENT_TOP);
        params.addRule(RelativeLayout.LEFT_OF);

        params.bottomMargin = 50;
        params.topMargin = 30;
        params.leftMargin=30;
        layout.addView(plusOneButton , params);
    }
    @Override
    public void showgooglepulse(final boolean visiable){
        try {
            runOnUiThread(new Runnable() {
                @Override
                public void run() {

                    if (visiable) {
                        plusOneButton.setVisibility(View.VISIBLE);
                    } else {
                        plusOneButton.setVisibility(View.GONE);
                    }

                }
            });
        }catch(Exception e ){

        }
        Log.d("pulse","pulse"+visiable);
    }

    @Override
    protected void onResume() {
        super.onResume();
        plusOneButton.initialize(URL, PLUS_ONE_REQUEST_CODE);
        AppEventsLogger.activateApp(this);
        uiHelper.onResume();
        UnityAds.changeActivity(this);

     }

     @Override
    protected void onPause() {
        super.onPause();

         AppEventsLogger.deactivateApp(this);
        uiHelper.onPause();


    }

    @Override
    protected void onSaveInstanceState(Bundle outState) {
        super.onSaveInstanceState(outState);
       
        uiHelper.onSaveInstanceState(outState);
    }

    /**
     * Creates the interstitial with the unit for this screen class and starts loading it at once.
     */
    private void initializeInterstitial(){
	        if(UtilityClass.getInstance().getScreenresolution(this)==DEVICE_SIZE.DEVICE_10){
	            mInterstitial =new MoPubInterstitial(this, TAB_FULL_SCREEN);
            }else if(UtilityClass.getInstance().getScreenresolution(this)==DEVICE_SIZE.DEVICE_7){
                mInterstitial =new MoPubInterstitial(this, TAB_FULL_SCREEN);
            }
            else{
                mInterstitial =new MoPubInterstitial(this, PHONE_FULL_SCREEN);
            }

            mInterstitial.load();
            mInterstitial.setInterstitialAdListener(this);
    }

    /**
     * Runs on the UI thread. END: a ready ad is shown, and otherwise the app exits at once. IN: a
     * ready ad is shown; otherwise the in-house activity opens and a new load starts, so an ad may
     * be ready next time. Exceptions from posting are swallowed.
     */
    public void showOrLoadInterstital(final AdType adType) {
        try{
            runOnUiThread(new Runnable() {
                public void run() {
                    if (adType == AdType.END) {
                        if (mInterstitial.isReady()) {
                            mInterstitial.show();
                        } else {
                            exitApp();
                        }
                    } else {


                        if (mInterstitial.isReady()) {
                            mInterstitial.show();
                        } else {

                            initializeInHouseAds();

                            mInterstitial.load();
                        }
                    }
                }
            });
        }catch(Exception e){
        }
    }
    @Override
    protected void onStop() {
        super.onStop();
        // Analytics sessions stop here and restart in onRestart, so each return from the
        // background opens a new session.
        MyAnanlytics.getInstance().sessionStop(this);
    }
    @Override
    protected void onRestart() {
        super.onRestart();
        MyAnanlytics.getInstance().sessionStart(this, ANALYTICS_ID);
    }
    /**
     * Sends the user to the home screen, then kills this process; System.exit runs only if the
     * kill has not yet ended the process.
     */
    void exitApp() {
        Intent intent = new Intent(Intent.ACTION_MAIN);
        intent.addCategory(Intent.CATEGORY_HOME);
        intent.setFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
        startActivity(intent);
        android.os.Process.killProcess(android.os.Process.myPid());
        System.exit(1);
    }

    /**
     * The GameHelper is built once, with the Games, Plus and AppState clients; setup registers
     * this activity for onSignInSucceeded and onSignInFailed, then a sign-in is started.
     */
    private void setUpGPS(){
        if(gameHelper==null) {
            gameHelper = new GameHelper(this, GameHelper.CLIENT_GAMES| GameHelper.CLIENT_PLUS| GameHelper.CLIENT_APPSTATE);
            gameHelper.enableDebugLog(true);
        }
        gameHelper.setup(this);

        signin();

    }
    /**
     * Sign-in is started on the UI thread; if it throws, an alert is shown, and otherwise the
     * result arrives through the GameHelperListener callbacks.
     */
    private void signin(){
        runOnUiThread(new Runnable() {
            public void run() {
                try{
                    AndroidLauncher.this.gameHelper.beginUserInitiatedSignIn();

                }catch (Exception e){
                    AlertDialog.Builder alert = new AlertDialog.Builder(AndroidLauncher.this);
                    alert.setTitle("Unable to sign in");
                    alert.setMessage("The app was unable to sign in to Google+. An error occured.");
                    alert.setPositiveButton("Ok", null);
                    alert.show();
                }
            }
        });

    }

    @Override
    public void bannerV(boolean visable) {
        ban(visable);
    }

    /**
     * Each result goes to all three handlers: GameHelper for sign-in, IabHelper for purchases
     * (skipped once mHelper is null after onDestroy), and the Facebook helper for share dialogs.
     */
    @Override
    protected void onActivityResult(int requestCode, int resultCode,
                                    Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        gameHelper.onActivityResult(requestCode, resultCode, data);
        if (mHelper != null && mHelper.handleActivityResult(requestCode, resultCode, data)) {
            Log.d("IAB", "onActivityResult handled by IABUtil.");

        }

        uiHelper.onActivityResult(requestCode, resultCode, data, new FacebookDialog.Callback() {
            @Override
            public void onError(FacebookDialog.PendingCall pendingCall, Exception error, Bundle data) {
                Log.e("Activity", String.format("Error: %s", error.toString()));
            }

            @Override
            public void onComplete(FacebookDialog.PendingCall pendingCall, Bundle data) {
                Log.i("Activity", "Success!");
            }
        });
    }

    /**
     * Builds a Facebook share dialog with fixed text and links; the pending call is handed to
     * uiHelper so onActivityResult can match the dialog's result.
     */
    public void shareLink() {
        FacebookDialog shareDialog = new FacebookDialog.ShareDialogBuilder(this)
                .setName("Hi All")
                .setApplicationName("Hill Climb Truck Racing")
                .setCaption("Presenting you one of the most addictive driving games of all time")
                .setPicture("http://goo.gl/4IFWl5")
                .setDescription("Play it and you will definitely fall in love with this game. Let us see you can make it or not.")
                .setLink("http://goo.gl/cHl1OK")
                .build();
        uiHelper.trackPendingDialogCall(shareDialog.present());

    }


    @Override
    public void gotomenu() {
        Log.d("inter", "gotoMenu");
    }
    @Override
    public void levelUp() {
        Log.d("inter", "levelUp");

    }
    @Override
    public void gameOver() {
        Log.d("inter", "gameover");

    }
    @Override
    public void share() {
        // Share text is the localized download prompt followed by the store link, offered through
        // the system chooser with a localized title.
        String extraText = LanguagesManager.getInstance().getString("Download_this_game")+ " \n" +"http://play.google.com/store/apps/details?id="+this.getPackageName();
        Intent share = new Intent(android.content.Intent.ACTION_SEND);
        share.setType("text/plain");
        share.putExtra(Intent.EXTRA_TEXT, extraText);

        startActivity(Intent.createChooser(share, LanguagesManager.getInstance().getString("Share_with")));
    }
    @Override
    public void Login() {
    	
    }
    

    
    @Override
    public void LogOut() {
    	
    }
    /**
     * Every Games API call here is gated on this; with no signed-in user, scores and achievements
     * are dropped, not queued.
     */
    @Override
    public boolean getSignedIn() {
       return gameHelper.isSignedIn();

    }
    @Override
    public void submitScore(int score, String lid) {

        if(getSignedIn()){

                Games.Leaderboards.submitScore(gameHelper.getApiClient(),lid,score);
            }
    }
  
    /**
     * Opens all leaderboards with request code 1 when signed in; otherwise starts a sign-in and
     * does not open them afterwards.
     */
    @Override
    public void showLeaderBoard() {
    	Log.d("", "show leaderboard");
    	if(getSignedIn()){
            startActivityForResult(Games.Leaderboards.getAllLeaderboardsIntent(gameHelper.getApiClient()),1);
    	}else{
    		signin();
    	}
    }
    /**
     * Same pattern as showLeaderBoard, for the achievements screen.
     */
    @Override
    public void showAchivement() {
    	Log.d("", "show achivement");
    	if(getSignedIn()){
    		startActivityForResult(Games.Achievements.getAchievementsIntent(gameHelper.getApiClient()),1);
    	}else{
    		signin();
    	}
    }

    @Override
    public void onSignInFailed() {
       Toast.makeText(getApplicationContext(), "Cannot Sign in Google Play Services.", Toast.LENGTH_LONG).show();
    }
    @Override
    public void onSignInSucceeded() {
       Toast.makeText(getApplicationContext(), "Sucessfully signed in", Toast.LENGTH_LONG).show();
    }

	@Override
	public void Achivement(String id) {
		if(getSignedIn()){
            Games.Achievements.unlock(gameHelper.getApiClient(),id);

        }
	}
	@Override
	public void Achivement(String id, int count) {
		if(getSignedIn()){
			Games.Achievements.increment(gameHelper.getApiClient(), id, count);
		}
	}
	/**
	 * INVISIBLE hides the banner but keeps its space in the layout; the change is posted to the UI
	 * thread.
	 */
	private void ban(final boolean visiable){
		  runOnUiThread(new Runnable() {
    		public void run() {
    			if(visiable){
                    bannerAdView.setVisibility(View.VISIBLE);
    			}else{
                    bannerAdView.setVisibility(View.INVISIBLE);
    			}
    		}
    	});
	}
	@Override
	public void onDestroy() {
        super.onDestroy();
        // mHelper is cleared after dispose so late purchase and inventory callbacks see null and
        // return early.
        if (mHelper != null) {
            mHelper.dispose();
        }
        mHelper=null;
        if(mInterstitial!=null){
            mInterstitial.destroy();
        }
        if(bannerAdView!=null){
            bannerAdView.destroy();
        }

	}
    @Override
    public void processPurchases() {
        mHelper.queryInventoryAsync(mGotInventoryListener);
    }
    @Override
    public void exit() {
        Log.d("exit", "exit");
        exitApp();
    }


  
    /**
     * Writes unlock flags to the game's preferences after a purchase, flushing after each write.
     * Buying player_3 on a fresh install sets level1 first and then level2; buying player_2 sets
     * only level1. After onDestroy or on failure it shows a toast and changes nothing.
     */
    IabHelper.OnIabPurchaseFinishedListener mPurchaseFinishedListener = new IabHelper.OnIabPurchaseFinishedListener() {
            public void onIabPurchaseFinished(IabResult result, Purchase purchase) {
                if (mHelper == null){

                    Toast.makeText(getApplicationContext(), "Something went wrong.", Toast.LENGTH_LONG).show();
                    return;
                }
                if (result.isFailure()) {
                    Log.d("IAB", "Error purchasing: " + result);
                    Toast.makeText(getApplicationContext(), "Something went wrong.", Toast.LENGTH_LONG).show();

                    return;
                }



                if (purchase.getSku().equals(IAB.SKI_1)) {
                	FixVeriable.data.putBoolean("level1", true);
                               FixVeriable.data.flush();
        	}else if (purchase.getSku().equals(IAB.SKI_2)) {

                if(!FixVeriable.data.getBoolean("level1")){
                    FixVeriable.data.putBoolean("level1", true);
                    FixVeriable.data.flush();
                }
                FixVeriable.data.putBoolean("level2", true);
                FixVeriable.data.flush();

        	}
            }
        };

    @Override
    public void rateme() {
        // Tries the store app through the market scheme; with no app to handle it,
        // ActivityNotFoundException falls through to the web store page.
        Uri uri = Uri.parse("market://details?id=" + getPackageName());
        Intent goToMarket = new Intent(Intent.ACTION_VIEW, uri);

        try{
            startActivity(goToMarket);

        }catch(ActivityNotFoundException e){
            startActivity(new Intent(Intent.ACTION_VIEW,
                    Uri.parse("http://play.google.com/store/apps/details?id=" + getPackageName())));
        }


    }

    @Override
    public void onBannerLoaded(MoPubView banner) {

    }

    

    @Override
    public void onBannerCollapsed(MoPubView banner) {

    }


    @Override
    public void onBannerExpanded(MoPubView banner) {

    }


    @Override
    public void onBannerFailed(MoPubView banner, MoPubErrorCode errorCode) {

    }


    @Override
    public void onBannerClicked(MoPubView banner) {
        // Only clicks are recorded; the other banner callbacks are left empty.
        MyAnanlytics.getInstance().logBannerAdClicked("Banner Clicked");

    }


    /**FULL SCREEEN**/


    @Override
    public void onInterstitialLoaded(MoPubInterstitial interstitial) {

    }

    @Override
    public void onInterstitialFailed(MoPubInterstitial interstitial, MoPubErrorCode errorCode) {
        // Exits only when couter is 0, which ties a failed ad to the exit path.
        if(couter == 0 ){
            exitApp();
        }
    }

    @Override
    public void onInterstitialShown(MoPubInterstitial interstitial) {

        // A new load starts as soon as an ad is shown, so another can be ready for the next call.
        mInterstitial.load();
    }

    @Override
    public void onInterstitialClicked(MoPubInterstitial interstitial) {
        MyAnanlytics.getInstance().logInterstialAdClicked("FullScreen Clicked");

        // With couter at 0, clicking the ad ends the app as well.
        if(couter == 0 ){
            exitApp();
        }
    }

    @Override
    public void onInterstitialDismissed(MoPubInterstitial interstitial) {
        if(couter == 0 ){
            exitApp();
        }
    }

	@Override
	public void counterReset(boolean from) {
        if(from){
            showOrLoadInterstital(AdType.IN);
        }


    }

    @Override
    public void videoAd(int x) {

        try{
            runOnUiThread(new Runnable() {
                public void run() {

                    if(UnityAds.canShow() && UnityAds.canShowAds()) {
                        UnityAds.show();
                    }else{
                        showAdColony();
                    }

                }
            });
        }catch (Exception e){

        }
    }

    /****************************************************
     * UnityAds CallBack
     *****************************************************/
    @Override
    public void onFetchCompleted() {
    }

    @Override
    public void onFetchFailed() {
    }

    @Override
    public void onHide() {

    }

    @Override
    public void onShow() {

    }

    /**
     * Adds one to the shared video count and lets the game check for its reward; if the gameplay
     * screen is showing, it is put into the pause state.
     */
    @Override
    public void onVideoCompleted(String rewardItemKey, boolean skipped) {
        ToyRaceMain.videocount+=1;
        game.checkVideoAd();
        if (game.getScreen() == game.game) {
            game.game.gamepause.pauseClicked();
        }

    }

    @Override
    public void onVideoStarted() {
    }

    /******************************
     * ADCOLONY VIDEO ADS CALL BACK
     *********************************/
    AdColonyVideoAd ad;
    /**
     * Also used by AdColony.configure in onCreate, which runs after field initialization.
     */
    private String adcolonyAppId = "YOUR_ADCOLONY_APP_ID";
    private String adcolonyZoneId = "YOUR_ADCOLONY_ZONE_ID";



    /**
     * Builds a new AdColony ad on each call. The video count rises and the game checks its reward
     * only when the ad was actually shown. If the ad is not ready, nothing is shown and the
     * listener is not used.
     */
    private void showAdColony() {
        ad = new AdColonyVideoAd(adcolonyZoneId).withListener(new AdColonyAdListener() {
            @Override
            public void onAdColonyAdStarted(AdColonyAd adColonyAd) {
            }

            @Override
            public void onAdColonyAdAttemptFinished(AdColonyAd adColonyAd) {
                if (ad.shown()) {
                    Log.d("AdColony", "shown");
                    ToyRaceMain.videocount+=1;
                    game.checkVideoAd();

                } else {
                    Log.d("AdColony", "failed");
                }
            }
        });
        if (ad.isReady()) {
            ad.show();

        }
    }


	@Override
	public void removeAds() {
	}
	/**
	 * Starts the purchase of SKI_2; the result goes to mPurchaseFinishedListener through
	 * onActivityResult.
	 */
	@Override
	public void unlockAll() {
		mHelper.launchPurchaseFlow(this, IAB.SKI_2, RC_REQUEST_2, 
				   mPurchaseFinishedListener, "HANDLE_PAYLOADS"); 
	}

    @Override
    public void facebookShare() {
        try {
            shareLink();
        }catch (Exception e){

        }
    }





    /**
     * Logs which product was consumed; no flags change here.
     */
    IabHelper.OnConsumeFinishedListener consumeListner = new IabHelper.OnConsumeFinishedListener() {
        public void onConsumeFinished(Purchase purchase, IabResult result) {
            Log.d("IAB", "consumed item :" + purchase.getSku());
            if (purchase.getSku().equals(IAB.SKI_1)) {
                Log.d("IAB", "player_2 Consumed");
            }else if(purchase.getSku().equals(IAB.SKI_2)){
                Log.d("IAB", "player_3 Consumed");
            }
        }
    };



    /**
     * Restores unlocks from the owned items at startup. Because of else-if, SKI_2 is checked only
     * when SKI_1 is not owned: owning SKI_2 alone sets carlocked0, carlocked1 and carlocked2 to
     * true, while owning SKI_1 only logs. An IllegalStateException from the helper is caught, and
     * the result built in the catch block is not used.
     */
    IabHelper.QueryInventoryFinishedListener  mGotInventoryListener  = new IabHelper.QueryInventoryFinishedListener() {
        public void onQueryInventoryFinished(IabResult result, Inventory inventory) {

            try {
                if (mHelper == null)
                {
                    return;
                }else if (result.isFailure()) {
                    Log.d("IAB", "query inventory failed");

                }else{
                    Log.d("IAB", "query inventory sucessful");

                    if(inventory.getPurchase(IAB.SKI_1)!=null){

                        Log.d("IAB", "SKI_1");

                    }else if(inventory.getPurchase(IAB.SKI_2)!=null){
                        Log.d("IAB", "SKI_2");

                        for(int i=0;i<3;i++){
                            FixVeriable.data.putBoolean("carlocked"+i, true);
                            FixVeriable.data.flush();
                        }
                    }
                }

            }catch (IllegalStateException e){
                new IabResult(6, "Helper is not setup.");
            }

        }
    };

}
