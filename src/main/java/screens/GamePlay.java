/*
 * Builds and runs one level of a side-scrolling vehicle game on Box2D and libGDX. show() creates
 * stages, textures and cameras, loads the map, then calls makeworld(), which turns the map into
 * bodies, sorts them into per-kind lists and calls path() to build textured hill polygons and
 * place coins. Each frame, render() steps the world, runs update() for pickups and moving hazards,
 * follows the car with both cameras and draws everything in fixed layers. Shared state lives in
 * static fields of FixVeriable, ToyRaceMain's cameras and the static parser, so show() must run
 * before render() and dispose().
 */
package screens;

import com.badlogic.gdx.Gdx;
import com.badlogic.gdx.graphics.Color;
import com.badlogic.gdx.graphics.GL20;
import com.badlogic.gdx.graphics.Texture;
import com.badlogic.gdx.graphics.Texture.TextureFilter;
import com.badlogic.gdx.graphics.Texture.TextureWrap;
import com.badlogic.gdx.graphics.g2d.PolygonRegion;
import com.badlogic.gdx.graphics.g2d.PolygonSprite;
import com.badlogic.gdx.graphics.g2d.PolygonSpriteBatch;
import com.badlogic.gdx.graphics.g2d.TextureRegion;
import com.badlogic.gdx.maps.tiled.TiledMap;
import com.badlogic.gdx.maps.tiled.TmxMapLoader;
import com.badlogic.gdx.math.EarClippingTriangulator;
import com.badlogic.gdx.math.Interpolation;
import com.badlogic.gdx.math.Intersector;
import com.badlogic.gdx.math.MathUtils;
import com.badlogic.gdx.math.Vector2;
import com.badlogic.gdx.physics.box2d.Body;
import com.badlogic.gdx.physics.box2d.BodyDef.BodyType;
import com.badlogic.gdx.physics.box2d.Box2DDebugRenderer;
import com.badlogic.gdx.physics.box2d.ChainShape;
import com.badlogic.gdx.physics.box2d.Fixture;
import com.badlogic.gdx.physics.box2d.FixtureDef;
import com.badlogic.gdx.physics.box2d.World;
import com.badlogic.gdx.physics.box2d.joints.DistanceJoint;
import com.badlogic.gdx.scenes.scene2d.Stage;
import com.badlogic.gdx.scenes.scene2d.actions.Actions;
import com.badlogic.gdx.scenes.scene2d.ui.Image;
import com.badlogic.gdx.utils.Array;
import com.badlogic.gdx.utils.ObjectMap;
import com.allezo.game.hillClimbTruckRacing.Assets;
import com.allezo.game.hillClimbTruckRacing.ToyRaceMain;

import entities.Background;
import entities.Car;
import entities.Coin;
import entities.Enemies;
import entities.Petrol;
import entities.Star;

import gamePlay.FixVeriable;
import gamePlay.Hud;
import gamePlay.ParticleEffectActor;
import gamePlay.myContacts;

import java.util.Iterator;

import net.dermetfan.gdx.physics.box2d.Box2DMapObjectParser;

/**
 * One level's screen. show() loads the map and builds the world, render() steps and draws each
 * frame, and dispose() empties the body lists and releases what show() loaded. Map bodies are in
 * meters and sprites in pixels, at 100 pixels per meter.
 */
public class GamePlay {

