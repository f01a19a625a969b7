/*
 * Drives the launcher's platform hooks through the Device and Play helpers and checks their
 * visible effects. These are view visibility, intents started on the shadow activity, values
 * recorded by the Play Games client, preference flags, toasts and log lines. PaidBilling and
 * FacebookVersions are swapped in or registered by single tests to reach the paid and
 * installed-app branches. Several checks read static game state such as ToyRaceMain.show,
 * videocount and FixVeriable.data, so each test sets up its own launch first.
 */
package com.allezo.game.speedrace;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowActivity;
import org.robolectric.shadows.ShadowBuild;
import org.robolectric.shadows.ShadowLog;
import org.robolectric.shadows.ShadowPackageManager;
import org.robolectric.shadows.ShadowToast;

import android.content.ComponentName;
import android.content.ContentProvider;
import android.content.ContentValues;
import android.content.Context;
import android.content.Intent;
import android.content.IntentFilter;
import android.content.pm.ApplicationInfo;
import android.content.pm.ResolveInfo;
import android.database.Cursor;
import android.database.MatrixCursor;
import android.net.Uri;
import android.view.View;

import com.allezo.game.hillClimbTruckRacing.Assets;
import com.allezo.game.hillClimbTruckRacing.ToyRaceMain;
import com.badlogic.gdx.scenes.scene2d.Actor;
import com.example.mylib.I_Lib;
import com.game.itechno.util.IabHelper;
import com.game.itechno.util.IabResult;
import com.game.itechno.util.Inventory;
import com.game.itechno.util.Purchase;
import com.google.android.gms.common.api.GoogleApiClient;
import com.google.android.gms.games.achievement.Achievements;
import com.google.android.gms.games.leaderboard.Leaderboards;
import com.google.example.games.basegameutils.GameHelper;

import device.Device;
import gamePlay.FixVeriable;
import screens.Play;

@RunWith(RobolectricTestRunner.class)
public class PlatformTest {
	/**
	 * Store page link that is expected both in the shared text and as the data of the rate intent.
	 */
	private static final String STORE = "http://play.google.com/store/apps/details?id=com.allezo.game.hillClimbTruckRacing";

	/** Billing that answers paid: only tests may make a purchase succeed. */
	static class PaidBilling extends IabHelper {
		/**
		 * The key passed to the parent is empty; no call here depends on it.
		 */
		PaidBilling(Context context) {
			super(context, "");
		}

		@Override
		public void launchPurchaseFlow(android.app.Activity activity, String sku, int requestCode,
				OnIabPurchaseFinishedListener listener, String extraData) {
			// Reports success to the listener at once with a purchase for the requested SKU, so no
			// purchase screen is ever started.
			listener.onIabPurchaseFinished(new IabResult(BILLING_RESPONSE_RESULT_OK, "paid"), new Purchase(sku));
		}

		@Override
		public void queryInventoryAsync(QueryInventoryFinishedListener listener) {
			// Only "player_3" counts as owned; every other SKU returns null from the inventory.
			listener.onQueryInventoryFinished(new IabResult(BILLING_RESPONSE_RESULT_OK, "owned"), new Inventory() {
				@Override
				public Purchase getPurchase(String sku) {
					return sku.equals("player_3") ? new Purchase(sku) : null;
				}
			});
		}
	}

	/** The Facebook app's version table, as its PlatformProvider answers it. */
	public static class FacebookVersions extends ContentProvider {
		public boolean onCreate() {
			return true;
		}

		/**
		 * Every query, whatever its uri, projection or selection, returns a new one-column cursor
		 * holding the same eight version rows.
		 */
		public Cursor query(Uri uri, String[] projection, String selection, String[] args, String order) {
			MatrixCursor versions = new MatrixCursor(new String[] { "version" });
			for (int version : new int[] { 20121101, 20130618, 20131107, 20140204, 20140324, 20141028, 20141107, 20141218 }) {
				versions.addRow(new Object[] { version });
			}
			return versions;
		}

		/**
		 * The remaining provider operations do nothing and return null or zero.
		 */
		public String getType(Uri uri) {
			return null;
		}

		public Uri insert(Uri uri, ContentValues values) {
			return null;
		}

		public int delete(Uri uri, String selection, String[] args) {
			return 0;
		}

		public int update(Uri uri, ContentValues values, String selection, String[] args) {
			return 0;
		}
	}

	/**
	 * True when any log line under the tag has exactly this message; a partial match does not
	 * count.
	 */
	private static boolean logged(String tag, String message) {
		return ShadowLog.getLogsForTag(tag).stream().anyMatch(log -> log.msg.equals(message));
	}

