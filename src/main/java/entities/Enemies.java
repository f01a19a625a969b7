/*
 * Holds one sprite per obstacle and scenery piece, each built from the image for the current
 * world, and draws them on request: callers pass a physics position, which is multiplied by ppm
 * into drawing units, plus a rotation and often an origin. Sizes come from the images until resize
 * sets fixed ones. Since each kind has a single sprite, drawing several bodies of one kind reuses
 * it, repositioning it on each call.
 */
package entities;

import com.badlogic.gdx.graphics.g2d.Batch;
import com.badlogic.gdx.graphics.g2d.Sprite;
import com.badlogic.gdx.math.Vector2;
import com.badlogic.gdx.physics.box2d.Body;
import com.badlogic.gdx.utils.ObjectMap;
import com.allezo.game.hillClimbTruckRacing.Assets;
import com.allezo.game.hillClimbTruckRacing.ToyRaceMain;

import gamePlay.FixVeriable;

import java.util.Iterator;

public class Enemies  {
	ToyRaceMain game;
	Sprite bridgefall,bridgerotate,chain,massrotating,shaft,lift,saw,fallenstone1,fallenstone2,container,fix,flag,signbord;
	Iterator<ObjectMap.Entry<String, Body>> body;

	public Enemies(ToyRaceMain game) {
		this.game=game;
		// Images are taken for FixVeriable.worldnumber at this point, so a later change of world
		// is not reflected without a new Enemies.
		bridgefall=new Sprite(Assets.getInstance().bridgebreak[FixVeriable.worldnumber]);
		bridgerotate=new Sprite(Assets.getInstance().bridgerotate[FixVeriable.worldnumber]);
		chain=new Sprite(Assets.getInstance().chain[FixVeriable.worldnumber]);
		massrotating=new Sprite(Assets.getInstance().massrotate[FixVeriable.worldnumber]);
		shaft=new Sprite(Assets.getInstance().saft[FixVeriable.worldnumber]);
		lift=new Sprite(Assets.getInstance().lift[FixVeriable.worldnumber]);
		saw=new Sprite(Assets.getInstance().saw[FixVeriable.worldnumber]);
		fallenstone1=new Sprite(Assets.getInstance().stone[FixVeriable.worldnumber]);
		fallenstone2=new Sprite(Assets.getInstance().stone[FixVeriable.worldnumber]);
		container=new Sprite(Assets.getInstance().container[FixVeriable.worldnumber]);
		fix=new Sprite(Assets.getInstance().fix[FixVeriable.worldnumber]);
		flag=new Sprite(Assets.getInstance().flage[FixVeriable.worldnumber]);
		signbord=new Sprite(Assets.getInstance().signbord[FixVeriable.worldnumber]);
	}
	public void renderBridgefall(Batch batch,float x,float y,float rotation) {
		// The bridge piece is drawn 3 units left and 3 units up from the scaled position.
		bridgefall.setPosition(x*FixVeriable.ppm-3, y*FixVeriable.ppm+3);
		bridgefall.setRotation(rotation);
		bridgefall.draw(batch);
	}
	public void renderbridgerotate(Batch batch,float x,float y,float rotation,Vector2 v) {
		// The origin v is in the sprite's own units and is the point the rotation turns about.
		bridgerotate.setOrigin(v.x, v.y);
		bridgerotate.setPosition(x*FixVeriable.ppm, y*FixVeriable.ppm);
		bridgerotate.setRotation(rotation);
		bridgerotate.draw(batch);
		// The fix sprite is centred on the bridge's scaled position and shares its origin, but
		// keeps whatever rotation it was last given, since none is set here.
		fix.setOrigin(v.x, v.y);
		fix.setPosition(x*FixVeriable.ppm-fix.getWidth()/2, y*FixVeriable.ppm-fix.getHeight()/2);
		fix.draw(batch);
	}
	public void renderchain(Batch batch,float x,float y,float rotation) {
		// Origin (0,0) turns the chain link about its lower-left corner, which sits at the scaled
		// position.
		chain.setOrigin(0, 0);
		chain.setPosition(x*FixVeriable.ppm, y*FixVeriable.ppm);
		chain.setRotation(rotation);
		chain.draw(batch);
	}