	/**
	 * Static, so it holds the parser from the latest makeworld(). update() looks up named bodies
	 * and joints through it every frame, so those names must exist in the loaded map.
	 */
	public static Box2DMapObjectParser perser;
	/**
	 * Frame counter for update(): every 50 frames it resets to 0 and drains the HUD counter.
	 */
	int count = 0;
	public Car car;
	/**
	 * These body lists are filled by name matching in makeworld(), drawn every frame in render()
	 * and cleared in dispose(). They are created once per GamePlay, so only that clearing keeps a
	 * second show() from appending duplicates.
	 */
	Array<Body> bridge = new Array<Body>();
	Array<Body> chain = new Array<Body>();
	Array<Body> Rotate = new Array<Body>();
	Array<Body> mass = new Array<Body>();
	Array<Body> saft = new Array<Body>();
	public Array<Body> lift = new Array<Body>();
	Array<Body> saw = new Array<Body>();
	Array<Body> stone1 = new Array<Body>();
	Array<Body> stone2 = new Array<Body>();
	Array<Body> container = new Array<Body>();
	Array<Body> fixpoint = new Array<Body>();
	Array<Body> levelup = new Array<Body>();
	/**
	 * Filled from body user data rather than map names; update() turns static entries dynamic as
	 * the car approaches.
	 */
	Array<Body> stone = new Array<Body>();
	Array<Body> saw1 = new Array<Body>();
	Array<Body> saw2 = new Array<Body>();
	Array<Body> signbord = new Array<Body>();
	public World world;
	public Hud hud;
	Array<Petrol> petrol;
	public ToyRaceMain game;
	Array<Coin> coins;
	Array<Star> Stars;
	Stage stage2;
	Stage stage;
	public ParticleEffectActor particle;
	public ParticleEffectActor tracterparticle;
	float bg1X;
	float bg2X;
	float bg3X;
	Box2DDebugRenderer debugRenderer;
	TiledMap map;
	Body player;
	PolygonSprite poly[];
	PolygonSprite polyback[];
	PolygonSpriteBatch polyBatch;
	Texture textureground;
	Texture texturegroundback;
	TextureRegion texreg, texregback;
	PolygonRegion region[], regionuppr[];
	ChainShape path;
	myContacts mycontacts;
	/**
	 * Hill outlines in pixels, one row per path body; vertices is the lower copy shifted down 5 px
	 * and verticesuppr the exact outline. All the hill arrays share pathBody's indexing.
	 */
	float[][] vertices;
	float[][] verticesuppr;
	short[][] triangles;
	short[][] trianglesuppr;
	/**
	 * Starts at 1 and is stepped once per saw2 body per frame in update().
	 */
	int saw2Count = 1;
	Fixture fixture;
	Image blank;
	Iterator<ObjectMap.Entry<String, Body>> body;
	/**
	 * One ground texture and one upper texture per world; FixVeriable.worldnumber picks one, so it
	 * must be 0 to 2.
	 */
	Texture[] tile = new Texture[3];
	Texture[] upper = new Texture[3];
	Enemies enemies;
	Background[] bg = new Background[3];
	Array<Body> pathBody = new Array<Body>();

	/**
	 * Only stores the game and creates the contact listener; everything else waits for show().
	 */
	public GamePlay(ToyRaceMain game) {
		this.game = game;
		this.mycontacts = new myContacts(game);
	}

