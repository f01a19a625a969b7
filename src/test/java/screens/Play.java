package screens;

import java.lang.reflect.Field;

import android.view.KeyEvent;
import android.view.MotionEvent;

import com.badlogic.gdx.Gdx;
import com.badlogic.gdx.math.MathUtils;
import com.badlogic.gdx.math.Vector2;
import com.badlogic.gdx.physics.box2d.Body;
import com.badlogic.gdx.scenes.scene2d.Actor;
import com.allezo.game.hillClimbTruckRacing.ToyRaceMain;
import com.google.android.gms.common.api.GoogleApiClient;
import com.google.example.games.basegameutils.GameHelper;

import device.Device;
import entities.Car;
import gamePlay.FixVeriable;
import gamePlay.Hud;
import otherLink.LanguagesManager;

/** Test helper: launches the game, resets the state that outlives a test, and plays as a player. */
public class Play {
	public static final float GAS_X = Device.WIDTH - Device.HEIGHT / 5 * 2 + Device.HEIGHT / 10,
			BRAKE_X = Device.HEIGHT / 5 + Device.HEIGHT / 10, PEDAL_Y = Device.HEIGHT - Device.HEIGHT / 10;
	public static final float PAUSE_X = Device.WIDTH - Device.WIDTH / 18 / 2 - Device.HEIGHT / 30,
			PAUSE_Y = Device.WIDTH / 18 / 2 + Device.HEIGHT / 30;

	public static Device launch() throws Exception {
		Device device = new Device();
		FixVeriable.data.clear();
		FixVeriable.data.flush();
		FixVeriable.gameState = 0;
		FixVeriable.trail = false;
		FixVeriable.levelNumber = 0;
		FixVeriable.worldnumber = 0;
		FixVeriable.coincollect = 0;
		FixVeriable.starcollect = 0;
		FixVeriable.isvolumeon = true;
		FixVeriable.ismusicon = true;
		ToyRaceMain.videocount = 0;
		Hud.barcount = Hud.borchangCount = 100;
		Field languages = LanguagesManager.class.getDeclaredField("_instance");
		languages.setAccessible(true);
		languages.set(null, null);
		return device;
	}

	/** Reads a field that the game keeps to itself. */
	public static Object field(Object owner, String name) throws Exception {
		Field field = owner.getClass().getDeclaredField(name);
		field.setAccessible(true);
		return field.get(owner);
	}

	/** The Play Games stand-in's session of the local player. */
	public static GoogleApiClient playGames(Device device) throws Exception {
		return ((GameHelper) field(device.activity, "gameHelper")).getApiClient();
	}

	public static Device launchToMenu() throws Exception {
		Device device = launch();
		device.seconds(3.5f);
		return device;
	}

	public static void tap(Device device, Actor actor) throws Exception {
		Vector2 centre = actor.localToStageCoordinates(new Vector2(actor.getWidth() / 2, actor.getHeight() / 2));
		device.tap(centre.x, Device.HEIGHT - centre.y);
	}

	/** Starts a race of the given car on the given level (0 based) as the level select does. */
	public static GamePlay race(Device device, int car, int level) throws Exception {
		ToyRaceMain game = device.game();
		if (!Gdx.files.external("levelScreen.ser").exists()) {
			game.levels.fatchLevelData();
		}
		FixVeriable.currentCar = car;
		FixVeriable.levelNumber = level;
		FixVeriable.gameState = 0;
		game.setScreen(game.game);
		device.frames(1);
		return game.game.gameplay;
	}

	/** Drags across the middle of the screen from one x to another. */
	public static void swipe(Device device, float fromX, float toX) throws Exception {
		float y = Device.HEIGHT / 2;
		device.touch(MotionEvent.ACTION_DOWN, fromX, y);
		device.frames(1);
		device.touch(MotionEvent.ACTION_MOVE, (fromX + toX) / 2, y);
		device.frames(1);
		device.touch(MotionEvent.ACTION_MOVE, toX, y);
		device.frames(1);
		device.touch(MotionEvent.ACTION_UP, toX, y);
		device.seconds(0.3f);
	}

	/** Taps the race's pause button and waits for the pause board to slide in. */
	public static void pause(Device device) throws Exception {
		device.tap(PAUSE_X, PAUSE_Y);
		device.seconds(0.5f);
	}

	public static void holdGas(Device device) {
		device.touch(MotionEvent.ACTION_DOWN, GAS_X, PEDAL_Y);
	}

	public static void release(Device device) {
		device.touch(MotionEvent.ACTION_UP, GAS_X, PEDAL_Y);
	}

	/** Holds gas until the race leaves the playing state or the time runs out. */
	public static void driveToEnd(Device device, float seconds) throws Exception {
		holdGas(device);
		for (int i = 0; i < seconds * 60 && FixVeriable.gameState == FixVeriable.gamePlay; i++) {
			device.frames(1);
		}
		release(device);
	}

	public static void key(Device device, int keyCode, boolean down) {
		device.key(down ? KeyEvent.ACTION_DOWN : KeyEvent.ACTION_UP, keyCode);
	}

	/** Turns the car upside down where it stands, so that its body comes to rest on the ground. */
	public static void flip(Car car) {
		Vector2 centre = car.body.getPosition().cpy();
		for (Body part : new Body[] { car.body, car.wheelleft, car.wheelRight }) {
			Vector2 at = part.getPosition().cpy().sub(centre).rotateRad(MathUtils.PI).add(centre);
			part.setTransform(at.x, at.y + 0.3f, part.getAngle() + MathUtils.PI);
			part.setLinearVelocity(0, 0);
			part.setAngularVelocity(0);
		}
	}

	/** Moves the whole car by dx metres along the track. */
	public static void move(Car car, float dx, float dy) {
		for (Body part : new Body[] { car.body, car.wheelleft, car.wheelRight }) {
			part.setTransform(part.getPosition().x + dx, part.getPosition().y + dy, part.getAngle());
		}
	}
}
