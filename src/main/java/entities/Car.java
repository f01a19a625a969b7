/*
 * Builds one of fourteen vehicles in a Box2D world from a Tiled map chosen by
 * FixVeriable.currentCar, and keeps a scene2d Actor and its images in step with the simulated
 * bodies. The constructor hands off to one builder, which loads the map, looks up the chassis and
 * wheel bodies by name, joins the wheels to the chassis with spring wheel joints, and sets sizes,
 * motor speed and images. Each frame, act calls update, which converts body positions from meters
 * to pixels through FixVeriable.ppm and moves the images, the collision circle and the particle
 * effects; draw then renders the images in a vehicle-specific order. move, carbreak and stop run
 * the motorized joints and the shared static race and brake flags, and dispose releases the map
 * and textures. Every method branches on currentCar again, so that value must not change while a
 * Car exists.
 */
package entities;

import com.badlogic.gdx.Gdx;
import com.badlogic.gdx.graphics.Texture;
import com.badlogic.gdx.graphics.g2d.Batch;
import com.badlogic.gdx.maps.tiled.TiledMap;
import com.badlogic.gdx.maps.tiled.TmxMapLoader;
import com.badlogic.gdx.math.Circle;
import com.badlogic.gdx.math.MathUtils;
import com.badlogic.gdx.math.Vector2;
import com.badlogic.gdx.physics.box2d.Body;
import com.badlogic.gdx.physics.box2d.FixtureDef;
import com.badlogic.gdx.physics.box2d.World;
import com.badlogic.gdx.physics.box2d.joints.WheelJoint;
import com.badlogic.gdx.physics.box2d.joints.WheelJointDef;
import com.badlogic.gdx.scenes.scene2d.Actor;
import com.badlogic.gdx.scenes.scene2d.ui.Image;
import com.badlogic.gdx.scenes.scene2d.utils.TextureRegionDrawable;
import com.allezo.game.hillClimbTruckRacing.Assets;
import com.allezo.game.hillClimbTruckRacing.ToyRaceMain;

import gamePlay.FixVeriable;

import net.dermetfan.gdx.physics.box2d.Box2DMapObjectParser;

/**
 * The Actor's own position and origin are kept in meters, while the Images it holds are positioned
 * in pixels; the Images are drawn only through this actor's draw method.
 */
public class Car extends Actor{

	/**
	 * Static, so every Car shares it; carbreak sets it to true, stop clears it, and move does not
	 * change it.
	 */
	public static boolean brake;
	/**
	 * All of these come from the loaded Tiled map through perser; wheelmiddle is set only by the
	 * tank builder (index 13) and stays null for every other vehicle.
	 */
	public Body body,wheelleft,wheelRight,wheelmiddle;
	/**
	 * Only leftJoint, plus middleJoint on the tank, ever has its motor enabled; rightJoint keeps
	 * its spring, but this class never turns its motor on.
	 */
	public  WheelJoint leftJoint,rightJoint,middleJoint;
	/**
	 * Loaded by the builder and kept so that dispose can release it.
	 */
	TiledMap map;
	/**
	 * Kept after loading because update looks up the tractor's "particle" body through it on every
	 * frame.
	 */
	Box2DMapObjectParser perser;
	float scale;// all unit scale
	/**
	 * Used only in update, to reach the gameplay particle effects.
	 */
	ToyRaceMain game;
	/**
	 * Static flag shared by all cars: move sets it to true and stop sets it to false; carbreak
	 * leaves it unchanged.
	 */
	public static boolean race=false;
	/**
	 * update resizes, rotates and places these in pixels on every frame; spritwheelmiddle is
	 * created only for the tank.
	 */
	public Image carTexture,spritwheelleft,spritwheelright,spritwheelmiddle;
	/**
	 * Created only by the tow-car builder (index 10), which uses it to show the mass body.
	 */
	public Image masstexture;

	/**
	 * Held in meters: update centers it on the chassis position and sets its radius to 0.6 of the
	 * body image width divided by ppm.
	 */
	public Circle carcollision;
	/**
	 * Static; every builder sets it to down.
	 */
	public static int carPosition;
	/**
	 * Possible values for carPosition.
	 */
	public static final int down=0;
	public static final int up=1;
	// car body data
	float bodywidth,bodyheight,leftwheelradius,rightwheelradius,motorSpeed,massradiaus;
	public static boolean isSpeedup=false;
	/**
	 * The tow car's extra body, named "mass" in its map; it stays null for every other vehicle.
	 */
	public Body mass;
	
	
	
	/**
	 * FixVeriable.currentCar alone picks the builder, and the width, height, x, y and fixture
	 * arguments are only passed through. A value outside 0–13 falls to default and builds nothing,
	 * which leaves body, the joints and the images null for every later call.
	 */
	public Car(ToyRaceMain game, World world, FixtureDef fdefBody,FixtureDef fdefwheel, float x, float y, float width, float height) {
		this.game=game;
		switch (FixVeriable.currentCar) {
		case 0:
			car(world, fdefBody, fdefwheel, x, y, width, height);
			break;
			
		case 1:
			car2(world, fdefBody, fdefwheel, x, y, width, height);
			break;
		case 2:
			car3(world, fdefBody, fdefwheel, x, y, width, height);
			break;
		case 3:
			scooter(world, fdefBody, fdefwheel, x, y, width, height);
			break;
		case 4:
			bike(world, fdefBody, fdefwheel, x, y, width, height);
			break;
		case 5:
			bus(world, fdefBody, fdefwheel, x, y, width, height);
			break;
		case 6:
			taxi(world, fdefBody, fdefwheel, x, y, width, height);
			break;
		case 7:
			mailtruck(world, fdefBody, fdefwheel, x, y, width, height);
			break;
		case 8:
			policeCar(world, fdefBody, fdefwheel, x, y, width, height);
			break;
		case 9:
			tructor(world, fdefBody, fdefwheel, x, y, width, height);
			break;
		case 10:
			towcar(world, fdefBody, fdefwheel, x, y, width, height);
			break;
		case 11:
			truck(world, fdefBody, fdefwheel, x, y, width, height);
			break;
		case 12:
			vintage(world, fdefBody, fdefwheel, x, y, width, height);
			break;
		case 13:
			tank(world, fdefBody, fdefwheel, x, y, width, height);
			break;
		default:
			break;
		}
		  
			
	}

	/**
	 * Drives only the left wheel, plus the tank's middle wheel, at -motorSpeed. In Box2D a
	 * negative motor speed is clockwise, which rolls a wheel on the ground toward +x, and the
	 * builder's maxMotorTorque caps how hard the motor pushes toward that speed. A +x force is
	 * also applied at the chassis center, and the true argument wakes the body.
	 */
	public void move() {
		leftJoint.enableMotor(true);
		leftJoint.setMotorSpeed(-motorSpeed);
		
		if (FixVeriable.currentCar==13) {
			middleJoint.enableMotor(true);
			middleJoint.setMotorSpeed(-motorSpeed);
		}
		race=true;
		body.applyForceToCenter(new Vector2(FixVeriable.forceInCenter, 0), true);
		// The sound array is indexed by the car index, so it needs an entry for every index from 0
		// to 13.
		Assets.play(Assets.getInstance().carsound[FixVeriable.currentCar]);
	}

