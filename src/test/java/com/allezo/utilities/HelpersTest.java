/*
 * Checks that the helpers in this package and their counterparts in the utilities package behave
 * the same. It covers the stored video ad counter, random numbers within inclusive bounds, and
 * screen-size classing. That classing is cached in a static deviceSize field, which the screen
 * helper clears before each new display.
 */
package com.allezo.utilities;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import java.util.HashSet;
import java.util.Set;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowDisplay;

import android.app.Activity;
import android.content.Context;

@RunWith(RobolectricTestRunner.class)
public class HelpersTest {

	@Test
	public void videoAdCounterAddsResetsToOneAndStartsAtZeroInBothPackages() {
		Context context = RuntimeEnvironment.getApplication();
		MyPreferences preferences = MyPreferences.getInstance();
		// The counter starts at 0 and each set call adds to it, so 2 then 3 gives 5. A reset
		// leaves it at 1, not 0.
		assertEquals(0, preferences.getVideoAdCounter(context));
		preferences.setVideoAdCounter(2, context);
		preferences.setVideoAdCounter(3, context);
		assertEquals(5, preferences.getVideoAdCounter(context));
		preferences.resetVideoAdCounter(context);
		assertEquals(1, preferences.getVideoAdCounter(context));

		// The adCountVideo preferences are cleared before the second helper's run, which expects
		// to start again from zero.
		context.getSharedPreferences("adCountVideo", 0).edit().clear().commit();
		utilities.MyPreferences other = utilities.MyPreferences.getInstance();
		assertEquals(0, other.getVideoAdCounter(context));
		other.setVideoAdCounter(2, context);
		other.setVideoAdCounter(3, context);
		assertEquals(5, other.getVideoAdCounter(context));
		other.resetVideoAdCounter(context);
		assertEquals(1, other.getVideoAdCounter(context));
	}

	@Test
	public void randomNumbersStayWithinTheirInclusiveBounds() {
		Set<Integer> seen = new HashSet<Integer>(), seenOther = new HashSet<Integer>();
		// With 300 draws per helper, the chance that any one of the three values never shows up is
		// about 3 × (2/3)^300, so a missing value points at the bounds rather than at luck.
		for (int i = 0; i < 300; i++) {
			seen.add(UtilityClass.getInstance().getRandomNos(3, 5));
			seenOther.add(utilities.UtilityClass.getInstance().getRandomNos(3, 5));
		}
		assertEquals(Set.of(3, 4, 5), seen);
		assertEquals(Set.of(3, 4, 5), seenOther);
	}

	/**
	 * Sets the display's pixel size and dpi, clears both size caches, and builds a new activity
	 * that sees the new display.
	 */
	private static Activity screen(int width, int height, float dpi) {
		ShadowDisplay display = shadowOf(ShadowDisplay.getDefaultDisplay());
		display.setWidth(width);
		display.setHeight(height);
		display.setXdpi(dpi);
		display.setYdpi(dpi);
		UtilityClass.deviceSize = null;
		utilities.UtilityClass.deviceSize = null;
		return Robolectric.buildActivity(Activity.class).setup().get();
	}

	@Test
	public void screensAreClassedByTheirDiagonal() {
		// At 300 dpi, 1600×2560 measures about 5.33 by 8.53 inches, a diagonal of about 10.1. At
		// 300 dpi, 1200×1920 gives about 7.5. At 480 dpi, 1080×1920 gives about 4.6.
		Activity tablet = screen(1600, 2560, 300);
		assertEquals(UtilityClass.DEVICE_SIZE.DEVICE_10, UtilityClass.getInstance().getScreenresolution(tablet));
		assertEquals(utilities.UtilityClass.DEVICE_SIZE.DEVICE_10, utilities.UtilityClass.getInstance().getScreenresolution(tablet));
		Activity small = screen(1200, 1920, 300);
		assertEquals(UtilityClass.DEVICE_SIZE.DEVICE_7, UtilityClass.getInstance().getScreenresolution(small));
		assertEquals(utilities.UtilityClass.DEVICE_SIZE.DEVICE_7, utilities.UtilityClass.getInstance().getScreenresolution(small));
		Activity phone = screen(1080, 1920, 480);
		assertEquals(UtilityClass.DEVICE_SIZE.DEVICE_4, UtilityClass.getInstance().getScreenresolution(phone));
		assertEquals(utilities.UtilityClass.DEVICE_SIZE.DEVICE_4, utilities.UtilityClass.getInstance().getScreenresolution(phone));
		// Asking again with the tablet, without clearing the cache, still gives the phone's
		// DEVICE_4, which shows the first result is kept.
		assertTrue(UtilityClass.getInstance().getScreenresolution(tablet) == UtilityClass.DEVICE_SIZE.DEVICE_4);
		// Clears both caches so later tests do not inherit the phone's size.
		UtilityClass.deviceSize = null;
		utilities.UtilityClass.deviceSize = null;
	}
}
