/*
 * Drives the car choice screen reached from the menu's play button. Swipes step
 * FixVeriable.currentCar, and the video button slides a popup in and out. Buy and upgrade spend
 * the totalcoins kept in FixVeriable.data, a car image leads to the level screen, and a practice
 * button goes straight into a race. All of this state is static or saved in preferences, so each
 * test begins with Play.launchToMenu, which clears it.
 */
package screens;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowLooper;
import org.robolectric.shadows.ShadowToast;
import org.robolectric.shadows.ShadowVibrator;

import android.content.Context;
import android.os.Vibrator;

import device.Device;
import gamePlay.FixVeriable;
import levelScreen.LevelScreen;

@RunWith(RobolectricTestRunner.class)
public class ChooseCarTest {

	@Test
	public void swipeBuyUpgradePracticeAndLeave() throws Exception {
		Device device = Play.launchToMenu();
		Play.tap(device, device.game().menu.playButton);
		ChooseCar choose = device.game().carchoose;
		ShadowVibrator vibrator = shadowOf((Vibrator) device.activity.getSystemService(Context.VIBRATOR_SERVICE));

		// A drag from x 600 to x 200 moves to the next car; the drag from 200 to 600 moves back.
		Play.swipe(device, 600, 200);
		assertEquals(1, FixVeriable.currentCar);
		Play.swipe(device, 200, 600);
		assertEquals(0, FixVeriable.currentCar);

		Play.tap(device, choose.video);
		device.seconds(0.5f);
		// Half a second after the tap the popup board sits flush against the right edge, within
		// one pixel.
		assertEquals(Device.WIDTH - choose.popup.bord.getWidth(), choose.popup.bord.getX(), 1);
		Play.tap(device, choose.popup.cross);
		device.seconds(0.5f);
		assertTrue(choose.popup.bord.getX() > Device.WIDTH);
		assertTrue(choose.video.getX() < Device.WIDTH);

		Play.swipe(device, 600, 200);
		// With exactly 120000 coins the buy is refused and only the 300 ms vibration follows. The
		// later buy with 120001 leaves 1 coin, so the price is 120000 and the balance has to
		// exceed it.
		FixVeriable.data.putInteger("totalcoins", 120000);
		FixVeriable.data.flush();
		Play.tap(device, choose.buy);
		assertFalse(FixVeriable.data.getBoolean("carlocked1"));
		assertEquals(300, vibrator.getMilliseconds());
		FixVeriable.data.putInteger("totalcoins", 120001);
		FixVeriable.data.flush();
		Thread.sleep(450); // a second tap as quick as the first would count as a double tap
		Play.tap(device, choose.buy);
		assertTrue(FixVeriable.data.getBoolean("carlocked1"));
		assertEquals(1, FixVeriable.data.getInteger("totalcoins"));

		FixVeriable.data.putInteger("totalcoins", 10000);
		FixVeriable.data.flush();
		// Four upgrade taps with 10000 coins raise the level to 4 but take only three charges:
		// 1600, 1700 and 1800, which leaves 4900.
		for (int tap = 0; tap < 4; tap++) {
			Play.tap(device, choose.upgrade);
		}
		assertEquals(4, FixVeriable.data.getInteger("carNumberhillclimb1"));
		assertEquals(10000 - 1600 - 1700 - 1800, FixVeriable.data.getInteger("totalcoins"));
		assertEquals(300, vibrator.getMilliseconds());

		Play.tap(device, choose.bikemainImage[1]);
		assertTrue(device.game().getScreen() instanceof LevelScreen);
		// Returning by setScreen and playing a frame puts the choice screen back before home is
		// tapped.
		device.game().setScreen(choose);
		device.frames(1);
		Play.tap(device, choose.home);
		assertTrue(device.game().getScreen() instanceof MenuScreen);

		device.seconds(1.5f);
		Play.tap(device, device.game().menu.playButton);
		// Fifteen swipes stop at index 14, the last car, so swiping does not wrap past the end.
		for (int car = 0; car < 15; car++) {
			Play.swipe(device, 600, 200);
		}
		assertEquals(14, FixVeriable.currentCar);
		Play.tap(device, choose.bikemainImage[14]);
		// The toast is posted to the main thread, so the looper has to idle before its text can be
		// read.
		ShadowLooper.idleMainLooper();
		assertEquals("Something went wrong.", ShadowToast.getTextOfLatestToast());
		assertFalse(FixVeriable.data.getBoolean("carlocked2"));

		// One swipe back reaches car 13. Its practice button starts a race with trail set and
		// keeps that car.
		Play.swipe(device, 200, 600);
		Play.tap(device, choose.practices[13]);
		assertTrue(device.game().getScreen() instanceof GameMaintain);
		assertTrue(FixVeriable.trail);
		assertEquals(13, FixVeriable.currentCar);
	}

	@Test
	public void aPracticeRunBeforeAnyLevelSelectClearsItsFlag() throws Exception {
		Device device = Play.launchToMenu();
		Play.tap(device, device.game().menu.playButton);
		Play.tap(device, device.game().carchoose.practices[0]);
		GamePlay play = device.game().game.gameplay;
		// Moving by 12 minus the current x puts the car at x 12, so a short drive within 10
		// seconds reaches the flag even though no level was chosen first.
		Play.move(play.car, 12 - play.car.body.getPosition().x, 0.05f);
		Play.driveToEnd(device, 10);
		assertEquals(FixVeriable.gameUp, FixVeriable.gameState);
	}
}