	/**
	 * With the motor off, the driven wheels spin freely instead of being held at a target speed;
	 * brake is cleared along with race.
	 */
	public void stop() {
		leftJoint.enableMotor(false);
		if (FixVeriable.currentCar==13) {
			middleJoint.enableMotor(false);
		}
		race=false;
		brake=false;
		Assets.stop(Assets.getInstance().carsound[FixVeriable.currentCar]);
		
	}
	
	/**
	 * Reverses the motor to +motorSpeed*5/4, a quarter faster than the drive speed but in the
	 * opposite direction: a motorSpeed of 36 gives a target of 45. The opposite force is applied
	 * to the chassis, and race is left as it was.
	 */
	public void carbreak(){
		leftJoint.enableMotor(true);
		leftJoint.setMotorSpeed(motorSpeed*5/4);
		if (FixVeriable.currentCar==13) {
			middleJoint.enableMotor(true);
			middleJoint.setMotorSpeed(motorSpeed*5/4);
		}
		brake=true;
		body.applyForceToCenter(new Vector2(-FixVeriable.forceInCenter, 0), true);
		Assets.play(Assets.getInstance().carsound[FixVeriable.currentCar]);
		
	}
	@Override
	public void act(float delta) {
		super.act(delta);
		// Running update after super.act means any actions run first, and the body's position and
		// origin then overwrite what they set.
		update();
	}

	/**
	 * Reads every body and joint the builder made, so it must only run after construction has
	 * succeeded.
	 */
	public void update() {

		setOrigin(body.getLocalCenter().x, body.getLocalCenter().y);
		setPosition(body.getPosition().x, body.getPosition().y);

		// For car 0, 64*.75 by 30*.75 gives a body image of 48 by 22.5 pixels; the size is
		// reapplied every frame, so a texture swapped in by settexture also gets it.
		carTexture.setSize(bodywidth * scale,bodyheight * scale);
		// Pivoting at the bottom center and shifting x left by half the width keeps the image
		// centered over the chassis position while it turns with the body angle.
		carTexture.setOrigin(carTexture.getWidth() / 2, 0);
		carTexture.setRotation(body.getAngle() * MathUtils.radiansToDegrees);
		carTexture.setPosition(body.getPosition().x * FixVeriable.ppm - carTexture.getWidth() / 2,
				body.getPosition().y * FixVeriable.ppm);


		// Wheel images are square at radius*scale pixels and turn about their bottom-left corner,
		// which is placed at the wheel body's position; for car 0 that is 20*.75 = 15 pixels.
		spritwheelleft.setSize(leftwheelradius*scale,leftwheelradius*scale);
		spritwheelleft.setOrigin(0, 0);
		spritwheelleft.setRotation(wheelleft.getAngle() * MathUtils.radiansToDegrees);
		spritwheelleft.setPosition(wheelleft.getPosition().x * FixVeriable.ppm,
				wheelleft.getPosition().y * FixVeriable.ppm);

		spritwheelright.setSize(rightwheelradius*scale,rightwheelradius*scale);
		spritwheelright.setOrigin(0, 0);
		spritwheelright.setRotation(wheelRight.getAngle() * MathUtils.radiansToDegrees);
		spritwheelright.setPosition(wheelRight.getPosition().x * FixVeriable.ppm,
				wheelRight.getPosition().y * FixVeriable.ppm);
		
		// Tow car only: the mass image is 4*.8 = 3.2 pixels and follows the mass body in the same
		// way as the wheels.
		if (FixVeriable.currentCar==10) {
			masstexture.setSize(massradiaus*scale, massradiaus*scale);
			masstexture.setOrigin(0, 0);
			masstexture.setRotation(mass.getAngle()*MathUtils.radiansToDegrees);
			masstexture.setPosition(mass.getPosition().x*FixVeriable.ppm, mass.getPosition().y*FixVeriable.ppm);
		}
		// The tank's middle wheel takes its size from rightwheelradius.
		if (FixVeriable.currentCar==13) {
			spritwheelmiddle.setSize(rightwheelradius*scale,rightwheelradius*scale);
			spritwheelmiddle.setOrigin(0, 0);
			spritwheelmiddle.setRotation(wheelmiddle.getAngle() * MathUtils.radiansToDegrees);
			spritwheelmiddle.setPosition(wheelmiddle.getPosition().x * FixVeriable.ppm,
					wheelmiddle.getPosition().y * FixVeriable.ppm);
		}
		

		// The radius is 60 percent of the body image width, converted to meters: for car 0, 48*0.6
		// = 28.8 pixels divided by ppm.
		carcollision.setRadius((carTexture.getWidth()*0.6f) / FixVeriable.ppm);
		carcollision.setPosition(body.getPosition().x, body.getPosition().y);
		
		// getAnchorB is a world point on the left wheel, so the effect follows that wheel, shifted
		// down and left by half the wheel image width in pixels.
		game.game.gameplay.particle.setPosition(leftJoint.getAnchorB().x*FixVeriable.ppm- spritwheelleft.getWidth()/2, leftJoint.getAnchorB().y*FixVeriable.ppm-spritwheelleft.getWidth()/2);
		
		// Only the tractor is expected to have a body named "particle" in its map; the effect is
		// placed at that body's position, converted to pixels.
		if (FixVeriable.currentCar==9) {
			game.game.gameplay.tracterparticle.setPosition(perser.getBodies().get("particle").getPosition().x*FixVeriable.ppm, perser.getBodies().get("particle").getPosition().y*FixVeriable.ppm);
		}
		
	}

	/**
	 * Releases the map and the textures that the builder loaded.
	 */
	public void dispose() {
		// Only the map and the textures are released here; the bodies and joints the builder
		// created are not taken out of the world by this method.
		map.dispose();
		// The builders load a separate Texture for each Image, even when two wheels use the same
		// file, so each one is disposed once here; images a vehicle never creates are null and are
		// skipped.
		for (Image image : new Image[] {carTexture, spritwheelleft, spritwheelright, spritwheelmiddle, masstexture}) {
			if (image != null) {
				((TextureRegionDrawable) image.getDrawable()).getRegion().getTexture().dispose();
			}
		}
	}

	/**
	 * Because dispose disposes the texture behind carTexture, a texture passed in here becomes
	 * owned by this car; update gives it the body size on the next frame.
	 */
	public void settexture(Texture texture) {
		carTexture=new Image(texture);
	}


	@Override
	public void draw(Batch batch, float parentAlpha) {
		// Actor.draw draws nothing by default; the Images appear only through the explicit calls
		// below, drawn back to front.
		super.draw(batch, parentAlpha);
		// Scooter (index 3): the left wheel is drawn before the body, so the body covers it.
		if (FixVeriable.currentCar==3)
		{
			spritwheelleft.draw(batch, parentAlpha);
			carTexture.draw(batch, parentAlpha);
			spritwheelright.draw(batch, parentAlpha);
		}
		else if(FixVeriable.currentCar==10){
			// Tow car: the mass image is drawn last, on top of the body and the wheels.
			carTexture.draw(batch, parentAlpha);
			spritwheelleft.draw(batch, parentAlpha);
			spritwheelright.draw(batch, parentAlpha);
			masstexture.draw(batch, parentAlpha);
		}
		else{
			carTexture.draw(batch, parentAlpha);
			spritwheelleft.draw(batch, parentAlpha);
			spritwheelright.draw(batch, parentAlpha);
			// Tank: the middle wheel is drawn over the other two.
			if (FixVeriable.currentCar==13) {
				spritwheelmiddle.draw(batch, parentAlpha);
			}
		}
		

	}

