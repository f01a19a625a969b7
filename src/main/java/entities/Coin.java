/*
 * Collectible coin actor whose image is picked at random, drawn at a position scaled by ppm, with
 * a collision rectangle in the unscaled units of that position; moveup plays a short rise and
 * fade, then adds the coin's value to the collected total, plays the coin sound and removes the
 * actor.
 */
package entities;

import com.badlogic.gdx.graphics.g2d.Batch;
import com.badlogic.gdx.math.MathUtils;
import com.badlogic.gdx.math.Rectangle;
import com.badlogic.gdx.math.Vector2;
import com.badlogic.gdx.scenes.scene2d.Action;
import com.badlogic.gdx.scenes.scene2d.Actor;
import com.badlogic.gdx.scenes.scene2d.actions.Actions;
import com.badlogic.gdx.scenes.scene2d.ui.Image;
import com.allezo.game.hillClimbTruckRacing.Assets;

import gamePlay.FixVeriable;

public class Coin extends Actor {
	/**
	 * Picked once per coin; the same index chooses both the image and the value added in moveup.
	 */
	int coinchoose=MathUtils.random(0,Assets.getInstance().coin.length-1);
	private Image coin=new Image(Assets.getInstance().coin[coinchoose]);
public Rectangle coincollision;
	
	public Coin(Vector2 position) {
		coin.setSize(16, 16);
		coin.setPosition(position.x*FixVeriable.ppm,position.y*FixVeriable.ppm);
		// Dividing by ppm undoes the scaling, e.g. with ppm 100 the position (2,1) puts the image
		// at (200,100) and the rectangle at (2,1) with size 0.16.
		coincollision = new Rectangle(coin.getX()/FixVeriable.ppm, coin.getY()/FixVeriable.ppm,
				coin.getWidth()/FixVeriable.ppm, coin.getHeight()/FixVeriable.ppm);

	}
	@Override
	public void act(float delta) {
		super.act(delta);
		coin.act(delta);
	}
	public void moveup(){
		coin.addAction(Actions.sequence(Actions.parallel(Actions.moveBy(0, coin.getHeight(), 0.2f),
				Actions.fadeIn(0.1f)),
				new Action() {
			
					@Override
					public boolean act(float delta) {
						// Indexes 0 to 5 add 5, 10, 20, 50, 100 or 500; any other index adds
						// nothing.
						switch (coinchoose) {
						case 0:
							FixVeriable.coincollect=FixVeriable.coincollect+5;
							break;
						case 1:
							FixVeriable.coincollect=FixVeriable.coincollect+10;
							break;
						case 2:
							FixVeriable.coincollect=FixVeriable.coincollect+20;
							break;
						case 3:
							FixVeriable.coincollect=FixVeriable.coincollect+50;
							break;
						case 4:
							FixVeriable.coincollect=FixVeriable.coincollect+100;
							break;
						case 5:
							FixVeriable.coincollect=FixVeriable.coincollect+500;
							break;
						default:
							break;
						}
						Assets.stop(Assets.getInstance().coinSound);
						Assets.play(Assets.getInstance().coinSound);
						Coin.this.remove();
						// Returning true ends the action, so the total is added once per moveup.
						return true;
					}
				}));
	}
	@Override
	public void draw(Batch batch, float parentAlpha) {
		super.draw(batch, parentAlpha);
		coin.draw(batch, parentAlpha);
	}
	
	public void dispose() {
	}
}
