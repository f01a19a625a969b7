/*
 * Runs the promo activity I_Lib against a LinkPage server whose address is passed in a system
 * property. That server maps this app's package to a promoted link. The tests cover the link fetch
 * into the static gameLink, the random background image, the close and image buttons, the cases
 * that keep the activity up, and the immediate finish when there is no network.
 */
package com.example.mylib;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import java.util.Arrays;
import java.util.Collections;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.shadows.ShadowLooper;
import org.robolectric.shadows.ShadowPausedAsyncTask;

import android.content.Context;
import android.content.Intent;
import android.net.ConnectivityManager;

import linkpage.LinkPage;

@RunWith(RobolectricTestRunner.class)
public class I_LibTest {
	private static final String PACKAGE = "com.allezo.game.hillClimbTruckRacing";
	private static final String PROMOTED = "https://games.example/promoted";

	/**
	 * Builds the promo with the package extra it looks its link up by, and runs it through create,
	 * start and resume.
	 */
	private static ActivityController<I_Lib> start() {
		Intent intent = new Intent(org.robolectric.RuntimeEnvironment.getApplication(), I_Lib.class);
		intent.putExtra(I_Lib.appPackageName, PACKAGE);
		return Robolectric.buildActivity(I_Lib.class, intent).setup();
	}

	@Test
	public void promoFetchesThisAppsLinkShowsAnImageAndClosesOrOpensIt() throws Exception {
		// The server is closed by the try block, and the property is cleared in finally so later
		// tests do not reach a closed server.
		try (LinkPage page = new LinkPage(Collections.singletonMap(PACKAGE, PROMOTED))) {
			System.setProperty(I_Lib.LINK_PAGE_SETTING, page.url());
			// Clearing the static link lets the wait loop notice a fresh fetch.
			I_Lib.gameLink = "";
			ActivityController<I_Lib> promo = start();
			// Polls up to 100 times at 50 ms, about five seconds in all, and idles the main looper
			// each round so results posted from the fetch get delivered.
			for (int wait = 0; wait < 100 && !I_Lib.gameLink.equals(PROMOTED); wait++) {
				Thread.sleep(50);
				ShadowLooper.idleMainLooper();
			}
			assertEquals(PROMOTED, I_Lib.gameLink);
			int image = shadowOf(promo.get().findViewById(R.id.rLayout).getBackground()).getCreatedFromResId();
			assertTrue(Arrays.asList(R.drawable.style_link_image_1, R.drawable.style_link_image_2,
					R.drawable.style_link_image_3).contains(image));
			promo.get().findViewById(R.id.onClose).performClick();
			assertTrue(promo.get().isFinishing());

			// gameLink is static and already holds the link, so the image can be clicked on a new
			// promo right away.
			promo = start();
			promo.get().findViewById(R.id.imageButton1).performClick();
			Intent browser = shadowOf(promo.get()).getNextStartedActivity();
			assertEquals(Intent.ACTION_VIEW, browser.getAction());
			assertEquals(PROMOTED, browser.getDataString());
			assertFalse(promo.get().isFinishing());
			// Opening the link does not finish the promo by itself; it finishes on the next resume
			// after the pause.
			promo.pause().resume();
			assertTrue(promo.get().isFinishing());
		} finally {
			System.clearProperty(I_Lib.LINK_PAGE_SETTING);
		}
	}

	@Test
	public void promoWithoutItsExtraOrWithNoAppForItsLinkStaysUp() throws Exception {
		// Runs async tasks inline, so the link is already fetched when start returns and no
		// polling is needed.
		ShadowPausedAsyncTask.overrideExecutor(Runnable::run);
		try (LinkPage page = new LinkPage(Collections.singletonMap(PACKAGE, PROMOTED))) {
			System.setProperty(I_Lib.LINK_PAGE_SETTING, page.url());
			I_Lib.gameLink = "";
			// A promo started without the package extra stays up.
			assertFalse(Robolectric.buildActivity(I_Lib.class).setup().get().isFinishing());
			ActivityController<I_Lib> promo = start();
			assertEquals(PROMOTED, I_Lib.gameLink);
			// With activity checking on and no browser registered, the view intent from the image
			// finds no handler, and the promo still stays up.
			shadowOf(org.robolectric.RuntimeEnvironment.getApplication()).checkActivities(true);
			promo.get().findViewById(R.id.imageButton1).performClick();
			assertFalse(promo.get().isFinishing());
		} finally {
			System.clearProperty(I_Lib.LINK_PAGE_SETTING);
		}
	}

	@Test
	public void promoFinishesAtOnceWithNoNetwork() {
		ConnectivityManager connectivity = (ConnectivityManager) org.robolectric.RuntimeEnvironment.getApplication()
				.getSystemService(Context.CONNECTIVITY_SERVICE);
		// With no active network, the promo finishes during setup.
		shadowOf(connectivity).setActiveNetworkInfo(null);
		assertTrue(start().get().isFinishing());
	}
}