	/**
	 * Builder for index 0. The same order repeats in every builder: load the map, fetch the
	 * bodies, create the right joint, mirror it for the left joint, then set the sizes, speed and
	 * images.
	 */
	public void car(World world, FixtureDef fdefBody, FixtureDef fdefwheel, float x, float y, float width, float height) {
		// scale sets both the physics size (a unit scale of .01*scale, here .0075 m per map unit)
		// and the pixel size that update gives the images.
		scale = .75f;
		map=new TmxMapLoader().load("car0.tmx");
		perser=new Box2DMapObjectParser();
		perser.setUnitScale(.01f*scale);
		// Creates the bodies described in car0.tmx in the world; the map must name them Body,
		// leftWheel and rightWheel, or the lookups below return null.
		perser.load(world, map);
		body=perser.getBodies().get("Body");
		// The chassis and the wheels take separate gravity factors from FixVeriable.
		body.setGravityScale(FixVeriable.gravityRatio);
		wheelleft=perser.getBodies().get("leftWheel");
		wheelleft.setGravityScale(FixVeriable.gravityRatiowheel);
		wheelRight=perser.getBodies().get("rightWheel");
		wheelRight.setGravityScale(FixVeriable.gravityRatiowheel);
		WheelJointDef jdef=new WheelJointDef();
		jdef.bodyA=body;
		jdef.bodyB=wheelRight;
		// An axis of (0,1) in chassis space lets each wheel move only up and down relative to the
		// body, which is the direction the spring acts in.
		jdef.localAxisA.set(0,1.0f);
		jdef.maxMotorTorque=0.6f;
		// The right anchor sits 0.19*.75 = 0.1425 m right of and 0.2*.75 = 0.15 m below the
		// chassis center of mass.
		jdef.localAnchorA.set(body.getLocalCenter().x+0.19f*scale, body.getLocalCenter().y-0.2f*scale);
		jdef.localAnchorB.set(wheelRight.getLocalCenter().x, wheelRight.getLocalCenter().y);
	    // Take n as the integer read from FixVeriable.data under the key "carNumberhillclimb" plus
	    // the car index. Frequency is then 5+0.2n and damping 0.5+0.1n, so n = 3 gives 5.6 Hz and
	    // 0.8.
	    jdef.frequencyHz = 5+( FixVeriable.data.getInteger("carNumberhillclimb"+FixVeriable.currentCar)*.2f); // Set this based on desired suspension softness
	    jdef.dampingRatio = .5f+(FixVeriable.data.getInteger("carNumberhillclimb"+FixVeriable.currentCar) *.1f); // Controls bounce,
	    jdef.collideConnected = false;
		// createJoint reads the definition when it is called, so jdef can be changed and reused
		// for the left wheel while keeping the torque, spring and axis.
		rightJoint=(WheelJoint) world.createJoint(jdef);
		
		jdef.bodyB= wheelleft;
		// Negating x mirrors the anchor about the chassis origin, which makes the left anchor x
		// equal to -(localCenter.x + 0.1425).
		jdef.localAnchorA.x *=-1;
		jdef.localAnchorB.set(wheelleft.getLocalCenter().x, wheelleft.getLocalCenter().y);
			
		leftJoint=(WheelJoint) world.createJoint(jdef);
		
		carPosition=down;
		bodywidth=64;
		bodyheight=30;
		leftwheelradius=20;
		rightwheelradius=20;
		// The drive speed rises by 2 for each step of n: n = 3 gives 36.
		motorSpeed=30+( FixVeriable.data.getInteger("carNumberhillclimb"+FixVeriable.currentCar)*2);
		
		carTexture=new Image(new Texture(Gdx.files.internal("Car0.png")));
		spritwheelleft=new Image(new Texture(Gdx.files.internal("car_tyre.png")));
		spritwheelright=new Image(new Texture(Gdx.files.internal("car_tyre.png")));
		// The Actor is still at (0,0) here, so the circle starts at the origin with radius 32/ppm
		// until the first update moves and resizes it.
		carcollision=new Circle(getX()/FixVeriable.ppm, getY()/FixVeriable.ppm, (bodywidth/2)/FixVeriable.ppm);
	}

	/**
	 * Builder for index 1: car1.tmx, a torque of 1.0, a right anchor 0.09 m from center, a body
	 * height of 28 and a motorSpeed of 35+2n.
	 */
	public void car2(World world, FixtureDef fdefBody, FixtureDef fdefwheel, float x, float y, float width, float height) {
		scale = .75f;
		map=new TmxMapLoader().load("car1.tmx");
		perser=new Box2DMapObjectParser();
		perser.setUnitScale(.01f*scale);
		perser.load(world, map);
		body=perser.getBodies().get("Body");
		body.setGravityScale(FixVeriable.gravityRatio);
		wheelleft=perser.getBodies().get("leftWheel");
		wheelleft.setGravityScale(FixVeriable.gravityRatiowheel);
		wheelRight=perser.getBodies().get("rightWheel");
		wheelRight.setGravityScale(FixVeriable.gravityRatiowheel);
		WheelJointDef jdef=new WheelJointDef();
		jdef.bodyA=body;
		jdef.bodyB=wheelRight;
		jdef.localAxisA.set(0,1.0f);
		jdef.maxMotorTorque=1.0f;
		jdef.localAnchorA.set(body.getLocalCenter().x+0.12f*scale, body.getLocalCenter().y-0.2f*scale);
		jdef.localAnchorB.set(wheelRight.getLocalCenter().x, wheelRight.getLocalCenter().y);
	    jdef.frequencyHz = 5+( FixVeriable.data.getInteger("carNumberhillclimb"+FixVeriable.currentCar)*.2f); // Set this based on desired suspension softness
	    jdef.dampingRatio = .5f+(FixVeriable.data.getInteger("carNumberhillclimb"+FixVeriable.currentCar) *.1f); // Controls bounce,
	    jdef.collideConnected = false;
		rightJoint=(WheelJoint) world.createJoint(jdef);
		
		jdef.bodyB= wheelleft;
		jdef.localAnchorA.x *=-1;
		jdef.localAnchorB.set(wheelleft.getLocalCenter().x, wheelleft.getLocalCenter().y);
			
		leftJoint=(WheelJoint) world.createJoint(jdef);
		
		carPosition=down;
		bodywidth=64;
		bodyheight=28;
		leftwheelradius=20;
		rightwheelradius=20;
		motorSpeed=30+( FixVeriable.data.getInteger("carNumberhillclimb"+FixVeriable.currentCar)*2)+5;
		
		carTexture=new Image(new Texture(Gdx.files.internal("Car1.png")));
		spritwheelleft=new Image(new Texture(Gdx.files.internal("car_tyre.png")));
		spritwheelright=new Image(new Texture(Gdx.files.internal("car_tyre.png")));
		carcollision=new Circle(getX()/FixVeriable.ppm, getY()/FixVeriable.ppm, (bodywidth/2)/FixVeriable.ppm);
	}
	
