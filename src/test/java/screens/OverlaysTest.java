/*
 * Covers the overlays that end or interrupt a race: pause, game over and level cleared. crash
 * turns the car over and plays frames until the state leaves gamePlay, then expects gameOver and
 * waits for the board. reachFlag puts the car at x 11.5 and holds gas until the state reaches
 * gameUp. Coins set by hand in FixVeriable.coincollect must land in the saved totalcoins when a
 * run ends by a crash, by a level-cleared button or by a resize.
 */
package screens;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotEquals;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertTrue;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

import com.allezo.game.hillClimbTruckRacing.Assets;
import com.badlogic.gdx.Gdx;
import com.badlogic.gdx.graphics.Texture;

import device.Device;
import gamePlay.FixVeriable;
import levelScreen.LevelScreen;

@RunWith(RobolectricTestRunner.class)
public class OverlaysTest {

	/**
	 * The 300-frame cap, five seconds, stops a car that never comes to rest from hanging the test.
	 * The 1.2 s wait lets the board arrive before its buttons are tapped.
	 */
	private static void crash(Device device, GamePlay play) throws Exception {
		Play.flip(play.car);
		for (int i = 0; i < 300 && FixVeriable.gameState == FixVeriable.gamePlay; i++) {
			device.frames(1);
		}
		assertEquals(FixVeriable.gameOver, FixVeriable.gameState);
		device.seconds(1.2f);
	}

	private static void reachFlag(Device device, GamePlay play) throws Exception {
		// Shifting by 11.5 minus the current x puts the car at x 11.5 however far it has already
		// driven.
		Play.move(play.car, 11.5f - play.car.body.getPosition().x, 0.05f);
		Play.driveToEnd(device, 10);
		assertEquals(FixVeriable.gameUp, FixVeriable.gameState);
		device.seconds(1.5f);
	}

	@Test
	public void pauseStopsTheWorldAndItsButtonsResumeRestartOrLeave() throws Exception {
		Device device = Play.launchToMenu();
		GamePlay play = Play.race(device, 0, 0);
		Play.holdGas(device);
		device.seconds(1);
		Play.release(device);
		// The tap goes to the pause point directly, rather than through Play.pause, so the state
		// is checked at once, before the board slides in.
		device.tap(Play.PAUSE_X, Play.PAUSE_Y);
		assertEquals(FixVeriable.gamePause, FixVeriable.gameState);
		float x = play.car.body.getPosition().x;
		device.seconds(0.5f);
		// A delta of 0 demands that the paused world moves the car not at all over half a second.
		assertEquals(x, play.car.body.getPosition().x, 0);

		GamePause pause = device.game().game.gamepause;
		Play.tap(device, pause.resume);
		device.frames(1);
		assertEquals(FixVeriable.gamePlay, FixVeriable.gameState);
		// Resuming plays the current world's background music, indexed by worldnumber, and stops
		// loopfirst.
		assertTrue(Assets.getInstance().gamebgMusic[FixVeriable.worldnumber].isPlaying());
		assertFalse(Assets.getInstance().loopfirst.isPlaying());
		device.seconds(0.5f);
		assertNotEquals(x, play.car.body.getPosition().x);

		Play.pause(device);
		int textures = Texture.getNumManagedTextures();
		Play.tap(device, pause.restart);
		// Restart must not load textures again: the managed texture count stays the same, and the
		// car is back near its start x of 1.5.
		assertEquals(textures, Texture.getNumManagedTextures());
		assertEquals(FixVeriable.gamePlay, FixVeriable.gameState);
		assertEquals(1.5f, play.car.body.getPosition().x, 0.1f);

		Play.pause(device);
		Play.tap(device, pause.menu);
		assertTrue(device.game().getScreen() instanceof MenuScreen);
	}

	@Test
	public void aCrashEndsTheRunWithAScreenshotAndKeepsTheCoins() throws Exception {
		Device device = Play.launchToMenu();
		GamePlay play = Play.race(device, 0, 0);
		device.seconds(0.5f);
		// 25 coins set by hand must move into totalcoins, which launch cleared, and coincollect
		// must drop to 0.
		FixVeriable.coincollect = 25;
		crash(device, play);
		assertTrue(Gdx.files.external("screenshot1.png").exists());
		assertNotNull(GameOver.screenshot.getDrawable());
		assertEquals(25, FixVeriable.data.getInteger("totalcoins"));
		assertEquals(0, FixVeriable.coincollect);

		GameOver over = device.game().game.gameover;
		Play.tap(device, over.restart);
		assertEquals(FixVeriable.gamePlay, FixVeriable.gameState);
		assertEquals(1.5f, play.car.body.getPosition().x, 0.1f);
		device.seconds(0.5f);
		crash(device, play);
		Play.tap(device, over.menu);
		assertTrue(device.game().getScreen() instanceof MenuScreen);
	}

	@Test
	public void levelClearedButtonsRestartOrLeaveToLevelsOrFromPracticeToMenu() throws Exception {
		Device device = Play.launchToMenu();
		GamePlay play = Play.race(device, 0, 0);
		GameUp up = device.game().game.gameup;
		reachFlag(device, play);
		device.seconds(1.5f);
		// Once the board has no running actions it has stopped moving, so its buttons can be
		// tapped where they rest.
		assertEquals(0, up.bord.getActions().size);
		FixVeriable.coincollect = 25;
		Play.tap(device, up.restart);
		assertEquals(25, FixVeriable.data.getInteger("totalcoins"));
		assertEquals(FixVeriable.gamePlay, FixVeriable.gameState);
		// Restart replays level 0 rather than going on to the next level.
		assertEquals(0, FixVeriable.levelNumber);
		assertEquals(1.5f, play.car.body.getPosition().x, 0.1f);

		reachFlag(device, play);
		FixVeriable.coincollect = 15;
		Play.tap(device, up.menu);
		// 25 banked by the restart plus 15 now gives 40. Outside practice, this button leads to
		// the level screen.
		assertEquals(40, FixVeriable.data.getInteger("totalcoins"));
		assertTrue(device.game().getScreen() instanceof LevelScreen);

		// With trail set, as in a practice run, the same button leads to the menu instead.
		FixVeriable.trail = true;
		play = Play.race(device, 0, 0);
		reachFlag(device, play);
		Play.tap(device, up.menu);
		assertTrue(device.game().getScreen() instanceof MenuScreen);

		play = Play.race(device, 0, 0);
		reachFlag(device, play);
		int total = FixVeriable.data.getInteger("totalcoins");
		FixVeriable.coincollect = 5;
		// A resize while the level-cleared board is showing banks the 5 coins and shows the menu.
		device.game().resize(Device.WIDTH, Device.HEIGHT);
		assertEquals(total + 5, FixVeriable.data.getInteger("totalcoins"));
		assertTrue(device.game().getScreen() instanceof MenuScreen);
	}
}
