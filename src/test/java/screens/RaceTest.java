/*
 * Plays whole races. The cases cover the first flag reached by tapping through menu, car choice
 * and level select, and the last level. They also cover braking, every car on level 0, every level
 * plus the practice track, and the fuel pickup. Other races start through Play.race, which sets
 * FixVeriable.currentCar and levelNumber and shows the game screen. Gas and brake are touches held
 * at fixed screen points, and the RIGHT and LEFT keys do the same. Results are read from
 * FixVeriable, from the saved LevelMaintain and from the player's Play Games session.
 */
package screens;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertTrue;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

import android.view.MotionEvent;

import com.badlogic.gdx.Input.Keys;

import device.Device;
import entities.Car;
import gamePlay.FixVeriable;
import gamePlay.Hud;
import levelScreen.LevelMaintain;
import levelScreen.LevelScreen;

@RunWith(RobolectricTestRunner.class)
public class RaceTest {

	@Test
	public void raceOnTheFirstLevelFromTheMenuReachesTheFlagAndSavesTheResult() throws Exception {
		Device device = Play.launchToMenu();
		Play.tap(device, device.game().menu.playButton);
		Play.tap(device, device.game().carchoose.bikemainImage[0]);
		assertTrue(device.game().getScreen() instanceof LevelScreen);
		device.frames(1);
		// The level buttons are private to the level screen, so they are read by reflection; index
		// 0 is the first level.
		Play.tap(device, ((com.badlogic.gdx.scenes.scene2d.Actor[]) Play.field(device.game().levels, "button"))[0]);
		assertTrue(device.game().getScreen() instanceof GameMaintain);
		// Levels 1 to 26 are given three stars before the drive; once the first level is cleared,
		// the player's session must then hold ACHIEVEMENT_ID_5.
		for (int level = 1; level < 27; level++) {
			device.game().levels.Updaterating(level, 3);
		}

		// Gas is held for up to 20 seconds, 1200 frames, stopping as soon as the state leaves
		// gamePlay.
		Play.driveToEnd(device, 20);
		assertEquals(FixVeriable.gameUp, FixVeriable.gameState);
		assertEquals(3, FixVeriable.starcollect);
		assertTrue(FixVeriable.coincollect > 0);
		LevelMaintain saved = device.game().levels.getLevelData();
		assertEquals(3, (int) saved.rateing.get(0));
		assertFalse(saved.locked.get(1));
		// The run's coins become highScore0, the first level's best, and reach the leaderboard as
		// a long; GameUp.highscor marks the new best.
		assertEquals(FixVeriable.coincollect, FixVeriable.data.getInteger("highScore0"));
		assertTrue(GameUp.highscor);
		assertEquals(Long.valueOf(FixVeriable.coincollect), Play.playGames(device).scores.get("YOUR_LEADERBOARD_ID"));
		assertTrue(Play.playGames(device).unlocked.contains("ACHIEVEMENT_ID_5"));
		int coins = FixVeriable.coincollect;

		device.seconds(1.5f);
		GameUp up = device.game().game.gameup;
		Play.tap(device, up.next);
		// Next banks the run's coins into totalcoins and starts level 1, whose track holds a body
		// named bridge0.
		assertEquals(coins, FixVeriable.data.getInteger("totalcoins"));
		assertEquals(1, FixVeriable.levelNumber);
		assertEquals(FixVeriable.gamePlay, FixVeriable.gameState);
		assertNotNull(device.game().game.gameplay.perser.getBodies().get("bridge0"));
	}

	@Test
	public void theLastLevelClearsAtItsFlagAndNextStaysOnIt() throws Exception {
		Device device = Play.launchToMenu();
		// Car 4 races level 26, the last of the 27 levels.
		Play.race(device, 4, 26);
		// Gas is pulsed, 0.3 s on and 0.3 s off up to 60 times (36 s), instead of being held down.
		for (int i = 0; i < 60 && FixVeriable.gameState == FixVeriable.gamePlay; i++) {
			Play.holdGas(device);
			device.seconds(0.3f);
			Play.release(device);
			device.seconds(0.3f);
		}
		assertEquals(FixVeriable.gameUp, FixVeriable.gameState);
		// The saved data still lists 27 levels, so clearing the last one adds no further entry.
		assertEquals(27, device.game().levels.getLevelData().locked.size());

		device.seconds(1.5f);
		Play.tap(device, device.game().game.gameup.next);
		device.seconds(0.5f);
		// Next on the last level keeps levelNumber at 26 and leaves the state at gameUp.
		assertEquals(26, FixVeriable.levelNumber);
		assertEquals(FixVeriable.gameUp, FixVeriable.gameState);
	}