	/**
	 * Builder for index 2: a softer base spring of 4+0.2n Hz with damping 0.6+0.1n, a right anchor
	 * 0.12 m out, and a motorSpeed of 38+2n (44 at n = 3).
	 */
	public void car3(World world, FixtureDef fdefBody, FixtureDef fdefwheel, float x, float y, float width, float height) {
		scale = .75f;
		map=new TmxMapLoader().load("car2.tmx");
		perser=new Box2DMapObjectParser();
		perser.setUnitScale(.01f*scale);
		perser.load(world, map);
		body=perser.getBodies().get("Body");
		body.setGravityScale(FixVeriable.gravityRatio);
		wheelleft=perser.getBodies().get("leftWheel");
		wheelleft.setGravityScale(FixVeriable.gravityRatiowheel);
		wheelRight=perser.getBodies().get("rightWheel");
		wheelRight.setGravityScale(FixVeriable.gravityRatiowheel);
		WheelJointDef jdef=new WheelJointDef();
		jdef.bodyA=body;
		jdef.bodyB=wheelRight;
		jdef.localAxisA.set(0,1.0f);
		jdef.maxMotorTorque=1.0f;
		// The y offset here is 0.18*.75 = 0.135 m below the center, slightly higher than car and
		// car2.
		jdef.localAnchorA.set(body.getLocalCenter().x+0.16f*scale, body.getLocalCenter().y-0.18f*scale);
		jdef.localAnchorB.set(wheelRight.getLocalCenter().x, wheelRight.getLocalCenter().y);
	    jdef.frequencyHz = 4+( FixVeriable.data.getInteger("carNumberhillclimb"+FixVeriable.currentCar)*.2f); // Set this based on desired suspension softness
	    jdef.dampingRatio = .6f+(FixVeriable.data.getInteger("carNumberhillclimb"+FixVeriable.currentCar) *.1f); // Controls bounce,
	    jdef.collideConnected = false;
		rightJoint=(WheelJoint) world.createJoint(jdef);
		
		jdef.bodyB= wheelleft;
		jdef.localAnchorA.x *=-1;
		jdef.localAnchorB.set(wheelleft.getLocalCenter().x, wheelleft.getLocalCenter().y);
			
		leftJoint=(WheelJoint) world.createJoint(jdef);
		
		carPosition=down;
		bodywidth=64;
		bodyheight=25;
		leftwheelradius=20;
		rightwheelradius=20;
		motorSpeed=30+( FixVeriable.data.getInteger("carNumberhillclimb"+FixVeriable.currentCar)*2)+8;
		
		carTexture=new Image(new Texture(Gdx.files.internal("Car2.png")));
		spritwheelleft=new Image(new Texture(Gdx.files.internal("car_tyre2.png")));
		spritwheelright=new Image(new Texture(Gdx.files.internal("car_tyre2.png")));
		carcollision=new Circle(getX()/FixVeriable.ppm, getY()/FixVeriable.ppm, (bodywidth/2)/FixVeriable.ppm);
	}
	
	/**
	 * Builder for index 4. At scale .6, map units become .006 m; the wheels are 25*.6 = 15 pixels
	 * and the speed is 35+3n, or 44 at n = 3.
	 */
	public void bike(World world, FixtureDef fdefBody, FixtureDef fdefwheel, float x, float y, float width, float height) {
		scale = .6f;
		map=new TmxMapLoader().load("bike.tmx");
		perser=new Box2DMapObjectParser();
		perser.setUnitScale(.01f*scale);
		perser.load(world, map);
		body=perser.getBodies().get("Body");
		body.setGravityScale(FixVeriable.gravityRatio);
		wheelleft=perser.getBodies().get("leftWheel");
		wheelleft.setGravityScale(FixVeriable.gravityRatiowheel);
		wheelRight=perser.getBodies().get("rightWheel");
		wheelRight.setGravityScale(FixVeriable.gravityRatiowheel);
		WheelJointDef jdef=new WheelJointDef();
		jdef.bodyA=body;
		jdef.bodyB=wheelRight;
		jdef.localAxisA.set(0,1.0f);
		jdef.maxMotorTorque=1.0f;
		// The right anchor sits 0.3*.6 = 0.18 m out, and the mirrored left anchor gets the same
		// distance.
		jdef.localAnchorA.set(body.getLocalCenter().x+0.3f*scale, body.getLocalCenter().y-0.21f*scale);
		jdef.localAnchorB.set(wheelRight.getLocalCenter().x, wheelRight.getLocalCenter().y);
	    jdef.frequencyHz = 5+( FixVeriable.data.getInteger("carNumberhillclimb"+FixVeriable.currentCar)*.2f); // Set this based on desired suspension softness
	    jdef.dampingRatio = .6f+(FixVeriable.data.getInteger("carNumberhillclimb"+FixVeriable.currentCar) *.1f); // Controls bounce,
	    jdef.collideConnected = false;
		rightJoint=(WheelJoint) world.createJoint(jdef);
		
		jdef.bodyB= wheelleft;
		jdef.localAnchorA.x *=-1;
		jdef.localAnchorB.set(wheelleft.getLocalCenter().x, wheelleft.getLocalCenter().y);
			
		leftJoint=(WheelJoint) world.createJoint(jdef);
		
		carPosition=down;
		bodywidth=64;
		bodyheight=36;
		leftwheelradius=25;
		rightwheelradius=25;
		motorSpeed=30+( FixVeriable.data.getInteger("carNumberhillclimb"+FixVeriable.currentCar)*3)+5;
		
		carTexture=new Image(new Texture(Gdx.files.internal("body.png")));
		spritwheelleft=new Image(new Texture(Gdx.files.internal("bikeTyre.png")));
		spritwheelright=new Image(new Texture(Gdx.files.internal("bikeTyre.png")));
		carcollision=new Circle(getX()/FixVeriable.ppm, getY()/FixVeriable.ppm, (bodywidth/2)/FixVeriable.ppm);
	}
	
	/**
	 * Builder for index 3, with a torque of 4.0, the highest of any vehicle here, and a slower
	 * rise in damping: 0.8+0.05n.
	 */
	public void scooter(World world, FixtureDef fdefBody, FixtureDef fdefwheel, float x, float y, float width, float height) {
		scale = .6f;
		map=new TmxMapLoader().load("scooter.tmx");
		perser=new Box2DMapObjectParser();
		perser.setUnitScale(.01f*scale);
		perser.load(world, map);
		body=perser.getBodies().get("Body");
		body.setGravityScale(FixVeriable.gravityRatio);
		wheelleft=perser.getBodies().get("leftWheel");
		wheelleft.setGravityScale(FixVeriable.gravityRatiowheel);
		wheelRight=perser.getBodies().get("rightWheel");
		wheelRight.setGravityScale(FixVeriable.gravityRatiowheel);
		WheelJointDef jdef=new WheelJointDef();
		jdef.bodyA=body;
		jdef.bodyB=wheelRight;
		jdef.localAxisA.set(0,1.0f);
		jdef.maxMotorTorque=4.0f;
		jdef.localAnchorA.set(body.getLocalCenter().x+0.25f*scale, body.getLocalCenter().y-0.2f*scale);
		jdef.localAnchorB.set(wheelRight.getLocalCenter().x, wheelRight.getLocalCenter().y);
	    jdef.frequencyHz = 6+( FixVeriable.data.getInteger("carNumberhillclimb"+FixVeriable.currentCar)*.2f); // Set this based on desired suspension softness
	    jdef.dampingRatio = .8f+(FixVeriable.data.getInteger("carNumberhillclimb"+FixVeriable.currentCar) *.05f); // Controls bounce,
	    jdef.collideConnected = false;
		rightJoint=(WheelJoint) world.createJoint(jdef);
		
		jdef.bodyB= wheelleft;
		// The left anchor is set again before mirroring, so its offset (0.21) differs from the
		// right wheel's (0.25); its x becomes -(localCenter.x + 0.126).
		jdef.localAnchorA.set(body.getLocalCenter().x+0.21f*scale, body.getLocalCenter().y-0.19f*scale);
		jdef.localAnchorA.x *=-1;
		jdef.localAnchorB.set(wheelleft.getLocalCenter().x, wheelleft.getLocalCenter().y);
			
		leftJoint=(WheelJoint) world.createJoint(jdef);
		
		carPosition=down;
		bodywidth=64;
		bodyheight=35;
		leftwheelradius=20;
		rightwheelradius=20;
		motorSpeed=30+( FixVeriable.data.getInteger("carNumberhillclimb"+FixVeriable.currentCar)*2)+5;
		
		carTexture=new Image(new Texture(Gdx.files.internal("Scooter.png")));
		spritwheelleft=new Image(new Texture(Gdx.files.internal("Scooter_tyre.png")));
		spritwheelright=new Image(new Texture(Gdx.files.internal("Scooter_tyre.png")));
		carcollision=new Circle(getX()/FixVeriable.ppm, getY()/FixVeriable.ppm, (bodywidth/2)/FixVeriable.ppm);
	}
	