	/**
	 * Needs debugRenderer, map, stage, Stars, texreg and texregback to exist already; show()
	 * creates them before calling. Gravity is -8 m/s² downward.
	 */
	public void makeworld() {
		FixVeriable.regenrate();
		world = new World(new Vector2(0, -8f), false);
		world.setAutoClearForces(true);

		// With bodies, joints and contacts all off, the debugRenderer.render call in render()
		// draws none of them.
		debugRenderer.setDrawJoints(false);
		debugRenderer.setDrawBodies(false);
		debugRenderer.setDrawContacts(false);

		debugRenderer.JOINT_COLOR.set(Color.GRAY);
		// The unit scale turns map pixels into meters, so a map object 250 px wide becomes 2.5 m.
		perser = new Box2DMapObjectParser(.01f);
		perser.load(world, map);
		enemies = new Enemies(game);
		world.setContactListener(mycontacts);

		FixtureDef bodyfixdef = new FixtureDef();
		FixtureDef wheelfixdef = new FixtureDef();

		bodyfixdef.density = FixVeriable.bodyDensity;
		bodyfixdef.friction = FixVeriable.bodyfriction;
		bodyfixdef.restitution = FixVeriable.restitution;
		wheelfixdef.friction = FixVeriable.wheelfriction;
		wheelfixdef.density = FixVeriable.wheeldensity;
		// Wheels bounce three times as much as the body, e.g. a restitution of 0.1 becomes 0.3.
		wheelfixdef.restitution = FixVeriable.restitution * 3;
		car = new Car(game, world, bodyfixdef, wheelfixdef, 2,
				1, .180f, .060f);
		Iterator<Body> it;
		// First pass routes bodies by user data; bodies without user data are skipped, and the
		// first matching substring wins.
		it = perser.getBodies().values().iterator();
		while (it.hasNext()) {
			Body temp = it.next();
			if (temp.getUserData() != null) {
				// Checked before saw1 and saw2, so user data such as "stone1" or "stone_saw1"
				// lands in stone.
				if (temp.getUserData().toString().contains("stone")) {
					stone.add(temp);
				} else if (temp.getUserData().toString().contains("saw1")) {
					saw1.add(temp);
				} else if (temp.getUserData().toString().contains("saw2")) {
					saw2.add(temp);
				} else if (temp.getUserData().toString().contains("star")) {
					// Each star becomes an actor at its body's position; it is tracked in Stars so
					// update() can remove it later.
					Star startemp = new Star(temp.getPosition());
					stage.addActor(startemp);
					Stars.add(startemp);
				} else if (temp.getUserData().toString().contains("path")) {
					pathBody.add(temp);
				}
			}
		}

		// sort bodies by their map name
		body = perser.getBodies().iterator();

		// Keys are matched case-sensitively, and a body can also sit in a list from the first
		// pass; a key such as "saw1" goes to saw here because "saw" is tested before the stone
		// keys.
		while (body.hasNext()) {
			ObjectMap.Entry<String, Body> tempbody = body.next();
			if (tempbody.key.contains("bridge")) {
				bridge.add(tempbody.value);
			} else if (tempbody.key.contains("chain")) {
				chain.add(tempbody.value);
			} else if (tempbody.key.contains("Rotate")) {
				Rotate.add(tempbody.value);
			} else if (tempbody.key.contains("mass")) {
				mass.add(tempbody.value);
			} else if (tempbody.key.contains("saft")) {
				saft.add(tempbody.value);
			} else if (tempbody.key.contains("lift")) {
				lift.add(tempbody.value);
			} else if (tempbody.key.contains("saw")) {
				saw.add(tempbody.value);
			} else if (tempbody.key.contains("stone1")) {
				stone1.add(tempbody.value);
			} else if (tempbody.key.contains("stone2")) {
				stone2.add(tempbody.value);
			} else if (tempbody.key.contains("container")) {
				container.add(tempbody.value);
			} else if (tempbody.key.contains("fixpoint")) {
				fixpoint.add(tempbody.value);
			} else if (tempbody.key.contains("levelup")) {
				levelup.add(tempbody.value);
			} else if (tempbody.key.contains("signbord")) {
				signbord.add(tempbody.value);
			}
		}

		// MAKE SPRITES

		vertices = new float[pathBody.size][];

		// Sized to the path count before path() runs, since path() writes slot i for path body i
		// and renderHills() walks vertices.length.
		verticesuppr = new float[pathBody.size][];
		triangles = new short[pathBody.size][];
		trianglesuppr = new short[pathBody.size][];
		region = new PolygonRegion[pathBody.size];
		regionuppr = new PolygonRegion[pathBody.size];
		poly = new PolygonSprite[pathBody.size];
		polyback = new PolygonSprite[pathBody.size];
		path();
		// Start offsets for the background layers, one screen width of 480 apart.
		bg1X = 0;
		bg2X = 480;
		bg3X = -480;

	}