	@Test
	public void holdingTheBrakeFromTheStartKeepsTheCarInTheWorld() throws Exception {
		Device device = Play.launchToMenu();
		GamePlay play = Play.race(device, 0, 0);
		// Brake is held from the first frame for 6 seconds; the car must stay above y 1 and not
		// roll back past x -2.
		device.touch(MotionEvent.ACTION_DOWN, Play.BRAKE_X, Play.PEDAL_Y);
		device.seconds(6);
		assertTrue(play.car.body.getPosition().y > 1);
		assertTrue(play.car.body.getPosition().x > -2);
	}

	/**
	 * A braking car has Car.brake set and the left wheel joint's motor on with a positive speed.
	 */
	private static void assertBraking(GamePlay play) {
		assertTrue(Car.brake);
		assertTrue(play.car.leftJoint.isMotorEnabled());
		assertTrue(play.car.leftJoint.getMotorSpeed() > 0);
	}

	@Test
	public void everyVehicleDrivesOnGasAndBrakesOnBrakeOrKeys() throws Exception {
		Device device = Play.launchToMenu();
		// Cars 0 to 13 each race on level 0, and each race is disposed at the end of its turn.
		for (int car = 0; car < 14; car++) {
			GamePlay play = Play.race(device, car, 0);
			device.seconds(0.5f);
			float start = play.car.body.getPosition().x;
			Play.holdGas(device);
			device.seconds(1.5f);
			Play.release(device);
			assertTrue("car " + car + " moves on gas", play.car.body.getPosition().x > start + 0.3f);
			// Fuel in Hud.borchangCount starts at 100 after launch and must fall while gas is
			// held.
			assertTrue(Hud.borchangCount < 100);

			device.touch(MotionEvent.ACTION_DOWN, Play.BRAKE_X, Play.PEDAL_Y);
			device.frames(2);
			assertBraking(play);
			device.touch(MotionEvent.ACTION_UP, Play.BRAKE_X, Play.PEDAL_Y);
			device.frames(1);
			// Lifting the brake turns the left joint's motor off again.
			assertFalse(play.car.leftJoint.isMotorEnabled());

			float before = play.car.body.getPosition().x;
			Play.key(device, Keys.RIGHT, true);
			device.seconds(1.5f);
			Play.key(device, Keys.RIGHT, false);
			assertTrue("car " + car + " moves on RIGHT", play.car.body.getPosition().x > before + 0.3f);
			Play.key(device, Keys.LEFT, true);
			device.frames(2);
			assertBraking(play);
			Play.key(device, Keys.LEFT, false);
			play.dispose();
		}
	}

	@Test
	public void everyLevelAndThePracticeTrackRunInTheirWorld() throws Exception {
		Device device = Play.launchToMenu();
		// Indices 0 to 26 are the levels and 27 is the practice track, run with trail set on level
		// 0. level / 9 % 3 sends levels 0–8 to world 0, 9–17 to world 1 and 18–26 to world 2,
		// while 27 gives 3 % 3 = 0.
		for (int level = 0; level <= 27; level++) {
			FixVeriable.trail = level == 27;
			FixVeriable.worldnumber = level / 9 % 3;
			GamePlay play = Play.race(device, 0, level % 27);
			Play.holdGas(device);
			device.seconds(1);
			Play.release(device);
			assertEquals("level " + level, FixVeriable.gamePlay, FixVeriable.gameState);
			// After a second of gas the car must pass x 1.8, just ahead of its start near 1.5.
			assertTrue(play.car.body.getPosition().x > 1.8f);
			play.dispose();
		}
	}

	@Test
	public void lowFuelBringsAPetrolPickupThatRefills() throws Exception {
		Device device = Play.launchToMenu();
		GamePlay play = Play.race(device, 0, 0);
		// Fuel at 15 of 100 must bring exactly one petrol pickup within 600 frames of gas. Driving
		// on for up to 900 frames must then refill it to exactly 100.
		Hud.borchangCount = 15;
		Play.holdGas(device);
		for (int i = 0; i < 600 && play.petrol.size == 0; i++) {
			device.frames(1);
		}
		assertEquals(1, play.petrol.size);
		for (int i = 0; i < 900 && Hud.borchangCount < 100; i++) {
			device.frames(1);
		}
		assertEquals(100, Hud.borchangCount, 0);
	}
}