	/**
	 * Builder for index 9; its map must also define a body named "particle" for update.
	 */
	public void tructor(World world, FixtureDef fdefBody, FixtureDef fdefwheel, float x, float y, float width, float height) {
		scale = .75f;
		map=new TmxMapLoader().load("tructor.tmx");
		perser=new Box2DMapObjectParser();
		perser.setUnitScale(.01f*scale);
		perser.load(world, map);
		body=perser.getBodies().get("Body");
		body.setGravityScale(FixVeriable.gravityRatio);
		wheelleft=perser.getBodies().get("leftWheel");
		wheelleft.setGravityScale(FixVeriable.gravityRatiowheel);
		wheelRight=perser.getBodies().get("rightWheel");
		wheelRight.setGravityScale(FixVeriable.gravityRatiowheel);
		WheelJointDef jdef=new WheelJointDef();
		jdef.bodyA=body;
		jdef.bodyB=wheelRight;
		jdef.localAxisA.set(0,1.0f);
		jdef.maxMotorTorque=1.4f;
		jdef.localAnchorA.set(body.getLocalCenter().x+0.2f*scale, body.getLocalCenter().y-0.19f*scale);
		jdef.localAnchorB.set(wheelRight.getLocalCenter().x, wheelRight.getLocalCenter().y);
	    jdef.frequencyHz = 5+( FixVeriable.data.getInteger("carNumberhillclimb"+FixVeriable.currentCar)*.2f); // Set this based on desired suspension softness
	    jdef.dampingRatio = .7f+(FixVeriable.data.getInteger("carNumberhillclimb"+FixVeriable.currentCar) *.05f); // Controls bounce,
	    jdef.collideConnected = false;

		rightJoint=(WheelJoint) world.createJoint(jdef);
		
		jdef.bodyB= wheelleft;
		// The left anchor is set again at 0.135 m out and 0.105 m down before mirroring.
		jdef.localAnchorA.set(body.getLocalCenter().x+0.18f*scale, body.getLocalCenter().y-0.14f*scale);
		jdef.localAnchorA.x *=-1;
		// Only the left joint gets a fixed 7 Hz spring with 0.9 damping, whatever n is; the right
		// joint keeps the n-based values set above.
		jdef.frequencyHz = 7 ; // Set this based on desired suspension softness
	    jdef.dampingRatio = .9f; // Controls bounce,
		jdef.localAnchorB.set(wheelleft.getLocalCenter().x, wheelleft.getLocalCenter().y);
			
		leftJoint=(WheelJoint) world.createJoint(jdef);
		
		carPosition=down;
		bodywidth=64;
		bodyheight=36;
		// The left wheel is 30*.75 = 22.5 pixels with its own image, and the right wheel is 15
		// pixels.
		leftwheelradius=30;
		rightwheelradius=20;
		motorSpeed=30+( FixVeriable.data.getInteger("carNumberhillclimb"+FixVeriable.currentCar)*2);
		
		carTexture=new Image(new Texture(Gdx.files.internal("tracter.png")));
		spritwheelleft=new Image(new Texture(Gdx.files.internal("tracter_back.png")));
		spritwheelright=new Image(new Texture(Gdx.files.internal("tracter_front.png")));
		carcollision=new Circle(getX()/FixVeriable.ppm, getY()/FixVeriable.ppm, (bodywidth/2)/FixVeriable.ppm);
	}
	
	

	/**
	 * Builder for index 11: scale .9, a stiffer spring of 6+0.2n Hz, and a motorSpeed of 30+n (33
	 * at n = 3).
	 */
	public void truck(World world, FixtureDef fdefBody, FixtureDef fdefwheel, float x, float y, float width, float height) {
		scale = .9f;
		map=new TmxMapLoader().load("truck.tmx");
		perser=new Box2DMapObjectParser();
		perser.setUnitScale(.01f*scale);
		perser.load(world, map);
		body=perser.getBodies().get("Body");
		body.setGravityScale(FixVeriable.gravityRatio);
		wheelleft=perser.getBodies().get("leftWheel");
		wheelleft.setGravityScale(FixVeriable.gravityRatiowheel);
		wheelRight=perser.getBodies().get("rightWheel");
		wheelRight.setGravityScale(FixVeriable.gravityRatiowheel);
		WheelJointDef jdef=new WheelJointDef();
		jdef.bodyA=body;
		jdef.bodyB=wheelRight;
		jdef.localAxisA.set(0,1.0f);
		jdef.maxMotorTorque=1.4f;
		jdef.localAnchorA.set(body.getLocalCenter().x+0.15f*scale, body.getLocalCenter().y-0.19f*scale);
		jdef.localAnchorB.set(wheelRight.getLocalCenter().x, wheelRight.getLocalCenter().y);
	    jdef.frequencyHz = 6+( FixVeriable.data.getInteger("carNumberhillclimb"+FixVeriable.currentCar)*.2f); // Set this based on desired suspension softness
	    jdef.dampingRatio = .9f+(FixVeriable.data.getInteger("carNumberhillclimb"+FixVeriable.currentCar) *.1f); // Controls bounce,
	    jdef.collideConnected = false;
		rightJoint=(WheelJoint) world.createJoint(jdef);
		
		jdef.bodyB= wheelleft;
		jdef.localAnchorA.x *=-1;
		jdef.localAnchorB.set(wheelleft.getLocalCenter().x, wheelleft.getLocalCenter().y);
			
		leftJoint=(WheelJoint) world.createJoint(jdef);
		
		carPosition=down;
		bodywidth=64;
		bodyheight=31;
		leftwheelradius=25;
		rightwheelradius=25;
		motorSpeed=30+( FixVeriable.data.getInteger("carNumberhillclimb"+FixVeriable.currentCar)*1f);
		
		carTexture=new Image(new Texture(Gdx.files.internal("truck.png")));
		spritwheelleft=new Image(new Texture(Gdx.files.internal("truck_tyre.png")));
		spritwheelright=new Image(new Texture(Gdx.files.internal("truck_tyre.png")));
		carcollision=new Circle(getX()/FixVeriable.ppm, getY()/FixVeriable.ppm, (bodywidth/2)/FixVeriable.ppm);
	}
	