	/**
	 * Each path body's first fixture must be a ChainShape, or the cast fails. Each vertex is
	 * rotated by the body angle, moved by the body position and scaled to pixels. E.g. local (1,
	 * 0.5) on a body at (10, 0) with angle 0 gives (1100, 50) upper and (1100, 45) lower.
	 */
	public void path() {
		for (int i = 0; i < pathBody.size; i++) {
			Body b = pathBody.get(i);
			Fixture f = b.getFixtureList().get(0);
			ChainShape shape = (ChainShape) f.getShape();
			Vector2 mTmp = new Vector2();
			int vertexCount = shape.getVertexCount();
			vertices[i] = new float[vertexCount * 2];
			verticesuppr[i] = new float[vertexCount * 2];
			for (int k = 0; k < vertexCount; k++) {
				shape.getVertex(k, mTmp);
				// Vector2.rotate takes degrees, hence the conversion from the body's radians.
				mTmp.rotate(b.getAngle() * MathUtils.radiansToDegrees);
				mTmp.add(b.getPosition());
				verticesuppr[i][k * 2] = mTmp.x * FixVeriable.ppm;
				verticesuppr[i][k * 2 + 1] = mTmp.y * FixVeriable.ppm;
				vertices[i][k * 2] = mTmp.x * FixVeriable.ppm;
				vertices[i][k * 2 + 1] = (mTmp.y * FixVeriable.ppm) - 5;

				// Coins go on every fourth vertex above y 0, outside trail mode, and only past the
				// right edge of the first view.
				if (vertices[i][k * 2 + 1] > 0) {
					if (k % 4 == 0) {
						// At load time the camera is still where show()'s setToOrtho left it, at x
						// = V_width / 2, so coins start 1.5 viewport widths in.
						if (vertices[i][k * 2] > ToyRaceMain.cam.position.x
								+ ToyRaceMain.cam.viewportWidth) {
							if (!FixVeriable.trail) {
								// Back to meters and lifted 0.2 m above the lower outline, e.g.
								// (1100, 45) px gives a coin at (11, 0.65) m.
								creatCoin(new Vector2(vertices[i][k * 2] / FixVeriable.ppm,
										vertices[i][k * 2 + 1] / FixVeriable.ppm + .2f));
							}
						}
					}
				}
			}

			// Ear clipping treats the chain as a closed outline; the returned indices point into
			// vertices[i], two floats per vertex.
			triangles[i] = new EarClippingTriangulator()
					.computeTriangles(vertices[i]).toArray();
			// Both regions use the texture regions from show(), whose Repeat wrap tiles the
			// texture across polygons larger than one texture.
			region[i] = new PolygonRegion(texreg, vertices[i], triangles[i]);
			poly[i] = new PolygonSprite(region[i]);
			trianglesuppr[i] = new EarClippingTriangulator()
					.computeTriangles(verticesuppr[i]).toArray();
			regionuppr[i] = new PolygonRegion(texregback, verticesuppr[i],
					trianglesuppr[i]);
			polyback[i] = new PolygonSprite(regionuppr[i]);
		}
	}

