/*
 * Actor for the car choice screen with four labels, the coin total and the upgrade cost, placed
 * relative to the chooser's buy and upgrade buttons; act refreshes both numbers each frame from
 * saved data and the chooser, and draw shows them only for some cars and upgrade levels.
 */
package entities;

import com.badlogic.gdx.graphics.Color;
import com.badlogic.gdx.graphics.g2d.Batch;
import com.badlogic.gdx.scenes.scene2d.Actor;
import com.badlogic.gdx.scenes.scene2d.ui.Label;
import com.badlogic.gdx.utils.Align;
import com.allezo.game.hillClimbTruckRacing.ToyRaceMain;

import gamePlay.FixVeriable;

import screens.ChooseCar;

public class CarchoosFont extends Actor {
	ToyRaceMain game;
	Label.LabelStyle style;
	Label label,label2,label3,label4;
	/**
	 * game.carchoose must already exist, since its requiredCoins is read here and its buttons in
	 * setPosition and setSize.
	 */
	public CarchoosFont(ToyRaceMain game) {
		this.game=game;
		style=new Label.LabelStyle(ToyRaceMain.carchooseFont,Color.WHITE);

		label=new Label("COINS",style);
		label.setAlignment(Align.top);
		label2=new Label(""+FixVeriable.data.getInteger("totalcoins"),style);
		label2.setAlignment(Align.top);

		label3=new Label("UPGRADE",style);
		label3.setAlignment(Align.top);
		label4=new Label(""+game.carchoose.requiredCoins,style);
		label4.setAlignment(Align.top);
	}
	@Override
	public void setPosition(float x, float y) {
		super.setPosition(x, y);
		// Each label is centred in the space left of the buy button, e.g. buy at x=200 and label
		// width 60 gives x=70; the x and y arguments move only the actor itself.
		label.setPosition((game.carchoose.buy.getX()-label.getWidth())/2,game.carchoose.buy.getY() );
		label2.setPosition((game.carchoose.buy.getX()-label2.getWidth())/2,game.carchoose.buy.getY()-label2.getHeight()*2 );
		label3.setPosition((game.carchoose.buy.getX()-label3.getWidth())/2,game.carchoose.upgrade.getY()+game.carchoose.upgrade.getHeight()+label3.getHeight()*3);
		label4.setPosition((game.carchoose.buy.getX()-label4.getWidth())/2,game.carchoose.upgrade.getY()+game.carchoose.upgrade.getHeight()+label3.getHeight());
	}

	@Override
	public void setSize(float width, float height) {
		super.setSize(width, height);
		// Every label gets the buy button's x minus 2 as width and the font's cap height as
		// height, with wrapping off so the text stays on one line.
		label.setSize(game.carchoose.buy.getX()-2, ToyRaceMain.carchooseFont.getCapHeight());
		label2.setSize(game.carchoose.buy.getX()-2, ToyRaceMain.carchooseFont.getCapHeight());
		label3.setSize(game.carchoose.buy.getX()-2, ToyRaceMain.carchooseFont.getCapHeight());
		label4.setSize(game.carchoose.buy.getX()-2, ToyRaceMain.carchooseFont.getCapHeight());
		label.setWrap(false);
		label2.setWrap(false);
		label3.setWrap(false);
		label4.setWrap(false);
	}

	@Override
	public void act(float delta) {
		super.act(delta);
		label2.setText(""+FixVeriable.data.getInteger("totalcoins"));
		label4.setText(""+game.carchoose.requiredCoins);
		
	}

	@Override
	public void draw(Batch batch, float parentAlpha) {
		super.draw(batch, parentAlpha);
		// Nothing is drawn for the last index of bikemainImage; the upgrade pair also needs the
		// saved upgrade count for the current car to be below ChooseCar.totalupgrade.
		if(FixVeriable.currentCar<game.carchoose.bikemainImage.length-1){
			label.draw(batch, parentAlpha);
			label2.draw(batch, parentAlpha);
			if(ChooseCar.totalupgrade>FixVeriable.data.getInteger("carNumberhillclimb"+FixVeriable.currentCar)){
				label3.draw(batch, parentAlpha);
				label4.draw(batch, parentAlpha);
			}
		}
	}
}