	public void rendermass(Batch batch,float x,float y,float rotation,Vector2 v) {
		massrotating.setOrigin(v.x, v.y);
		massrotating.setPosition(x*FixVeriable.ppm, y*FixVeriable.ppm);
		massrotating.setRotation(rotation);
		massrotating.draw(batch);
	}

	public void rendersaft(Batch batch,float x,float y,float rotation,Vector2 v) {
		shaft.setOrigin(v.x, v.y);
		shaft.setPosition(x*FixVeriable.ppm, y*FixVeriable.ppm);
		shaft.setRotation(rotation);
		shaft.draw(batch);
	}

	public void renderLift(Batch batch,float x,float y,float rotation) {
		// No origin is set here, so the lift turns about whatever origin the sprite already has.
		lift.setPosition(x*FixVeriable.ppm, y*FixVeriable.ppm);
		lift.setRotation(rotation);
		lift.draw(batch);
	}

	public void renderSaw(Batch batch,float x,float y,float rotation,Vector2 v) {
		// The saw ignores rotation and v: it spins about its centre by 0.5 degrees per call, so
		// its speed follows how often it is drawn.
		saw.setOrigin(saw.getWidth()/2, saw.getHeight()/2);
		saw.rotate(0.5f);
		saw.setPosition(x*FixVeriable.ppm, y*FixVeriable.ppm);
		saw.draw(batch);
	}
	public void renderstone1(Batch batch,float x,float y,float rotation,Vector2 v) {
		fallenstone1.setOrigin(v.x, v.y);
		fallenstone1.setPosition(x*FixVeriable.ppm, y*FixVeriable.ppm);
		fallenstone1.setRotation(rotation);
		fallenstone1.draw(batch);
	}
	public void renderstone2(Batch batch,float x,float y,float rotation,Vector2 v) {
		fallenstone2.setOrigin(v.x, v.y);
		fallenstone2.setPosition(x*FixVeriable.ppm, y*FixVeriable.ppm);
		fallenstone2.setRotation(rotation);
		fallenstone2.draw(batch);
	}
	public void renderContainer(Batch batch,float x,float y,float rotation,Vector2 v) {
		container.setOrigin(v.x, v.y);
		container.setPosition(x*FixVeriable.ppm, y*FixVeriable.ppm);
		container.setRotation(rotation);
		container.draw(batch);
	}
	public void renderFix(Batch batch,float x,float y,float rotation,Vector2 v) {
		fix.setOrigin(v.x, v.y);
		fix.setPosition(x*FixVeriable.ppm, y*FixVeriable.ppm);
		fix.setRotation(rotation);
		fix.draw(batch);
	}
	public void renderFlag(Batch batch,float x,float y,float rotation,Vector2 v) {
		flag.setOrigin(v.x, v.y);
		flag.setPosition(x*FixVeriable.ppm, y*FixVeriable.ppm);
		flag.setRotation(rotation);
		flag.draw(batch);
	}
	public void renderSignbord(Batch batch,float x,float y,float rotation,Vector2 v) {
		signbord.setOrigin(v.x, v.y);
		signbord.setPosition(x*FixVeriable.ppm, y*FixVeriable.ppm);
		signbord.setRotation(rotation);
		signbord.draw(batch);
	}
	
	/**
	 * Returns the x at which the flag was last drawn, in scaled units.
	 */
	public float getflagX() {
		return flag.getX();
	}
	public void resize() {
		bridgefall.setSize(124, 25);
		bridgerotate.setSize(128, 12);
		chain.setSize(13, 9);
		massrotating.setSize(32, 32);
		shaft.setSize(4, 64);
		lift.setSize(140, 25);
		saw.setSize(96, 96);
		fallenstone1.setSize(60, 60);
		fallenstone2.setSize(41, 41);
		container.setSize(70, 35);
		fix.setSize(32, 32);
		flag.setSize(32, 64);
		signbord.setSize(40,104 );
	}
}
