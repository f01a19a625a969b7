/*
 * Actor drawing a box image with the saved coin total centred on it; the box is centred across the
 * screen and widened in act when the text plus a sixth of the actor's width no longer fits.
 */
package entities;

import com.badlogic.gdx.Gdx;
import com.badlogic.gdx.graphics.g2d.Batch;
import com.badlogic.gdx.graphics.g2d.GlyphLayout;
import com.badlogic.gdx.graphics.g2d.TextureRegion;
import com.badlogic.gdx.scenes.scene2d.Actor;
import com.badlogic.gdx.scenes.scene2d.ui.Image;
import com.allezo.game.hillClimbTruckRacing.ToyRaceMain;

import gamePlay.FixVeriable;

public class LowerboxTop extends Actor {
	Image box;
	public LowerboxTop(TextureRegion box) {
		this.box=new Image(box);
	}

	@Override
	public void setSize(float width, float height) {
		super.setSize(width, height);
		box.setSize(width, height);
	}

	@Override
	public void setPosition(float x, float y) {
		super.setPosition(x, y);
		// The box ignores x and is centred on the screen width; only y follows the call.
		box.setPosition((Gdx.graphics.getWidth()-box.getWidth())/2, y);
	}

	@Override
	public void act(float delta) {
		super.act(delta);
		// The box only grows; e.g. text 90 wide with an actor width of 120 needs 110.
		if(box.getWidth()<new GlyphLayout(ToyRaceMain.carchooseFont, ""+FixVeriable.data.getInteger("totalcoins")).width+getWidth()/6){
			box.setWidth(new GlyphLayout(ToyRaceMain.carchooseFont, ""+FixVeriable.data.getInteger("totalcoins")).width+getWidth()/6);
		}
	}

	@Override
	public void draw(Batch batch, float parentAlpha) {
		super.draw(batch, parentAlpha);
		box.draw(batch, parentAlpha);
		// The text is centred horizontally in the actor's own bounds, with its baseline at half of
		// the height plus the cap height.
		ToyRaceMain.carchooseFont.draw(batch, ""+FixVeriable.data.getInteger("totalcoins"),getX()+(getWidth()-new GlyphLayout(ToyRaceMain.carchooseFont, ""+FixVeriable.data.getInteger("totalcoins")).width)/2, getY()+(getHeight()+ToyRaceMain.carchooseFont.getCapHeight())/2 );
	}

}