	@Test
	public void bannerFollowsTheScreensAndPlusOneShowsOnTheMenuOnly() throws Exception {
		Device device = Play.launchToMenu();
		AndroidLauncher launcher = device.activity;
		assertEquals(View.VISIBLE, launcher.bannerAdView.getVisibility());
		assertEquals(View.VISIBLE, launcher.plusOneButton.getVisibility());
		Play.tap(device, (Actor) Play.field(device.game().menu, "playButton"));
		assertEquals(View.GONE, launcher.plusOneButton.getVisibility());
		Play.race(device, 0, 0);
		device.frames(1);
		assertEquals(View.INVISIBLE, launcher.bannerAdView.getVisibility());
		// Starting a race switches the music from the menu loop to the chosen race track.
		assertTrue(Assets.getInstance().gamebgMusic[FixVeriable.bgsound].isPlaying());
		assertFalse(Assets.getInstance().loopfirst.isPlaying());
		// Clearing show before opening the levels screen checks that the banner stays hidden
		// there; setting it back and returning to the menu brings both views back.
		ToyRaceMain.show = false;
		device.game().setScreen(device.game().levels);
		device.frames(1);
		assertEquals(View.INVISIBLE, launcher.bannerAdView.getVisibility());
		ToyRaceMain.show = true;
		device.game().setScreen(device.game().menu);
		device.frames(1);
		assertEquals(View.VISIBLE, launcher.bannerAdView.getVisibility());
		assertEquals(View.VISIBLE, launcher.plusOneButton.getVisibility());
	}

	@Test
	public void scoresAndAchievementsReachPlayGamesAndSignInComesFirst() throws Exception {
		Device device = Play.launch();
		AndroidLauncher launcher = device.activity;
		GoogleApiClient client = Play.playGames(device);
		launcher.submitScore(120, "board");
		launcher.Achivement("first");
		launcher.Achivement("steps", 3);
		assertEquals(Long.valueOf(120), client.scores.get("board"));
		assertTrue(client.unlocked.contains("first"));
		assertEquals(Integer.valueOf(3), client.steps.get("steps"));

		GameHelper signedOut = new GameHelper(launcher, GameHelper.CLIENT_GAMES);
		signedOut.setup(launcher);
		// gameHelper is private, so reflection swaps in a helper that has been set up but never
		// connected.
		java.lang.reflect.Field helper = AndroidLauncher.class.getDeclaredField("gameHelper");
		helper.setAccessible(true);
		helper.set(launcher, signedOut);
		ShadowActivity activity = shadowOf(launcher);
		launcher.submitScore(500, "board");
		assertNull(signedOut.getApiClient().scores.get("board"));
		launcher.showLeaderBoard();
		assertNull(activity.getNextStartedActivity());
		// After that first leaderboard request the launcher reports signed in, and the next
		// request opens the leaderboard.
		assertTrue(launcher.getSignedIn());
		launcher.showLeaderBoard();
		assertEquals(Leaderboards.ACTION_SHOW, activity.getNextStartedActivity().getAction());
		launcher.showAchivement();
		assertEquals(Achievements.ACTION_SHOW, activity.getNextStartedActivity().getAction());
	}

	@Test
	public void shareFacebookAndRateOpenTheirIntents() throws Exception {
		Device device = Play.launch();
		AndroidLauncher launcher = device.activity;
		ShadowActivity activity = shadowOf(launcher);
		launcher.share();
		Intent chooser = activity.getNextStartedActivity();
		assertEquals(Intent.ACTION_CHOOSER, chooser.getAction());
		assertEquals("Share with", chooser.getStringExtra(Intent.EXTRA_TITLE));
		Intent share = chooser.getParcelableExtra(Intent.EXTRA_INTENT);
		assertEquals("Download this game \n" + STORE, share.getStringExtra(Intent.EXTRA_TEXT));

		launcher.facebookShare();
		assertNull(activity.getNextStartedActivity());
		// The generic brand, the debuggable flag, the registered activity with its intent filter
		// and the version provider together make up the setup under which this test expects the
		// Facebook share intent to start.
		ShadowBuild.setBrand("generic");
		launcher.getApplicationInfo().flags |= ApplicationInfo.FLAG_DEBUGGABLE;
		ShadowPackageManager packages = shadowOf(launcher.getPackageManager());
		ComponentName facebook = new ComponentName("com.facebook.katana", "com.facebook.katana.PlatformActivity");
		packages.addActivityIfNotPresent(facebook);
		IntentFilter platform = new IntentFilter("com.facebook.platform.PLATFORM_ACTIVITY");
		platform.addCategory(Intent.CATEGORY_DEFAULT);
		packages.addIntentFilterForActivity(facebook, platform);
		Robolectric.setupContentProvider(FacebookVersions.class, "com.facebook.katana.provider.PlatformProvider");
		launcher.facebookShare();
		assertEquals("com.facebook.platform.PLATFORM_ACTIVITY", activity.getNextStartedActivity().getAction());

		// With activity checking on, starting an intent that nothing resolves fails, so a browser
		// is registered for the store link before rateme is called.
		shadowOf(launcher.getApplication()).checkActivities(true);
		Intent web = new Intent(Intent.ACTION_VIEW, Uri.parse(STORE));
		ResolveInfo browser = new ResolveInfo();
		browser.activityInfo = new android.content.pm.ActivityInfo();
		browser.activityInfo.packageName = "browser";
		browser.activityInfo.name = "Browser";
		packages.addResolveInfoForIntent(web, browser);
		launcher.rateme();
		assertEquals(STORE, activity.getNextStartedActivity().getDataString());
	}

