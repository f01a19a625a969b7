/*
 * Checks the contact listener myContacts, the car stats that FixVeriable.regenrate derives, the
 * race bodies that change state, and the switches for sound and music. Contacts are built by hand
 * from fixtures in a separate world, each tagged with string user data, so a rule can be triggered
 * without the car touching anything. Most checks read the static state in FixVeriable that the
 * listener and the race write to.
 */
package gamePlay;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

import com.badlogic.gdx.math.Vector2;
import com.badlogic.gdx.physics.box2d.Body;
import com.badlogic.gdx.physics.box2d.BodyDef;
import com.badlogic.gdx.physics.box2d.BodyDef.BodyType;
import com.badlogic.gdx.physics.box2d.CircleShape;
import com.badlogic.gdx.physics.box2d.Contact;
import com.badlogic.gdx.physics.box2d.Fixture;
import com.badlogic.gdx.physics.box2d.World;
import com.allezo.game.hillClimbTruckRacing.Assets;

import device.Device;
import screens.GamePlay;
import screens.Play;

@RunWith(RobolectricTestRunner.class)
public class RaceRulesTest {
	/**
	 * A gravity-free world without sleeping that only holds the hand-made fixtures.
	 */
	private final World world = new World(new Vector2(), false);

	/**
	 * Each call adds a new body with one small circle fixture. The shape can be disposed right
	 * after createFixture, because Box2D copies it into the fixture.
	 */
	private Fixture fixture(String userData) {
		CircleShape shape = new CircleShape();
		shape.setRadius(0.1f);
		Fixture fixture = world.createBody(new BodyDef()).createFixture(shape, 1);
		shape.dispose();
		fixture.setUserData(userData);
		return fixture;
	}

	private Contact contact(String a, String b) {
		Fixture fixtureA = fixture(a), fixtureB = fixture(b);
		// The anonymous contact answers its two fixtures and a zero tangent speed from these
		// fields, in whichever order the test passes the tags.
		return new Contact(world, 0) {
			public Fixture getFixtureA() {
				return fixtureA;
			}

			public Fixture getFixtureB() {
				return fixtureB;
			}

			public float getTangentSpeed() {
				return 0;
			}
		};
	}

	@Test
	public void contactsReadTheBridgeDigitToggleParticlesAndCountStoneHits() throws Exception {
		Device device = Play.launchToMenu();
		Play.race(device, 0, 0);
		myContacts contacts = new myContacts(device.game());
		FixVeriable.isbreak = 0;
		// The digit after "bridg" becomes the bridge number whichever fixture carries it. Starting
		// from 0, two bridge contacts leave isbreak at 2.
		contacts.beginContact(contact("bridg3", "wheelleft"));
		assertEquals(3, FixVeriable.bridgeNumber);
		contacts.beginContact(contact("wheelleft", "bridg7"));
		assertEquals(7, FixVeriable.bridgeNumber);
		assertEquals(2, FixVeriable.isbreak);

		// Contact with the path switches particles on when it begins and off when it ends.
		contacts.beginContact(contact("path", "wheelleft"));
		assertTrue(FixVeriable.particelon);
		contacts.endContact(contact("wheelleft", "path"));
		assertFalse(FixVeriable.particelon);

		// Ten stone hits on the body set startTime and store a count of 10 without the
		// achievement. The eleventh hit, with the fixtures in reverse order, unlocks it.
		for (int hit = 1; hit <= 10; hit++) {
			contacts.beginContact(contact("stone", "body"));
		}
		assertTrue(FixVeriable.startTime);
		assertEquals(10, FixVeriable.data.getInteger("stone"));
		assertFalse(Play.playGames(device).unlocked.contains("YOUR_STONE_ACHIEVEMENT_ID"));
		contacts.beginContact(contact("body", "stone"));
		assertTrue(Play.playGames(device).unlocked.contains("YOUR_STONE_ACHIEVEMENT_ID"));
	}

	@Test
	public void theFlagIsReachedByTheRightWheelOrTheBodyObject() throws Exception {
		Device device = Play.launchToMenu();
		Play.race(device, 0, 0);
		myContacts contacts = new myContacts(device.game());
		// The left wheel touching the flag leaves the race running. The right wheel or the body
		// object ends the level.
		contacts.beginContact(contact("levelup", "wheelleft"));
		assertEquals(FixVeriable.gamePlay, FixVeriable.gameState);
		contacts.beginContact(contact("wheelRight", "levelup"));
		assertEquals(FixVeriable.gameUp, FixVeriable.gameState);
		// Puts the state back so the body object's contact is tested on its own.
		FixVeriable.gameState = FixVeriable.gamePlay;
		contacts.beginContact(contact("levelup", "bodyobj"));
		assertEquals(FixVeriable.gameUp, FixVeriable.gameState);
	}