	/**
	 * Physics, actors and HUD advance only while gameState is gamePlay. Cameras and drawing still
	 * run in other states, so the scene stays visible while frozen.
	 */
	public void render(float delta) {
		if (FixVeriable.gameState == FixVeriable.gamePlay) {

			Gdx.gl20.glClear(GL20.GL_COLOR_BUFFER_BIT);

			// Eight velocity and one position iteration; update() runs after the step so it sees
			// the new positions before forces are cleared.
			world.step(delta, 8, 1);
			update(delta);
			world.clearForces();
		}
		ToyRaceMain.b2dcam.position.set(car.body.getPosition().x
				+ (ToyRaceMain.b2dcam.viewportWidth / 4) / FixVeriable.ppm,
				car.body.getPosition().y + .12f, 0);
		ToyRaceMain.b2dcam.update();
		// Keeps the car a quarter screen from the left: with an 800 px viewport and the car at 5
		// m, the center is 700 px and the left edge 300 px.
		ToyRaceMain.cam.position.set(car.body.getPosition().x * FixVeriable.ppm
				+ ToyRaceMain.cam.viewportWidth / 4,
				car.body.getPosition().y * FixVeriable.ppm + 12, 0);
		ToyRaceMain.cam.update();
		// Rebound every frame so the stage always draws through the car-following camera.
		stage.getViewport().setCamera(ToyRaceMain.cam);
		stage.getBatch().setProjectionMatrix(ToyRaceMain.cam.combined);
		if (FixVeriable.gameState == FixVeriable.gamePlay) {
			stage.act();
			for (int i = 0; i < bg.length; i++) {
				bg[i].act(delta);
			}
		}
		// Backgrounds draw first, so everything after sits in front of them.
		for (int i = 0; i < bg.length; i++) {
			bg[i].draw();
		}
		debugRenderer.render(world, ToyRaceMain.b2dcam.combined);

		polyBatch.setProjectionMatrix(ToyRaceMain.cam.combined);
		// Layer order is map sprites, hills, rotating bridge, stage actors, HUD, then stage2. Each
		// batch is ended before the next begins, because two batches may not be drawing at the
		// same time.
		stage.getBatch().begin();
		for (Body tempbody : bridge) {
			enemies.renderBridgefall(stage.getBatch(), tempbody
					.getPosition().x, tempbody.getPosition().y,
					tempbody.getAngle() * MathUtils.radiansToDegrees);
		}
		for (Body tempbody : chain) {
			enemies.renderchain(stage.getBatch(), tempbody.getPosition().x,
					tempbody.getPosition().y,
					tempbody.getAngle() * MathUtils.radiansToDegrees);
		}
		for (Body tempbody : mass) {
			enemies.rendermass(stage.getBatch(), tempbody.getPosition().x,
					tempbody.getPosition().y,
					tempbody.getAngle() * MathUtils.radiansToDegrees,
					tempbody.getLocalCenter());
		}
		for (Body tempbody : saft) {
			enemies.rendersaft(stage.getBatch(), tempbody.getPosition().x,
					tempbody.getPosition().y,
					tempbody.getAngle() * MathUtils.radiansToDegrees,
					tempbody.getLocalCenter());
		}
		for (Body tempbody : lift) {
			enemies.renderLift(stage.getBatch(), tempbody.getPosition().x,
					tempbody.getPosition().y,
					tempbody.getAngle() * MathUtils.radiansToDegrees);
		}
		for (Body tempbody : saw) {
			enemies.renderSaw(stage.getBatch(), tempbody.getPosition().x,
					tempbody.getPosition().y,
					tempbody.getAngle() * MathUtils.radiansToDegrees,
					tempbody.getLocalCenter());
		}
		for (Body tempbody : stone1) {
			enemies.renderstone1(stage.getBatch(), tempbody.getPosition().x,
					tempbody.getPosition().y,
					tempbody.getAngle() * MathUtils.radiansToDegrees,
					tempbody.getLocalCenter());
		}
		for (Body tempbody : stone2) {
			enemies.renderstone2(stage.getBatch(), tempbody.getPosition().x,
					tempbody.getPosition().y,
					tempbody.getAngle() * MathUtils.radiansToDegrees,
					tempbody.getLocalCenter());
		}
		for (Body tempbody : container) {
			enemies.renderContainer(stage.getBatch(),
					tempbody.getPosition().x, tempbody.getPosition().y,
					tempbody.getAngle() * MathUtils.radiansToDegrees,
					tempbody.getLocalCenter());
		}
		for (Body tempbody : fixpoint) {
			enemies.renderFix(stage.getBatch(), tempbody.getPosition().x,
					tempbody.getPosition().y,
					tempbody.getAngle() * MathUtils.radiansToDegrees,
					tempbody.getLocalCenter());
		}
		for (Body tempbody : levelup) {
			enemies.renderFlag(stage.getBatch(), tempbody.getPosition().x,
					tempbody.getPosition().y,
					tempbody.getAngle() * MathUtils.radiansToDegrees,
					tempbody.getLocalCenter());
		}
		for (Body tempbody : signbord) {
			enemies.renderSignbord(stage.getBatch(),
					tempbody.getPosition().x, tempbody.getPosition().y,
					tempbody.getAngle() * MathUtils.radiansToDegrees,
					tempbody.getLocalCenter());
		}
		stage.getBatch().end();
		polyBatch.begin();
		renderHills(polyBatch);
		polyBatch.end();
		// Drawn after the hills so rotating bridges appear in front of the ground.
		stage.getBatch().begin();
		for (Body tempbody : Rotate) {
			enemies.renderbridgerotate(stage.getBatch(), tempbody.getPosition().x,
					tempbody.getPosition().y,
					tempbody.getAngle() * MathUtils.radiansToDegrees,
					tempbody.getLocalCenter());
		}

		stage.getBatch().end();
		// stage.draw() begins its own batch, so the manual pass above must be ended first.
		stage.draw();

		if (FixVeriable.gameState == FixVeriable.gamePlay) {
			hud.act(delta);
			hud.draw();
		}
		// stage2 acts even while frozen, so the blank overlay's fade keeps running.
		stage2.act();
		stage2.draw();

	}

	/**
	 * Needs polyBatch already begun. The exact outline draws first and the 5 px lower copy over
	 * it, leaving a 5 px strip of the upper texture along each hill's top edge.
	 */
	public void renderHills(PolygonSpriteBatch polyBatch) {
		for (int i = 0; i < vertices.length; i++) {
			polyback[i].draw(polyBatch);
			poly[i].draw(polyBatch);
		}
	}

	/**
	 * A coin lives both in coins and on the stage; removal must touch both, as update() does.
	 */
	public void creatCoin(Vector2 position) {
		Coin coin = new Coin(position);
		coins.add(coin);
		stage.addActor(coin);
	}