	@Test
	public void everyFourthRestartShowsThePromoAndEveryEighthAVideo() throws Exception {
		Device device = Play.launchToMenu();
		ShadowActivity activity = shadowOf(device.activity);
		Play.race(device, 0, 0);
		// Drains whatever the race start launched, so the loop sees only intents started by a
		// restart.
		activity.getNextStartedActivity();
		for (int restart = 1; restart <= 8; restart++) {
			Play.pause(device);
			Play.tap(device, (Actor) Play.field(device.game().game.gamepause, "restart"));
			Intent started = activity.getNextStartedActivity();
			if (restart == 4) {
				assertEquals(I_Lib.class.getName(), started.getComponent().getClassName());
				assertEquals("com.allezo.game.hillClimbTruckRacing", started.getStringExtra(I_Lib.appPackageName));
				// By the fourth restart, two ad loads have logged "no fill".
				assertEquals(2, ShadowLog.getLogsForTag("MoPub").stream().filter(l -> l.msg.endsWith("load, no fill")).count());
			} else {
				assertNull(started);
			}
			assertEquals(restart == 8 ? 1 : 0, ToyRaceMain.videocount);
		}
		assertFalse(ToyRaceMain.show);
		assertTrue(FixVeriable.data.getInteger("timeStopAd") > 0);
		assertEquals(View.INVISIBLE, device.activity.bannerAdView.getVisibility());
	}

	@Test
	public void aVideoWatchedFromTheCarChoiceIsRewarded() throws Exception {
		Device device = Play.launchToMenu();
		Play.tap(device, (Actor) Play.field(device.game().menu, "playButton"));
		Play.tap(device, device.game().carchoose.video);
		device.seconds(0.5f);
		Play.tap(device, (Actor) Play.field(Play.field(device.game().carchoose, "popup"), "button"));
		assertTrue(logged("UnityAds", "pretend video played"));
		assertEquals(1, ToyRaceMain.videocount);
		assertTrue(FixVeriable.data.getInteger("timeStopAd") > 0);
		assertEquals(View.INVISIBLE, device.activity.bannerAdView.getVisibility());
	}

	@Test
	public void billingAnswersUnpaidAndOnlyATestMakesItPaid() throws Exception {
		Device device = Play.launch();
		AndroidLauncher launcher = device.activity;
		assertTrue(logged("Billing", "set up"));
		launcher.processPurchases();
		assertFalse(FixVeriable.data.getBoolean("carlocked1"));
		launcher.unlockAll();
		assertEquals("Something went wrong.", ShadowToast.getTextOfLatestToast());
		assertFalse(FixVeriable.data.getBoolean("level2"));

		launcher.mHelper = new PaidBilling(launcher);
		launcher.unlockAll();
		assertTrue(FixVeriable.data.getBoolean("level1"));
		assertTrue(FixVeriable.data.getBoolean("level2"));
		launcher.processPurchases();
		for (int car = 0; car < 3; car++) {
			assertTrue(FixVeriable.data.getBoolean("carlocked" + car));
		}
	}

	@Test
	public void analyticsFollowTheSessionAndLogPromoAndAdClicks() throws Exception {
		Device device = Play.launch();
		AndroidLauncher launcher = device.activity;
		assertTrue(logged("Flurry", "session start"));
		launcher.counterReset(true);
		assertTrue(logged("Flurry", "event InHouseCalled"));
		launcher.onBannerClicked(launcher.bannerAdView);
		assertTrue(logged("Flurry", "event Banner Clicked :Banner Clicked"));
		launcher.onInterstitialClicked(launcher.mInterstitial);
		assertTrue(logged("Flurry", "event Interstial Clicked :FullScreen Clicked"));
		assertFalse(logged("Flurry", "session end"));
		device.finish();
		assertTrue(logged("Flurry", "session end"));
	}
}