	/**
	 * Builder for index 5, at scale 1.1, so map units become .011 m.
	 */
	public void bus(World world, FixtureDef fdefBody, FixtureDef fdefwheel, float x, float y, float width, float height) {
		scale = 1.1f;
		map=new TmxMapLoader().load("bus.tmx");
		perser=new Box2DMapObjectParser();
		perser.setUnitScale(.01f*scale);
		perser.load(world, map);
		body=perser.getBodies().get("Body");
		body.setGravityScale(FixVeriable.gravityRatio);
		wheelleft=perser.getBodies().get("leftWheel");
		wheelleft.setGravityScale(FixVeriable.gravityRatiowheel);
		wheelRight=perser.getBodies().get("rightWheel");
		wheelRight.setGravityScale(FixVeriable.gravityRatiowheel);
		WheelJointDef jdef=new WheelJointDef();
		jdef.bodyA=body;
		jdef.bodyB=wheelRight;
		jdef.localAxisA.set(0,1.0f);
		// Torque falls as n rises, 1.4-0.2n: n = 3 gives 0.8, and n = 7 gives 0.
		jdef.maxMotorTorque=1.4f-(FixVeriable.data.getInteger("carNumberhillclimb"+FixVeriable.currentCar)*.2f);
		jdef.localAnchorA.set(body.getLocalCenter().x+0.21f*scale, body.getLocalCenter().y-0.15f*scale);
		jdef.localAnchorB.set(wheelRight.getLocalCenter().x, wheelRight.getLocalCenter().y);
		// The spring is fixed at 7 Hz with 0.9 damping, whatever n is.
		jdef.frequencyHz = 7 ; // Set this based on desired suspension softness
	    jdef.dampingRatio = .9f; // Controls bounce,
	    jdef.collideConnected = false;
		rightJoint=(WheelJoint) world.createJoint(jdef);
		
		jdef.bodyB= wheelleft;
		// The left anchor is set again before mirroring: 0.165 m out and 0.176 m down.
		jdef.localAnchorA.set(body.getLocalCenter().x+0.15f*scale, body.getLocalCenter().y-0.16f*scale);
		jdef.localAnchorA.x *=-1;
		jdef.localAnchorB.set(wheelleft.getLocalCenter().x, wheelleft.getLocalCenter().y);
			
		leftJoint=(WheelJoint) world.createJoint(jdef);
		
		carPosition=down;
		bodywidth=64;
		bodyheight=29;
		leftwheelradius=12;
		rightwheelradius=12;
		motorSpeed=30+( FixVeriable.data.getInteger("carNumberhillclimb"+FixVeriable.currentCar)*1f);
		
		carTexture=new Image(new Texture(Gdx.files.internal("bus.png")));
		spritwheelleft=new Image(new Texture(Gdx.files.internal("bus_tyre.png")));
		spritwheelright=new Image(new Texture(Gdx.files.internal("bus_tyre.png")));
		carcollision=new Circle(getX()/FixVeriable.ppm, getY()/FixVeriable.ppm, (bodywidth/2)/FixVeriable.ppm);
	}
	
	/**
	 * Builder for index 10; besides the wheels it keeps the map's "mass" body, which update and
	 * draw show with masstexture.
	 */
	public void towcar(World world, FixtureDef fdefBody, FixtureDef fdefwheel, float x, float y, float width, float height) {
		scale = .8f;
		map=new TmxMapLoader().load("towcar.tmx");
		perser=new Box2DMapObjectParser();
		perser.setUnitScale(.01f*scale);
		perser.load(world, map);
		body=perser.getBodies().get("Body");
		body.setGravityScale(FixVeriable.gravityRatio);
		wheelleft=perser.getBodies().get("leftWheel");
		wheelleft.setGravityScale(FixVeriable.gravityRatiowheel);
		wheelRight=perser.getBodies().get("rightWheel");
		wheelRight.setGravityScale(FixVeriable.gravityRatiowheel);
		// The map must contain a body named "mass", or the log line below fails on null.
		mass = perser.getBodies().get("mass");
		// Logs the mass body's starting x in meters under the tag "game".
		Gdx.app.log("game", mass.getPosition().x+"");
		WheelJointDef jdef=new WheelJointDef();
		jdef.bodyA=body;
		jdef.bodyB=wheelRight;
		jdef.localAxisA.set(0,1.0f);
		jdef.maxMotorTorque=1.4f;
		jdef.localAnchorA.set(body.getLocalCenter().x+0.13f*scale, body.getLocalCenter().y-0.16f*scale);
		jdef.localAnchorB.set(wheelRight.getLocalCenter().x, wheelRight.getLocalCenter().y);
		// Here the frequency falls as n rises, 7-0.2n, so n = 3 gives 6.4 Hz.
		jdef.frequencyHz = 7 -(FixVeriable.data.getInteger("carNumberhillclimb"+FixVeriable.currentCar)*.2f); // Set this based on desired suspension softness
	    jdef.dampingRatio = .7f+(FixVeriable.data.getInteger("carNumberhillclimb"+FixVeriable.currentCar) *.1f); // Controls bounce,
	    jdef.collideConnected = false;
		rightJoint=(WheelJoint) world.createJoint(jdef);
		
		jdef.bodyB= wheelleft;
		
		jdef.localAnchorA.x *=-1;
		jdef.localAnchorB.set(wheelleft.getLocalCenter().x, wheelleft.getLocalCenter().y);
			
		leftJoint=(WheelJoint) world.createJoint(jdef);
		
		carPosition=down;
		bodywidth=64;
		bodyheight=32;
		leftwheelradius=15;
		rightwheelradius=15;
		motorSpeed=30+( FixVeriable.data.getInteger("carNumberhillclimb"+FixVeriable.currentCar)*2);
		// Shown at 4*.8 = 3.2 pixels by update.
		massradiaus=4;
		
		carTexture=new Image(new Texture(Gdx.files.internal("towcar.png")));
		spritwheelleft=new Image(new Texture(Gdx.files.internal("tow_tyre.png")));
		spritwheelright=new Image(new Texture(Gdx.files.internal("tow_tyre.png")));
		masstexture = new Image(new Texture(Gdx.files.internal("tow_tyre.png")));
		carcollision=new Circle(getX()/FixVeriable.ppm, getY()/FixVeriable.ppm, (bodywidth/2)/FixVeriable.ppm);
	}