	/**
	 * Plays the alert sound each time a petrol pickup is spawned.
	 */
	public void creatpetrol(Vector2 position) {
		Assets.play(Assets.getInstance().alert);
		Petrol pickup = new Petrol(position, coins.size);
		petrol.add(pickup);
		stage.addActor(pickup);
	}

	/**
	 * Outside trail mode, every 50 frames drains Hud.borchangCount by 0.5, or by 2.0 when Car.race
	 * or Car.brake is set.
	 */
	public void update(float delta) {
		if (!FixVeriable.trail) {
			count++;
			if (count >= 50) {
				count = 0;
				if (Car.race || Car.brake) {
					Hud.borchangCount -= 1.5f;
				}
				Hud.borchangCount -= 0.5f;
			}

		}

		// Once counttime passes 0.5 s, hud.time() runs every frame that startTime stays set.
		if (FixVeriable.startTime) {
			FixVeriable.counttime += delta;
			System.out.println("time" + FixVeriable.counttime);
			if (FixVeriable.counttime >= .5f) {
				hud.time();
			}
		}
		for (Iterator<Coin> i = coins.iterator(); i.hasNext();) {
			Coin temp = i.next();
			// When Hud.barcount is 20 or less and no petrol exists, a coin one to two viewport
			// widths right of the camera center becomes petrol. With camera x 700 and width 800,
			// that is 1500 to 2300 px.
			if (Hud.barcount <= 20) {
				if (petrol.size < 1) {
					if (temp.coincollision.x * FixVeriable.ppm > ToyRaceMain.cam.position.x
							+ ToyRaceMain.cam.viewportWidth) {
						if ((temp.coincollision.x * FixVeriable.ppm) < ToyRaceMain.cam.position.x
								+ (ToyRaceMain.cam.viewportWidth * 2)) {
							creatpetrol(new Vector2(temp.coincollision.x,
									temp.coincollision.y));
							temp.remove();
							coins.removeValue(temp, true);
						}
					}

				}
			}
			// Touching the car only triggers the coin's moveup(); the coin stays tracked until it
			// scrolls off.
			if (Intersector.overlaps(car.carcollision, temp.coincollision)) {
				temp.moveup();
			}
			// Compared in meters: camera x 700 px and width 800 put the left edge at (700 − 400) /
			// 100 = 3 m.
			if (temp.coincollision.getX() < ToyRaceMain.cam.position.x / FixVeriable.ppm
					- ToyRaceMain.cam.viewportWidth / 2 / FixVeriable.ppm) {
				temp.remove();
				coins.removeValue(temp, true);
			}
			// Coins past the finish flag are dropped.
			if (temp.coincollision.getX() > enemies.getflagX() / FixVeriable.ppm) {
				temp.remove();
				coins.removeValue(temp, true);
			}
		}

		for (Iterator<Star> j = Stars.iterator(); j.hasNext();) {
			Star temp = j.next();
			if (Intersector.overlaps(car.carcollision, temp.coincollision)) {
				temp.moveup();
			}
			if (temp.coincollision.getX() < ToyRaceMain.cam.position.x / FixVeriable.ppm
					- ToyRaceMain.cam.viewportWidth / 2 / FixVeriable.ppm) {
				temp.remove();
				Stars.removeValue(temp, true);
			}

		}
		for (Iterator<Petrol> k = petrol.iterator(); k.hasNext();) {
			Petrol temp = k.next();
			if (Intersector.overlaps(car.carcollision, temp.petrolcollision)) {
				temp.moveup();
			}
			if (temp.petrolcollision.getX() < ToyRaceMain.cam.position.x / FixVeriable.ppm
					- ToyRaceMain.cam.viewportWidth / 2 / FixVeriable.ppm) {
				temp.remove();
				petrol.removeValue(temp, true);
			}

		}
		// Any coin overlapping a petrol pickup is removed, so the two never share a spot.
		for (Iterator<Petrol> k1 = petrol.iterator(); k1.hasNext();) {
			Petrol temp = k1.next();
			for (Iterator<Coin> i = coins.iterator(); i.hasNext();) {
				Coin temp2 = i.next();
				if (temp.petrolcollision.overlaps(temp2.coincollision)) {
					temp2.remove();
					coins.removeValue(temp2, true);
				}
			}
		}

		// Lift i moves between the body named "lifftpoint" + i above and "gameover" below at 0.2
		// m/s. Its index comes from map iteration order, so those bodies must exist and line up.
		for (int i1 = 0; i1 < lift.size; i1++) {
			Body tempbody = lift.get(i1);
			if (tempbody.getPosition().y > perser.getBodies()
					.get("lifftpoint" + i1).getPosition().y) {
				tempbody.setLinearVelocity(0, -.2f);
			}
			if (tempbody.getPosition().y < perser.getBodies().get("gameover")
					.getPosition().y) {
				tempbody.setLinearVelocity(0, .2f);
			}
		}
		// Drops the bridge named "bridge" + bridgeNumber once isbreak is at least 1 and
		// car.leftJoint's speed is between -2 and 2.
		if (FixVeriable.isbreak >= 1 && car.leftJoint.getJointSpeed() > -2f && car.leftJoint.getJointSpeed() < 2f) {

			perser.getBodies().get("bridge" + FixVeriable.bridgeNumber).setType(BodyType.DynamicBody);
		}
		// rope lengths swing with a sine of the crane counter
		for (int j = 0; j < 5; j++) {
			if (perser.getJoints().get("rope" + j) != null) {
				DistanceJoint joint = (DistanceJoint) perser.getJoints().get(
						"rope" + j);
				// The length is |sin(moveCran)|, so it stays between 0 and 1 m. moveCran grows
				// 0.02 per existing rope per frame, so with three ropes it rises 0.06 per frame.
				if (MathUtils.sin(FixVeriable.moveCran) >= 0) {
					joint.setLength(1 * MathUtils.sin(FixVeriable.moveCran));
				} else {
					joint.setLength(-1 * MathUtils.sin(FixVeriable.moveCran));
				}
				FixVeriable.moveCran += .02f;
			}
		}
		for (Body stone : this.stone) {
			if (stone.getType() == BodyType.StaticBody) {
				if (stone != null) {
					// A static stone falls once the car is 0 to 2.5 m behind it: stone at 12 m and
					// car at 10 m triggers it, car at 13 m does not. After that the type check
					// skips it.
					if (stone.getPosition().x - car.getX() <= 2.5f) {
						if (stone.getPosition().x - car.getX() >= 0) {
							System.out.println("true");
							stone.setType(BodyType.DynamicBody);
						}
					}
				}
			}
		}
		// Only the body named exactly "Rotate" swings; its angular velocity is reversed at +60°
		// and at -60°.
		Body bridge = perser.getBodies().get("Rotate");
		if (bridge != null) {
			if ((bridge.getAngle() * MathUtils.radiansToDegrees) >= 60) {
				bridge.setAngularVelocity(-bridge.getAngularVelocity());
			} else if ((bridge.getAngle() * MathUtils.radiansToDegrees) <= -60) {
				bridge.setAngularVelocity(-bridge.getAngularVelocity());
			}
		}

		for (Body saw : saw1) {
			// saw1 bodies patrol between 0 and 120 px, which is 1.2 m, at 0.6 m/s; between the
			// bounds their velocity is left alone.
			if (saw.getPosition().y * FixVeriable.ppm > 120) {
				saw.setLinearVelocity(0, -.6f);
			} else if (saw.getPosition().y * FixVeriable.ppm < 0) {
				saw.setLinearVelocity(0, .6f);
			}
		}
		for (Body saw2 : this.saw2) {
			if (saw2.getPosition().y * FixVeriable.ppm > 120) {
				// saw2Count is one counter shared by every saw2 body and advances once per body per
				// frame. With more saw2 bodies it reaches 50 sooner.
				if (saw2Count >= 50) {
					saw2Count = 0;

					saw2.setLinearVelocity(0, 0);
				}
			} else if (saw2.getPosition().y * FixVeriable.ppm < 0) {
				saw2.setLinearVelocity(0, 2f);
			}
			saw2Count++;
			// Trace: a body seeing 49 bumps the counter to 50 and is sent down; the next saw2 body
			// above 120 px then finds 50, stops and resets it to 0.
			if (saw2Count == 50) {

				saw2.setLinearVelocity(0, -2f);
			}
		}
	}

