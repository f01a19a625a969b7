/*
 * Shows a remove-ads board with a watch button and a close cross, laid out differently on the
 * car-choose screen and the game screen. resize sizes the parts from the screen height and places
 * the board off-screen: past the right edge on car-choose, above the top during play. act pins the
 * button and cross to the board each frame and handles taps. The cross slides the board away and
 * brings the screen's video button back. The watch button requests a video ad.
 */
package entities;

import com.badlogic.gdx.Gdx;
import com.badlogic.gdx.graphics.g2d.Batch;
import com.badlogic.gdx.scenes.scene2d.Action;
import com.badlogic.gdx.scenes.scene2d.Group;
import com.badlogic.gdx.scenes.scene2d.actions.Actions;
import com.badlogic.gdx.scenes.scene2d.ui.Image;
import com.allezo.game.hillClimbTruckRacing.Assets;
import com.allezo.game.hillClimbTruckRacing.ToyRaceMain;

import gamePlay.FixVeriable;

public class RemoveAds extends Group {
	ToyRaceMain game;
	public Image bord;
	Image button;
	public Image cross;
	
	public RemoveAds(ToyRaceMain game){
		this.game=game;
		
		
		bord= new Image(Assets.getInstance().adnotification);
		button= new Image (Assets.getInstance().watch);
		cross=new Image (Assets.getInstance().pauseclose);
		
		addActor(bord);
		addActor(button);
		addActor(cross);
	}
	public void  resize(float width, float height) {
		
		bord.setSize(height/6 * 3, height/6);
		
		button.setSize(bord.getWidth()/3, bord.getHeight()/3);
		
		cross.setSize(button.getHeight(), button.getHeight());
		
		
		// If the current screen is neither of these two, sizes change but positions are left as
		// they were.
		if (game.getScreen() == game.carchoose) {
			// Height 600 makes the board 300x100 and the cross 33.3 square. The board then sits at
			// x = width + 16.7 and y = 483.3, just off the right edge with the cross on its
			// top-left corner.
			bord.setPosition((width + cross.getWidth()/2), height-bord.getHeight() -  cross.getHeight()/2);
			
			button.setPosition(bord.getX()+ (bord.getWidth() - button.getWidth())/2, bord.getY() - button.getHeight()/2);
			cross.setPosition((bord.getX() -  cross.getWidth()/2),  bord.getY()+ bord.getHeight() -  cross.getHeight()/2);
		}else if (game.getScreen() == game.game) {	
			
			bord.setPosition((width - bord.getWidth()) /2, height + cross.getHeight());
			
			button.setPosition(bord.getX() +( bord.getWidth() - button.getWidth() )/2, bord.getY() - button.getHeight()/2);
			
			cross.setPosition(bord.getX() -cross.getWidth()/2, bord.getY() - cross.getHeight()/2);
		}

	}
	@Override
	public void draw(Batch batch, float parentAlpha) {
		super.draw(batch, parentAlpha);
	}
	@Override
	public void act(float delta) {
		super.act(delta);
		
		// The layout branch must match the one in resize, or the parts would jump away from the
		// board.
		if (game.getScreen() == game.carchoose) {
			button.setPosition(bord.getX()+ (bord.getWidth() - button.getWidth())/2, bord.getY() - button.getHeight()/2);
			cross.setPosition((bord.getX() -  cross.getWidth()/2),  bord.getY()+ bord.getHeight() -  cross.getHeight()/2);
		}else if (game.getScreen() == game.game) {
			button.setPosition(bord.getX()+ (bord.getWidth() - button.getWidth())/2, bord.getY() - button.getHeight()/2);
			
			cross.setPosition(bord.getX() -cross.getWidth()/2, bord.getY() - cross.getHeight()/2);	
		}	
		
		if (Gdx.input.justTouched()) {
			
			// The cross check and the button check below are separate ifs, so each tap is tested
			// against both.
			if (cross == hit(Gdx.input.getX(), Gdx.graphics.getHeight() - Gdx.input.getY(), true)) {
				Gdx.input.vibrate(FixVeriable.vibrateSconds);
				if (game.getScreen() == game.carchoose) {
					// The board leaves to the right in 0.1 s. Only after that does the car-choose
					// video button slide to the right edge, keeping a margin of 2% of its own
					// width.
					bord.addAction(Actions.sequence(Actions.moveTo(Gdx.graphics.getWidth() + cross.getWidth()/2, bord.getY(), .1f), new Action() {
						
						@Override
						public boolean act(float delta) {
							
							game.carchoose.video.addAction(Actions.moveTo(Gdx.graphics.getWidth() - game.carchoose.video.getWidth() - game.carchoose.video.getWidth()*.02f, game.carchoose.video.getY(), .1f));
							return true;
						}
					}));
					
				}else if (game.getScreen() == game.game) {
					// During play (gamePlay) a cross tap only vibrates. Only the game-over and
					// pause states move the board and restore their own video button, each over
					// one second.
					if (FixVeriable.gameState == FixVeriable.gameOver) {
						bord.addAction(Actions.moveTo(bord.getX(), Gdx.graphics.getHeight()+ cross.getHeight(), 1f));
						
						game.game.gameover.video.addAction(Actions.moveTo(Gdx.graphics.getWidth() - game.game.gameover.video.getWidth(), game.game.gameover.video.getY(), 1f));
						
					}else if (FixVeriable.gameState == FixVeriable.gamePause) {
						
						bord.addAction(Actions.moveTo(bord.getX(), Gdx.graphics.getHeight()+ cross.getHeight(), 1f));
						
						game.game.gamepause.video.addAction(Actions.moveTo(Gdx.graphics.getWidth() - game.game.gamepause.video.getWidth(), game.game.gamepause.video.getY(), 1f));
					}
					
				}
			}
			if(button == hit(Gdx.input.getX(), Gdx.graphics.getHeight() - Gdx.input.getY(), true)) {
				Gdx.input.vibrate(FixVeriable.vibrateSconds);
				
				// The ad is requested only while ToyRaceMain.show is true, and the current
				// videocount is passed along.
				if (ToyRaceMain.show) {
				game.servics.videoAd(ToyRaceMain.videocount);
				Gdx.app.log("AdColony", "erer"+ToyRaceMain.videocount);	
				}
			}
		}
	}	


}
