/*
 * Shows a popup board image with a buy button and a close cross hanging from its lower edge.
 * resize sizes all three from the screen height and places the board just above the visible area.
 * act then pins the button and cross to the board on every frame, so they follow any move action
 * on the board. A tap on the cross slides the board back above the screen.
 */
package entities;

import com.badlogic.gdx.Gdx;
import com.badlogic.gdx.graphics.g2d.Batch;
import com.badlogic.gdx.scenes.scene2d.Group;
import com.badlogic.gdx.scenes.scene2d.actions.Actions;
import com.badlogic.gdx.scenes.scene2d.ui.Image;
import com.allezo.game.hillClimbTruckRacing.Assets;
import com.allezo.game.hillClimbTruckRacing.ToyRaceMain;

public class NotEnoughCoin extends Group {
	ToyRaceMain game;
	public Image bord;
	Image button,cross;
	
	public NotEnoughCoin(ToyRaceMain game) {
		this.game=game;
		
		bord = new Image(Assets.getInstance().notenough);
		button = new Image(Assets.getInstance().buy);
		cross=new Image(Assets.getInstance().pauseclose);
		
		addActor(bord);
		addActor(button);
		addActor(cross);
	}
	public void  resize(float width, float height) {
		
		// The board is three times as wide as it is tall, at one sixth of the height. With a
		// height of 600 it is 300x100, the button 100x33.3 and the cross 33.3 square.
		bord.setSize(height/6 * 3, height/6);
		
		button.setSize(bord.getWidth()/3, bord.getHeight()/3);
		
		cross.setSize(button.getHeight(), button.getHeight());
		
		// The board is centred horizontally with its bottom edge one cross height above the top of
		// the screen, so it starts hidden.
		bord.setPosition((width - bord.getWidth()) /2, height + cross.getHeight());
		button.setPosition(bord.getX()+ (bord.getWidth() - button.getWidth())/2, bord.getY() - button.getHeight()/2);
		cross.setPosition(bord.getX() + bord.getWidth() - cross.getWidth()/2, bord.getY() - cross.getHeight()/2);
	}
	@Override
	public void draw(Batch batch, float parentAlpha) {
		super.draw(batch, parentAlpha);
	}
	@Override
	public void act(float delta) {
		super.act(delta);
		
		// The button and cross are repositioned every frame because only the board receives move
		// actions.
		button.setPosition(bord.getX() + (bord.getWidth() - button.getWidth())/2, bord.getY() - button.getHeight()/2);
		cross.setPosition(bord.getX() + bord.getWidth() - cross.getWidth()/2, bord.getY() - cross.getHeight()/2);
		if (Gdx.input.justTouched()) {
			// Touch y grows downward, so it is flipped against the screen height to match the y-up
			// coordinates that hit expects.
			if (cross == hit(Gdx.input.getX(), Gdx.graphics.getHeight() - Gdx.input.getY(), true)) {
				float time=1;
				
				bord.addAction(Actions.moveTo(bord.getX(), Gdx.graphics.getHeight()+ cross.getHeight(), time));
			}
			hit(Gdx.input.getX(), Gdx.graphics.getHeight() - Gdx.input.getY(), true);
		}
	}
}