	@Test
	public void statsFollowTheCarAndItsUpgradeLevel() throws Exception {
		Play.launch();
		FixVeriable.currentCar = 0;
		FixVeriable.regenrate();
		assertEquals(20, FixVeriable.bodyDensity, 0);
		assertEquals(0, FixVeriable.forceInCenter, 0);
		FixVeriable.currentCar = 1;
		FixVeriable.regenrate();
		assertEquals(1.6f, FixVeriable.forceInCenter, 0);
		FixVeriable.currentCar = 2;
		FixVeriable.regenrate();
		assertEquals(35, FixVeriable.bodyDensity, 0);
		// The upgrade level is flushed to storage before regenrate reads it.
		FixVeriable.data.putInteger("carNumberhillclimb2", 2);
		FixVeriable.data.flush();
		FixVeriable.regenrate();
		assertEquals(39, FixVeriable.bodyDensity, 0);
		assertEquals(0.2f, FixVeriable.forceInCenter, 1e-6);
		assertEquals(FixVeriable.gamePlay, FixVeriable.gameState);
	}

	@Test
	public void bridgeFallsUnderAStoppedCarStoneFallsAheadOfItAndLiftTurns() throws Exception {
		// A bridge stays static until isbreak is 1 with its own number, then turns dynamic on the
		// next frame. A stone turns dynamic once the car is two units short of it. A lift moves at
		// 0.2 upward below the gameover marker and at 0.2 downward above its lift point.
		Device device = Play.launchToMenu();
		Play.race(device, 0, 1);
		device.seconds(0.5f);
		Body bridge = GamePlay.perser.getBodies().get("bridge0");
		assertEquals(BodyType.StaticBody, bridge.getType());
		FixVeriable.isbreak = 1;
		FixVeriable.bridgeNumber = 0;
		device.frames(1);
		assertEquals(BodyType.DynamicBody, bridge.getType());
		// Each race is disposed before the next starts, so the shared body map holds only the new
		// level's bodies.
		device.game().game.gameplay.dispose();

		GamePlay play = Play.race(device, 0, 5);
		Body stone = GamePlay.perser.getBodies().get("stone1");
		device.frames(1);
		assertEquals(BodyType.StaticBody, stone.getType());
		// The offset is the gap between the car and a point two units before the stone, so after
		// the move the car sits two units short of it.
		Play.move(play.car, stone.getPosition().x - 2 - play.car.body.getPosition().x, 0.05f);
		device.frames(2);
		assertEquals(BodyType.DynamicBody, stone.getType());
		play.dispose();

		play = Play.race(device, 0, 2);
		Body lift = play.lift.get(0);
		// Placing the lift 0.1 below the gameover marker, and later 0.1 above lifftpoint0, puts it
		// just past each turning point before the next frame.
		lift.setTransform(lift.getPosition().x, GamePlay.perser.getBodies().get("gameover").getPosition().y - 0.1f, 0);
		device.frames(1);
		assertEquals(0.2f, lift.getLinearVelocity().y, 1e-6);
		lift.setTransform(lift.getPosition().x, GamePlay.perser.getBodies().get("lifftpoint0").getPosition().y + 0.1f, 0);
		device.frames(1);
		assertEquals(-0.2f, lift.getLinearVelocity().y, 1e-6);
	}

	@Test
	public void soundAndMusicFollowTheirOwnSwitches() throws Exception {
		Play.launchToMenu();
		Assets assets = Assets.getInstance();
		FixVeriable.isvolumeon = false;
		assertEquals(0, Assets.play(assets.coinSound));
		FixVeriable.isvolumeon = true;
		assertTrue(Assets.play(assets.coinSound) != 0);

		// Stopping everything first means the loop's state comes only from the play calls that
		// follow.
		assets.stopAll();
		FixVeriable.ismusicon = false;
		Assets.play(assets.loopfirst);
		assertFalse(assets.loopfirst.isPlaying());
		FixVeriable.ismusicon = true;
		Assets.play(assets.loopfirst);
		assertTrue(assets.loopfirst.isPlaying());
	}
}
