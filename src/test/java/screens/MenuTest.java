/*
 * Drives the main menu. The sound and music buttons each swap with a mute twin and flip the
 * FixVeriable flags. The achievement, leaderboard and link buttons start activities, and the back
 * key opens and closes the exit dialog, whose rate button opens the store page. The back helper
 * presses and lifts the key a frame apart, then waits 0.3 s for the dialog to settle.
 */
package screens;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowActivity;

import android.content.Intent;
import android.view.KeyEvent;

import com.badlogic.gdx.scenes.scene2d.Actor;
import com.google.android.gms.games.achievement.Achievements;
import com.google.android.gms.games.leaderboard.Leaderboards;

import device.Device;
import gamePlay.FixVeriable;

@RunWith(RobolectricTestRunner.class)
public class MenuTest {

	private static void back(Device device) throws Exception {
		device.key(KeyEvent.ACTION_DOWN, KeyEvent.KEYCODE_BACK);
		device.frames(1);
		device.key(KeyEvent.ACTION_UP, KeyEvent.KEYCODE_BACK);
		device.seconds(0.3f);
	}

	@Test
	public void switchesLinksAndTheExitDialogWork() throws Exception {
		Device device = Play.launchToMenu();
		MenuScreen menu = device.game().menu;
		ShadowActivity activity = shadowOf(device.activity);
		// The music button has no actions left running, so the menu's entry movement is over
		// before the first tap.
		assertEquals(0, menu.musicOn.getActions().size);

		Play.tap(device, menu.volumeButtonOn);
		assertFalse(FixVeriable.isvolumeon);
		assertTrue(menu.muteButtonOn.isVisible());
		Play.tap(device, menu.muteButtonOn);
		assertTrue(FixVeriable.isvolumeon);
		assertFalse(menu.muteButtonOn.isVisible());
		Play.tap(device, menu.musicOn);
		assertFalse(FixVeriable.ismusicon);
		assertTrue(menu.mutemusicOn.isVisible());
		Play.tap(device, menu.mutemusicOn);
		assertTrue(FixVeriable.ismusicon);

		Play.tap(device, menu.achivement);
		assertEquals(Achievements.ACTION_SHOW, activity.getNextStartedActivity().getAction());
		Play.tap(device, menu.leaderboard);
		assertEquals(Leaderboards.ACTION_SHOW, activity.getNextStartedActivity().getAction());
		Play.tap(device, menu.twitter);
		// The link activity is only on record after one more frame.
		device.frames(1);
		assertEquals("https://twitter.com/ExampleStudio", activity.getNextStartedActivity().getDataString());
		Play.tap(device, menu.facebookButton);
		// This button must leave the game on the menu screen.
		assertTrue(device.game().getScreen() instanceof MenuScreen);

		back(device);
		assertEquals(MenuScreen.exitState, MenuScreen.state);
		// rateme is private to the exit dialog, so Play.field reads it by reflection.
		Play.tap(device, (Actor) Play.field(menu.exit, "rateme"));
		Intent rate = activity.getNextStartedActivity();
		assertEquals(Intent.ACTION_VIEW, rate.getAction());
		assertEquals("market://details?id=com.allezo.game.hillClimbTruckRacing", rate.getDataString());
		// A second back press closes the dialog and returns the menu state to normalState.
		back(device);
		assertEquals(MenuScreen.normalState, MenuScreen.state);

		Play.tap(device, menu.playButton);
		assertTrue(device.game().getScreen() instanceof ChooseCar);
	}
}
