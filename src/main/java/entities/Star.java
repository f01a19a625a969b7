/*
 * A star pickup drawn as a 16x16 image, placed from a position in meters scaled by ppm, with a
 * collision rectangle kept in meters. moveup lifts it by its own height over 0.2 s while fading
 * in. It then adds one to FixVeriable.starcollect, restarts the star sound and removes itself from
 * its parent.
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

public class Star extends Actor {
	private Image star = new Image(Assets.getInstance().star);
	public Rectangle coincollision;
	
	public Star(Vector2 position) {
		
		star.setSize(16, 16);
		star.setPosition(position.x * FixVeriable.ppm, position.y * FixVeriable.ppm);
		// The rectangle divides the pixel values by ppm again. A position of (3, 0.5) gives the
		// rectangle (3, 0.5, 0.16, 0.16).
		coincollision = new Rectangle(star.getX()/FixVeriable.ppm, star.getY()/FixVeriable.ppm, star.getWidth()/FixVeriable.ppm, star.getHeight()/FixVeriable.ppm);
	}
	@Override
	public void act(float delta) {
		super.act(delta);
		// The image is not on a stage, so the rise and fade actions only advance because delta is
		// passed here.
		star.act(delta);
	}
	public void moveup() {
		
		star.addAction(Actions.sequence(Actions.parallel(Actions.moveBy(0, star.getHeight(), .2f), Actions.fadeIn(.2f)),new Action() {
			
			@Override
			public boolean act(float delta) {
				FixVeriable.starcollect ++;
				Assets.stop(Assets.getInstance().starSound);
				Assets.play(Assets.getInstance().starSound);
				// The action returns true, so the count goes up exactly once for each call to
				// moveup.
				remove();
				return true;
			}
		}));
		
	}
	
	@Override
	public void draw(Batch batch, float parentAlpha) {
		super.draw(batch, parentAlpha);
		star.draw(batch, parentAlpha);
	}
	public void dispose() {
		
	}

}
