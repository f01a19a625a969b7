/*
 * Starts the Android launcher through the Device helper and checks what a fresh launch puts in the
 * layout and in the logs. It then steps simulated time to watch the splash hand over to the menu.
 */
package com.allezo.game.speedrace;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowLog;
import org.robolectric.shadows.ShadowToast;

import android.view.View;
import android.widget.RelativeLayout;

import com.google.android.gms.plus.PlusOneButton;
import com.mopub.mobileads.MoPubView;

import device.Device;
import screens.MenuScreen;
import splash.Splash;

@RunWith(RobolectricTestRunner.class)
public class AndroidLauncherTest {

	@Test
	public void launchShowsGameBannerAndHiddenPlusOneThenSplashGivesWayToMenu() throws Exception {
		Device device = new Device();
		RelativeLayout layout = (RelativeLayout) device.view.getParent();
		// The game view comes first, followed by the banner and the plus-one button. The button
		// stays gone while the splash is up.
		assertEquals(3, layout.getChildCount());
		assertEquals(device.view, layout.getChildAt(0));
		assertTrue(layout.getChildAt(1) instanceof MoPubView);
		assertTrue(layout.getChildAt(2) instanceof PlusOneButton);
		assertEquals(View.GONE, layout.getChildAt(2).getVisibility());
		assertTrue(ShadowLog.getLogsForTag("MyAnalytics").stream().anyMatch(l -> l.msg.equals("Session Started")));
		assertEquals("Sucessfully signed in", ShadowToast.getTextOfLatestToast());

		assertTrue(device.game().getScreen() instanceof Splash);
		// Two and a half seconds clears the splash's two-second limit with some margin. Once the
		// menu is showing, the plus-one button turns visible.
		device.seconds(2.5f);
		assertTrue(device.game().getScreen() instanceof MenuScreen);
		assertEquals(View.VISIBLE, layout.getChildAt(2).getVisibility());
	}
}