	/**
	 * Each resize stretches the blank overlay to the window and starts a new 2 s sine fade-out on
	 * it.
	 */
	public void resize(int width, int height) {
		enemies.resize();
		blank.setSize(width, height);
		blank.setPosition(0, 0);
		blank.addAction(Actions.fadeOut(2f, Interpolation.sine));
	}

	/**
	 * Order matters: stages and pickup lists before makeworld(), which adds stars; textures before
	 * path(); map before makeworld().
	 */
	public void show() {

		stage = new Stage();
		stage2 = new Stage();

		coins = new Array<Coin>();
		Stars = new Array<Star>();
		petrol = new Array<Petrol>();
		blank = new Image(Assets.getInstance().splshbg);
		// Creates all three backgrounds and loads every world's textures, though only
		// worldnumber's pair is used for the ground.
		for (int i = 0; i < tile.length; i++) {
			bg[i] = new Background(this, i);
			tile[i] = new Texture(Gdx.files.internal("tile" + i + ".png"));
			upper[i] = new Texture(Gdx.files.internal("uppr" + i + ".png"));
		}
		ToyRaceMain.cam.setToOrtho(false, ToyRaceMain.V_width, ToyRaceMain.V_Height);
		ToyRaceMain.hudcam.setToOrtho(false, ToyRaceMain.V_width, ToyRaceMain.V_Height);

		polyBatch = new PolygonSpriteBatch();
		textureground = tile[FixVeriable.worldnumber];
		textureground.setWrap(TextureWrap.Repeat, TextureWrap.Repeat);
		textureground.setFilter(TextureFilter.Linear, TextureFilter.Linear);
		texreg = new TextureRegion(tile[FixVeriable.worldnumber]);
		texreg.setTexture(textureground);

		texturegroundback = upper[FixVeriable.worldnumber];
		texturegroundback.setWrap(TextureWrap.Repeat, TextureWrap.Repeat);
		texturegroundback
				.setFilter(TextureFilter.Linear, TextureFilter.Linear);
		texregback = new TextureRegion(upper[FixVeriable.worldnumber]);
		texregback.setTexture(texturegroundback);

		// Box2D camera views 3.2 by 2.4 m.
		ToyRaceMain.b2dcam.setToOrtho(false, 3.2f, 2.4f);

		debugRenderer = new Box2DDebugRenderer();
		if (FixVeriable.trail) {
			// Trail mode loads its own map; otherwise level n loads "tile" + (n + 1), e.g. level 0
			// loads tile1.tmx.
			map = new TmxMapLoader().load("tiletrail.tmx");

		} else {
			map = new TmxMapLoader()
					.load("tile" + (FixVeriable.levelNumber + 1) + ".tmx");
		}
		makeworld();
		particle = new ParticleEffectActor(this, false);
		stage.addActor(particle);
		// Stage actors draw in add order, so the car covers the coins and stars added in
		// makeworld().
		stage.addActor(car);
		// Car 9 gets a second particle actor; dispose() tests the same value, so currentCar must
		// not change between show() and dispose().
		if (FixVeriable.currentCar == 9) {
			tracterparticle = new ParticleEffectActor(this, true);
			stage.addActor(tracterparticle);
		}

		hud = new Hud(this);

		// The blank image on stage2 covers the whole scene until resize() fades it out.
		stage2.addActor(blank);

	}