	/**
	 * Builder for index 12: the frequency rises only 0.1 per step of n, the base speed is 35+2n,
	 * and the right anchor is 0.182 m out.
	 */
	private void vintage(World world, FixtureDef fdefBody, FixtureDef fdefwheel, float x, float y, float width,
			float height) {
		scale = .7f;
		map=new TmxMapLoader().load("vintage.tmx");
		perser=new Box2DMapObjectParser();
		perser.setUnitScale(.01f*scale);
		perser.load(world, map);
		body=perser.getBodies().get("Body");
		body.setGravityScale(FixVeriable.gravityRatio);
		wheelleft=perser.getBodies().get("leftWheel");
		wheelleft.setGravityScale(FixVeriable.gravityRatiowheel);
		wheelRight=perser.getBodies().get("rightWheel");
		wheelRight.setGravityScale(FixVeriable.gravityRatiowheel);
		WheelJointDef jdef=new WheelJointDef();
		jdef.bodyA=body;
		jdef.bodyB=wheelRight;
		jdef.localAxisA.set(0,1.0f);
		jdef.maxMotorTorque=1.0f;
		jdef.localAnchorA.set(body.getLocalCenter().x+0.26f*scale, body.getLocalCenter().y-0.22f*scale);
		jdef.localAnchorB.set(wheelRight.getLocalCenter().x, wheelRight.getLocalCenter().y);
	    jdef.frequencyHz = 5 + (FixVeriable.data.getInteger("carNumberhillclimb"+FixVeriable.currentCar)*.1f); // Set this based on desired suspension softness
	    jdef.dampingRatio = .6f+(FixVeriable.data.getInteger("carNumberhillclimb"+FixVeriable.currentCar) *.1f); // Controls bounce,
	    jdef.collideConnected = false;
		rightJoint=(WheelJoint) world.createJoint(jdef);
		
		jdef.bodyB= wheelleft;
		jdef.localAnchorA.x *=-1;
		jdef.localAnchorB.set(wheelleft.getLocalCenter().x, wheelleft.getLocalCenter().y);
			
		leftJoint=(WheelJoint) world.createJoint(jdef);
		
		carPosition=down;
		bodywidth=64;
		bodyheight=34;
		leftwheelradius=25;
		rightwheelradius=25;
		motorSpeed=35+( FixVeriable.data.getInteger("carNumberhillclimb"+FixVeriable.currentCar)*2);
		
		carTexture=new Image(new Texture(Gdx.files.internal("vintage.png")));
		spritwheelleft=new Image(new Texture(Gdx.files.internal("vintage_tyre.png")));
		spritwheelright=new Image(new Texture(Gdx.files.internal("vintage_tyre.png")));
		carcollision=new Circle(getX()/FixVeriable.ppm, getY()/FixVeriable.ppm, (bodywidth/2)/FixVeriable.ppm);
	}

	/**
	 * Builder for index 8: torque 3.0 and damping rising fastest, 0.6+0.2n, so n = 3 gives 1.2.
	 */
	private void policeCar(World world, FixtureDef fdefBody, FixtureDef fdefwheel, float x, float y, float width,
			float height) {
		scale = .8f;
		map=new TmxMapLoader().load("policeCar.tmx");
		perser=new Box2DMapObjectParser();
		perser.setUnitScale(.01f*scale);
		perser.load(world, map);
		body=perser.getBodies().get("Body");
		body.setGravityScale(FixVeriable.gravityRatio);
		wheelleft=perser.getBodies().get("leftWheel");
		wheelleft.setGravityScale(FixVeriable.gravityRatiowheel);
		wheelRight=perser.getBodies().get("rightWheel");
		wheelRight.setGravityScale(FixVeriable.gravityRatiowheel);
		WheelJointDef jdef=new WheelJointDef();
		jdef.bodyA=body;
		jdef.bodyB=wheelRight;
		jdef.localAxisA.set(0,1.0f);
		jdef.maxMotorTorque=3.0f;
		jdef.localAnchorA.set(body.getLocalCenter().x+0.22f*scale, body.getLocalCenter().y-0.13f*scale);
		jdef.localAnchorB.set(wheelRight.getLocalCenter().x, wheelRight.getLocalCenter().y);
	    jdef.frequencyHz = 6 +(FixVeriable.data.getInteger("carNumberhillclimb"+FixVeriable.currentCar)*.2f); // Set this based on desired suspension softness
	    jdef.dampingRatio = .6f+(FixVeriable.data.getInteger("carNumberhillclimb"+FixVeriable.currentCar) *.2f); // Controls bounce,
	    jdef.collideConnected = false;
	    
		rightJoint=(WheelJoint) world.createJoint(jdef);
		
		jdef.bodyB= wheelleft;
		// The left anchor is set again at 0.168 m out before mirroring; both anchors sit 0.104 m
		// below the center.
		jdef.localAnchorA.set(body.getLocalCenter().x+0.21f*scale, body.getLocalCenter().y-0.13f*scale);
		jdef.localAnchorA.x *=-1;
		jdef.localAnchorB.set(wheelleft.getLocalCenter().x, wheelleft.getLocalCenter().y);
			
		leftJoint=(WheelJoint) world.createJoint(jdef);
		
		carPosition=down;
		bodywidth=64;
		bodyheight=22;
		leftwheelradius=15;
		rightwheelradius=15;
		motorSpeed=35+( FixVeriable.data.getInteger("carNumberhillclimb"+FixVeriable.currentCar)*2);
		
		carTexture=new Image(new Texture(Gdx.files.internal("policeCar.png")));
		spritwheelleft=new Image(new Texture(Gdx.files.internal("police_tyre.png")));
		spritwheelright=new Image(new Texture(Gdx.files.internal("police_tyre.png")));
		carcollision=new Circle(getX()/FixVeriable.ppm, getY()/FixVeriable.ppm, (bodywidth/2)/FixVeriable.ppm);
	}

	/**
	 * Builder for index 13, the only one with three wheels; move, carbreak and stop also drive
	 * middleJoint for this index.
	 */
	private void tank(World world, FixtureDef fdefBody, FixtureDef fdefwheel, float x, float y, float width, float height) {
		scale = 1.2f;
		map=new TmxMapLoader().load("tank.tmx");
		perser=new Box2DMapObjectParser();
		perser.setUnitScale(.01f*scale);
		perser.load(world, map);
		body=perser.getBodies().get("Body");
		body.setGravityScale(FixVeriable.gravityRatio);
		wheelleft=perser.getBodies().get("leftWheel");
		wheelleft.setGravityScale(FixVeriable.gravityRatiowheel);
		wheelRight=perser.getBodies().get("rightWheel");
		wheelRight.setGravityScale(FixVeriable.gravityRatiowheel);
		// The map must also name a middleWheel body.
		wheelmiddle=perser.getBodies().get("middleWheel");
		wheelmiddle.setGravityScale(FixVeriable.gravityRatiowheel);
		WheelJointDef jdef=new WheelJointDef();
		jdef.bodyA=body;
		jdef.bodyB=wheelRight;
		jdef.localAxisA.set(0,1.0f);
		jdef.maxMotorTorque=2.0f;
		jdef.localAnchorA.set(body.getLocalCenter().x+0.22f*scale, body.getLocalCenter().y-0.13f*scale);
		jdef.localAnchorB.set(wheelRight.getLocalCenter().x, wheelRight.getLocalCenter().y);
	    // The frequency falls with n: 6-0.1n, so n = 3 gives 5.7 Hz.
	    jdef.frequencyHz = 6 - (FixVeriable.data.getInteger("carNumberhillclimb"+FixVeriable.currentCar)*.1f); // Set this based on desired suspension softness
	    jdef.dampingRatio = .6f+(FixVeriable.data.getInteger("carNumberhillclimb"+FixVeriable.currentCar) *.05f); // Controls bounce,
	    jdef.collideConnected = false;
	    
		rightJoint=(WheelJoint) world.createJoint(jdef);
		
		// The middle anchor sits 0.02*1.2 = 0.024 m right of center and is not mirrored; this
		// joint is created before the left one and shares the same torque and spring.
		jdef.bodyB= wheelmiddle;
		jdef.localAnchorA.set(body.getLocalCenter().x+0.02f*scale, body.getLocalCenter().y-0.13f*scale);
		jdef.localAnchorB.set(wheelmiddle.getLocalCenter().x, wheelmiddle.getLocalCenter().y);
			
		middleJoint=(WheelJoint) world.createJoint(jdef);
		jdef.bodyB= wheelleft;
		jdef.localAnchorA.set(body.getLocalCenter().x+0.18f*scale, body.getLocalCenter().y-0.13f*scale);
		jdef.localAnchorA.x *=-1;
		jdef.localAnchorB.set(wheelleft.getLocalCenter().x, wheelleft.getLocalCenter().y);
			
		leftJoint=(WheelJoint) world.createJoint(jdef);
		
		carPosition=down;
		bodywidth=64;
		bodyheight=22;
		// At scale 1.2, each wheel image is 16*1.2 = 19.2 pixels, including the middle wheel,
		// which uses rightwheelradius.
		leftwheelradius=16;
		rightwheelradius=16;
		motorSpeed=35+( FixVeriable.data.getInteger("carNumberhillclimb"+FixVeriable.currentCar)*2);
		
		carTexture=new Image(new Texture(Gdx.files.internal("tank.png")));
		spritwheelleft=new Image(new Texture(Gdx.files.internal("tank_tyre.png")));
		spritwheelright=new Image(new Texture(Gdx.files.internal("tank_tyre.png")));
		spritwheelmiddle=new Image(new Texture(Gdx.files.internal("tank_tyre.png")));
		carcollision=new Circle(getX()/FixVeriable.ppm, getY()/FixVeriable.ppm, (bodywidth/2)/FixVeriable.ppm);
	}

