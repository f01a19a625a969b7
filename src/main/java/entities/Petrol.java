/*
 * A fuel pickup drawn as a 16x16 image, with the texture chosen by the current world number. It
 * takes a position in meters, scales it to pixels for drawing and keeps a collision rectangle back
 * in meters. moveup plays a short rise and fade, refills the Hud counter, restarts the coin sound
 * and removes the pickup.
 */
package entities;

import com.badlogic.gdx.graphics.g2d.Batch;
import com.badlogic.gdx.math.Rectangle;
import com.badlogic.gdx.math.Vector2;
import com.badlogic.gdx.scenes.scene2d.Action;
import com.badlogic.gdx.scenes.scene2d.Actor;
import com.badlogic.gdx.scenes.scene2d.actions.Actions;
import com.badlogic.gdx.scenes.scene2d.ui.Image;
import com.allezo.game.hillClimbTruckRacing.Assets;

import gamePlay.FixVeriable;
import gamePlay.Hud;

public class Petrol extends Actor {
	/**
	 * The texture is indexed by FixVeriable.worldnumber when the object is built, so the world
	 * number must be set before any Petrol is created.
	 */
	private Image petrol = new Image(Assets.getInstance().petrol[FixVeriable.worldnumber]);
	public Rectangle petrolcollision;
	
	public Petrol(Vector2 position, int coinchoose) {
		
		
		petrol.setSize(16, 16);
		petrol.setPosition(position.x * FixVeriable.ppm , position.y * FixVeriable.ppm);
		// The rectangle is the sprite divided back by ppm. A position of (2, 1) gives a sprite at
		// (200, 100) and a rectangle of (2, 1, 0.16, 0.16).
		petrolcollision = new Rectangle(petrol.getX()/FixVeriable.ppm, petrol.getY()/FixVeriable.ppm, petrol.getWidth()/FixVeriable.ppm, petrol.getHeight()/FixVeriable.ppm) ;
	}
	@Override
	public void act(float delta) {
		super.act(delta);
		// The inner image is not on the stage, so its actions only run because delta is forwarded
		// here.
		petrol.act(delta);
	}
	public void moveup() {
		
		petrol.addAction(Actions.sequence(Actions.parallel(Actions.moveBy(0, petrol.getHeight(), .2f), Actions.fadeIn(.1f)), new Action() {
			
			@Override
			public boolean act(float delta) {
				
				// The action runs once the 0.2 second rise has finished, and it returns true so it
				// completes after a single call.
				Hud.borchangCount=100;
				Assets.stop(Assets.getInstance().alert);
				Assets.stop(Assets.getInstance().coinSound);
				Assets.play(Assets.getInstance().coinSound);
				remove();
				return true;
			}
		}));
	}

	@Override
	public void draw(Batch batch, float parentAlpha) {
		super.draw(batch, parentAlpha);
		petrol.draw(batch, parentAlpha);
	}
	
	public void dispose() {
		
	}

}