	/**
	 * Releases nothing; only dispose() frees what show() created.
	 */
	public void hide() {

	}

	public void pause() {
	}

	public void resume() {
	}

	public void dispose() {
		// The parser is reset before the world it filled is disposed.
		perser.reset();
		world.dispose();
		stage.dispose();
		stage2.dispose();
		polyBatch.dispose();
		debugRenderer.dispose();
		map.dispose();
		// Frees all three worlds' textures and backgrounds, matching the loop in show().
		for (int i = 0; i < tile.length; i++) {
			tile[i].dispose();
			upper[i].dispose();
			bg[i].dispose();
		}
		car.dispose();
		hud.dispose();
		particle.getEffect().dispose();
		if (FixVeriable.currentCar == 9) {
			tracterparticle.getEffect().dispose();
		}
		// Empties the body lists so the next makeworld() starts from zero, since these lists are
		// not recreated.
		bridge.clear();
		chain.clear();
		Rotate.clear();
		mass.clear();
		saft.clear();
		lift.clear();
		saw.clear();
		stone1.clear();
		stone2.clear();
		container.clear();
		fixpoint.clear();
		levelup.clear();
		stone.clear();
		saw1.clear();
		saw2.clear();
		coins.clear();
		Stars.clear();
		petrol.clear();
		pathBody.clear();
		signbord.clear();
	}
}