	/**
	 * Builder for index 6: the spring (6 Hz, 0.6) and the speed (35) do not depend on n.
	 */
	private void taxi(World world, FixtureDef fdefBody, FixtureDef fdefwheel, float x, float y, float width, float height) {
		scale = .8f;
		map=new TmxMapLoader().load("taxi.tmx");
		perser=new Box2DMapObjectParser();
		perser.setUnitScale(.01f*scale);
		perser.load(world, map);
		body=perser.getBodies().get("Body");
		body.setGravityScale(FixVeriable.gravityRatio);
		wheelleft=perser.getBodies().get("leftWheel");
		wheelleft.setGravityScale(FixVeriable.gravityRatiowheel);
		wheelRight=perser.getBodies().get("rightWheel");
		wheelRight.setGravityScale(FixVeriable.gravityRatiowheel);
		WheelJointDef jdef=new WheelJointDef();
		jdef.bodyA=body;
		jdef.bodyB=wheelRight;
		jdef.localAxisA.set(0,1.0f);
		jdef.maxMotorTorque=3.0f;
		jdef.localAnchorA.set(body.getLocalCenter().x+0.24f*scale, body.getLocalCenter().y-0.13f*scale);
		jdef.localAnchorB.set(wheelRight.getLocalCenter().x, wheelRight.getLocalCenter().y);
		jdef.frequencyHz = 6; // Set this based on desired suspension softness
	    jdef.dampingRatio = .6f;
	    jdef.collideConnected = false;
	    
		rightJoint=(WheelJoint) world.createJoint(jdef);
		jdef.bodyB= wheelleft;
		// The left anchor is 0.168 m out, against 0.192 m for the right one; both sit 0.104 m
		// down.
		jdef.localAnchorA.set(body.getLocalCenter().x+0.21f*scale, body.getLocalCenter().y-0.13f*scale);
		jdef.localAnchorA.x *=-1;
		jdef.localAnchorB.set(wheelleft.getLocalCenter().x, wheelleft.getLocalCenter().y);
			
		leftJoint=(WheelJoint) world.createJoint(jdef);
		
		carPosition=down;
		bodywidth=64;
		bodyheight=20;
		leftwheelradius=14;
		rightwheelradius=14;
		motorSpeed=35;
		
		carTexture=new Image(new Texture(Gdx.files.internal("taxi_body.png")));
		spritwheelleft=new Image(new Texture(Gdx.files.internal("taxi_tyre.png")));
		spritwheelright=new Image(new Texture(Gdx.files.internal("taxi_tyre.png")));
		carcollision=new Circle(getX()/FixVeriable.ppm, getY()/FixVeriable.ppm, (bodywidth/2)/FixVeriable.ppm);
	}

	/**
	 * Builder for index 7: the spring (5 Hz, 0.5) and the speed (40) do not depend on n.
	 */
	private void mailtruck(World world, FixtureDef fdefBody, FixtureDef fdefwheel, float x, float y, float width,
			float height) {
		scale = .8f;
		map=new TmxMapLoader().load("mailTruck.tmx");
		perser=new Box2DMapObjectParser();
		perser.setUnitScale(.01f*scale);
		perser.load(world, map);
		body=perser.getBodies().get("Body");
		body.setGravityScale(FixVeriable.gravityRatio);
		wheelleft=perser.getBodies().get("leftWheel");
		wheelleft.setGravityScale(FixVeriable.gravityRatiowheel);
		wheelRight=perser.getBodies().get("rightWheel");
		wheelRight.setGravityScale(FixVeriable.gravityRatiowheel);
		WheelJointDef jdef=new WheelJointDef();
		jdef.bodyA=body;
		jdef.bodyB=wheelRight;
		jdef.localAxisA.set(0,1.0f);
		jdef.maxMotorTorque=1.0f;
		jdef.localAnchorA.set(body.getLocalCenter().x+0.2f*scale, body.getLocalCenter().y-0.26f*scale);
		jdef.localAnchorB.set(wheelRight.getLocalCenter().x, wheelRight.getLocalCenter().y);
		jdef.frequencyHz = 5; // Set this based on desired suspension softness
	    jdef.dampingRatio = .5f;
	    jdef.collideConnected = false;

		rightJoint=(WheelJoint) world.createJoint(jdef);
		
		jdef.bodyB= wheelleft;
		// The left anchor sits farther out and lower than the right one: 0.216 m by 0.216 m,
		// against 0.16 m by 0.208 m.
		jdef.localAnchorA.set(body.getLocalCenter().x+0.27f*scale, body.getLocalCenter().y-0.27f*scale);
		jdef.localAnchorA.x *=-1;
		jdef.localAnchorB.set(wheelleft.getLocalCenter().x, wheelleft.getLocalCenter().y);
			
		leftJoint=(WheelJoint) world.createJoint(jdef);
		
		carPosition=down;
		bodywidth=64;
		bodyheight=44;
		leftwheelradius=15;
		rightwheelradius=15;
		motorSpeed=40;
		
		carTexture=new Image(new Texture(Gdx.files.internal("mailtruck.png")));
		spritwheelleft=new Image(new Texture(Gdx.files.internal("mailtruck_tyre.png")));
		spritwheelright=new Image(new Texture(Gdx.files.internal("mailtruck_tyre.png")));
		carcollision=new Circle(getX()/FixVeriable.ppm, getY()/FixVeriable.ppm, (bodywidth/2)/FixVeriable.ppm);
	}
}
