/*
 * Shows the level-complete overlay drawn over the race: a board holding home, restart and next
 * buttons, three blank and three filled stars, a high-score badge and this run's coin count. show
 * builds a fresh Stage and its actors. resize sizes them from the screen height and parks the
 * board and filled stars above the top edge. levelUpClicked then slides the board down and flies
 * in one filled star per star earned. render draws the stage, handles taps, draws the coin count
 * and calls update, which re-anchors the other actors to the board every frame so they follow its
 * slide. Each button path disposes the gameplay, switches screen, adds FixVeriable.coincollect to
 * the saved "totalcoins", flushes, and zeroes coincollect and starcollect.
 */
package screens;

import com.badlogic.gdx.Gdx;
import com.badlogic.gdx.graphics.g2d.GlyphLayout;
import com.badlogic.gdx.math.Interpolation;
import com.badlogic.gdx.scenes.scene2d.Action;
import com.badlogic.gdx.scenes.scene2d.Stage;
import com.badlogic.gdx.scenes.scene2d.actions.Actions;
import com.badlogic.gdx.scenes.scene2d.ui.Image;
import com.allezo.game.hillClimbTruckRacing.Assets;
import com.allezo.game.hillClimbTruckRacing.ToyRaceMain;

import gamePlay.FixVeriable;

public class GameUp {

	Image menu;
	Image restart;
	Image next;
	public ToyRaceMain game;
	Stage stage;
	Image bord;
	Image leveUp;
	Image bestscor;
	/**
	 * star holds the three blank slots laid out in a row; starfilled holds filled images that
	 * start off-screen and are moved onto the matching blank slot by levelUpClicked.
	 */
	Image[] star = new Image[3];
	Image[] starfilled = new Image[3];

	/**
	 * Static, so it can be set from outside this overlay; update shows bestscor only while it is
	 * true, and show clears it.
	 */
	public static boolean highscor;

	public GameUp (ToyRaceMain game) {
		this.game = game;
	}

	public void render(float deltatime) {
		stage.act();
		stage.draw();
		if (Gdx.input.justTouched()) {

			// stage.hit works in stage coordinates, so the touch y, which counts from the top, is
			// flipped by subtracting it from the screen height; the same flip is used for every
			// button below.
			if (restart == stage.hit(Gdx.input.getX(), Gdx.graphics.getHeight() - Gdx.input.getY(), true)) {
				Gdx.input.vibrate(FixVeriable.vibrateSconds);
				FixVeriable.gameState = FixVeriable.gamePlay;
				
				game.game.gameplay.dispose();
				game.setScreen(game.game);
				
				// data save
				counterReserForAdsRestart();
				// Coins are added to the stored total and flushed, then zeroed so a later save
				// cannot add them again; with 120 stored and 15 collected, 135 is stored and
				// coincollect becomes 0.
				FixVeriable.data.putInteger("totalcoins", FixVeriable.data.getInteger("totalcoins")+ FixVeriable.coincollect);
				FixVeriable.data.flush();
				FixVeriable.coincollect=0;
				FixVeriable.starcollect=0;

			}
			else if (menu == stage.hit(Gdx.input.getX(), Gdx.graphics.getHeight() - Gdx.input.getY(), true)) {
				Gdx.input.vibrate(FixVeriable.vibrateSconds);
				// data save
				if (!FixVeriable.trail) {
					game.game.gameplay.dispose();
					game.setScreen(game.levels);
				} else {
					game.game.gameplay.dispose();
					game.setScreen(game.menu);
				}
				counterReserForAdsMenu();
				FixVeriable.data.putInteger("totalcoins",FixVeriable.data.getInteger("totalcoins")+ FixVeriable.coincollect);
				FixVeriable.data.flush();
				FixVeriable.coincollect = 0;
				FixVeriable.starcollect=0;
			}
			else if (next == stage.hit(Gdx.input.getX(), Gdx.graphics.getHeight() - Gdx.input.getY(), true)) {
				// Next only acts when trail is false and a next level exists; otherwise a tap on it does nothing.
				if (!FixVeriable.trail && FixVeriable.levelNumber + 1 < game.levels.getLevelData().locked.size()) {
					// level change
					Gdx.input.vibrate(FixVeriable.vibrateSconds);
					// With 27 entries in locked, levelNumber 25 passes the guard above (26 < 27)
					// but 26 does not, so levelNumber never moves past the last index.
					game.game.gameplay.dispose();
					// levelNumber is raised after the old gameplay is disposed and before
					// setScreen, so it already holds the new level when the game screen is shown.
					FixVeriable.levelNumber++;
					FixVeriable.gameState = FixVeriable.gamePlay;
					game.setScreen(game.game);
					FixVeriable.data.putInteger("totalcoins", FixVeriable.data.getInteger("totalcoins") + FixVeriable.coincollect);
					FixVeriable.data.flush();
					FixVeriable.coincollect = 0;
					FixVeriable.starcollect = 0;
				}
			}
		
		}
		
		// The count is drawn after stage.draw has ended its batch, so begin/end are needed and the
		// text lands on top; x = board x + (board width − text width)/2, e.g. a board at 100 that
		// is 400 wide with 40-wide text gives 280, with the baseline at leveUp's y.
		stage.getBatch().begin();
		ToyRaceMain.hudfont.draw(stage.getBatch(), ""+FixVeriable.coincollect, (bord.getX()+(bord.getWidth()-new GlyphLayout(ToyRaceMain.hudfont, ""+FixVeriable.coincollect).width)/2), leveUp.getY());
		stage.getBatch().end();
		// update runs after drawing, so the positions it sets appear on the next frame.
		update(deltatime);
		
	}
	/**
	 * Counts menu taps in the saved "hill_menu" value, flushing after each step. When the count
	 * reaches 4, counterReset is called; at 8 or more, videoAd(0) is requested and the count
	 * returns to 0. Going from 7 to 8 therefore triggers the ad and the reset, so the cycle
	 * repeats every eight taps.
	 */
	private void counterReserForAdsMenu() {
		FixVeriable.data.putInteger("hill_menu",FixVeriable.data.getInteger("hill_menu")+1);
		FixVeriable.data.flush();
		if (FixVeriable.data.getInteger("hill_menu")==4) {
			game.servics.counterReset(ToyRaceMain.show);
		}
		if (FixVeriable.data.getInteger("hill_menu")>=8) {
			game.servics.videoAd(0);
			FixVeriable.data.putInteger("hill_menu",0);
			FixVeriable.data.flush();
		}
		
	}
	/**
	 * Same cycle as the menu counter, but kept in "hill_Restart", so restart taps and menu taps
	 * are counted separately.
	 */
	private void counterReserForAdsRestart() {
		FixVeriable.data.putInteger("hill_Restart",FixVeriable.data.getInteger("hill_Restart")+1);
		FixVeriable.data.flush();
		if (FixVeriable.data.getInteger("hill_Restart")==4) {
			game.servics.counterReset(ToyRaceMain.show);
		}
		if (FixVeriable.data.getInteger("hill_Restart")>=8) {
			game.servics.videoAd(0);
			FixVeriable.data.putInteger("hill_Restart",0);
			FixVeriable.data.flush();
		}
		
	}
	/**
	 * Only the board and filled stars carry actions, so the buttons, title, badge and blank stars
	 * copy resize's layout relative to the board's current position every frame. Menu is centred,
	 * restart sits to its left and next to its right. The star row sits restart.height/7 above the
	 * buttons; star[2] is offset by star[0]'s width, which matches because all stars get the same
	 * size.
	 */
	public void update(float deltatime) {
		menu.setPosition(bord.getX()+(bord.getWidth()-menu.getWidth())/2, bord.getY()+restart.getHeight()/5);
		restart.setPosition(menu.getX()-restart.getWidth(), bord.getY()+restart.getHeight()/5);
		next.setPosition(menu.getX()+menu.getWidth(), bord.getY()+restart.getHeight()/5);

		leveUp.setPosition(bord.getX()+(bord.getWidth()-leveUp.getWidth())/2, bord.getY()+bord.getHeight()/2-0.6f*leveUp.getHeight() );
		bestscor.setPosition(bord.getX()+bord.getWidth()-bestscor.getWidth()/1.2f, bord.getY()+bord.getHeight()/2-bestscor.getHeight()/2);
		star[1].setPosition(bord.getX()+(bord.getWidth()-star[1].getWidth())/2, menu.getY()+menu.getHeight()+restart.getHeight()/7);
		star[0].setPosition(star[1].getX()-star[0].getWidth(), menu.getY()+menu.getHeight()+ restart.getHeight()/7);
		star[2].setPosition(star[1].getX()+star[0].getWidth(), menu.getY()+menu.getHeight()+ restart.getHeight()/7);
		if (highscor) {
			bestscor.setVisible(true);
		}else {
			bestscor.setVisible(false);
		}
	}

	/**
	 * starcollect is copied into a final local because render zeroes the static while the nested
	 * actions are still pending; the actions use the value from the moment of the call.
	 */
	public void levelUpClicked() {
		final int collected = FixVeriable.starcollect;
		Assets.getInstance().stopAll();
		Assets.play(Assets.getInstance().loopfirst);
		// The board slides in one second to a y where its top sits 0.9 board heights below the
		// screen top plus the remainder, leaving a tenth above the edge. Each custom action runs
		// once after the preceding move and returns true to end its sequence. The stars then chain
		// in 0.5, 0.6 and 0.7 seconds while collected reaches 1, 2 and 3. With collected 2, the
		// third filled star stays above the screen. Move targets are read from the blank stars
		// when each step starts.
		bord.addAction(Actions.sequence(Actions.moveTo(bord.getX(), Gdx.graphics.getHeight()-bord.getHeight()*0.9f,1f),new Action() {
			@Override
			public boolean act(float delta) {
				if (collected>=1) {
					starfilled[0].addAction(Actions.sequence(Actions.moveTo(star[0].getX(), star[0].getY(), 0.5f, Interpolation.sineOut),new Action() {
						@Override
						public boolean act(float delta) {
							if (collected>=2) {
								starfilled[1].addAction(Actions.sequence(Actions.moveTo(star[1].getX(), star[1].getY(), 0.6f,Interpolation.sineOut),new Action() {
									@Override
									public boolean act(float delta) {
										if (collected>=3) {
											starfilled[2].addAction(Actions.moveTo(star[2].getX(), star[2].getY(), 0.7f,Interpolation.sineOut));
										}
										return true;
									}
								}));
							}
							return true;
						}
					}));
				}
				return true;
			}
		}));
		
		// levelNumber/9 groups levels by nine, so level 10 reads index 1 of the world's row.
		if (ToyRaceMain.achivement_Game_Play[FixVeriable.worldnumber][FixVeriable.levelNumber/9]<=1) {
			game.servics.Achivement("ACHIEVEMENT_ID_1");
		}
		// The key joins the level number to "highScore", e.g. "highScore4"; any positive saved
		// score unlocks this achievement.
		if (FixVeriable.data.getInteger("highScore"+FixVeriable.levelNumber)>0) {
			game.servics.Achivement("ACHIEVEMENT_ID_2");
		}
		// The running sum over the first 9, 18 and 27 levels is compared inside each loop, so an
		// achievement fires as soon as the total reaches 27, 54 or 81 respectively.
		int totalstar = 0;
		for(int i=0;i<9;i++) {
			totalstar +=game.levels.getStar(i);
			if (totalstar ==27) {
				game.servics.Achivement("ACHIEVEMENT_ID_3");
			}
		}
		totalstar = 0;
		for(int i=0;i<18;i++) {
			totalstar +=game.levels.getStar(i);
			if (totalstar ==54) {
				game.servics.Achivement("ACHIEVEMENT_ID_4");
			}
		}
		
		totalstar = 0;
		// 81 = 27 levels × 3 stars.
		for(int i=0;i<27;i++) {
			totalstar +=game.levels.getStar(i);
			if (totalstar ==81) {
				game.servics.Achivement("ACHIEVEMENT_ID_5");
			}
		}
	}
    
	/**
	 * All sizes derive from the height: at 720 the board is 480×600, the buttons are 96 square and
	 * the stars are about 68.6 square. The board and filled stars are placed at y = height, fully
	 * above the visible area, which is where levelUpClicked slides them from. The rest are laid
	 * out as in update.
	 */
	public void resize(int width, int height) {
		bord.setSize(height/1.5f, height/1.2f);
		 
		leveUp.setSize(bord.getWidth()*.6f,bord.getWidth()*.1f );
		restart.setSize(bord.getWidth()/5,bord.getWidth()/5 );
		menu.setSize(bord.getWidth()/5,bord.getWidth()/5 );
		next.setSize(bord.getWidth()/5,bord.getWidth()/5 );
		bestscor.setSize(bord.getWidth()/4,bord.getHeight()/4);
		for(int i=0;i<3;i++) {
			star[i].setSize(bord.getWidth()/7, bord.getWidth()/7);
			starfilled[i].setSize(bord.getWidth()/7, bord.getWidth()/7);
			starfilled[i].setPosition(0, height);
		}
		bord.setPosition((width-bord.getWidth())/2,  height);


		menu.setPosition(bord.getX()+(bord.getWidth()-menu.getWidth())/2, bord.getY()+restart.getHeight()/5);
		restart.setPosition(menu.getX()-restart.getWidth(), bord.getY()+restart.getHeight()/5);
		next.setPosition(menu.getX()+menu.getWidth(), bord.getY()+restart.getHeight()/5);

		leveUp.setPosition(bord.getX()+(bord.getWidth()-leveUp.getWidth())/2, bord.getY()+bord.getHeight()/2-0.6f*leveUp.getHeight() );
		bestscor.setPosition(bord.getX()+bord.getWidth()-bestscor.getWidth()/1.2f, bord.getY()+bord.getHeight()/2-bestscor.getHeight()/2);

		star[1].setPosition(bord.getX()+(bord.getWidth()-star[1].getWidth())/2, menu.getY()+menu.getHeight()+restart.getHeight()/7);
		star[0].setPosition(star[1].getX()-star[0].getWidth(), menu.getY()+menu.getHeight()+ restart.getHeight()/7);
		star[2].setPosition(star[1].getX()+star[0].getWidth(), menu.getY()+menu.getHeight()+ restart.getHeight()/7);

		// With gameState gameUp the overlay leaves at once, to levels or menu depending on trail.
		if (FixVeriable.gameState==FixVeriable.gameUp) {
			//level final
			if (!FixVeriable.trail) {
				game.game.gameplay.dispose();
				game.setScreen(game.levels);
			} else {
				game.game.gameplay.dispose();
				game.setScreen(game.menu);
			}
			// This branch saves and resets coins the same way the buttons do.
			FixVeriable.data.putInteger("totalcoins", FixVeriable.data.getInteger("totalcoins") + FixVeriable.coincollect);
			FixVeriable.data.flush();
			FixVeriable.coincollect = 0;
			FixVeriable.starcollect = 0;

		}
	}
	/**
	 * Rebuilds the stage and actors on every call, disposing the previous stage. Add order is draw order, so the filled stars,
	 * added last, cover the blank ones.
	 */
	public void show() {
		if (stage != null) stage.dispose();
		stage = new Stage();
		bord = new Image(Assets.getInstance().pausebord);
		next = new Image(Assets.getInstance().nextlevel);

		restart = new Image(Assets.getInstance().restart);
		menu = new Image(Assets.getInstance().home);
		bestscor = new Image(Assets.getInstance().bestscor);
		leveUp = new Image(Assets.getInstance().levelcleared);
		
		for (int i=0;i<3;i++) {
			star[i] = new Image(Assets.getInstance().starblank);
			starfilled[i] = new Image(Assets.getInstance().star);
		}

		stage.addActor(bord);		
		stage.addActor(next);		
		stage.addActor(restart);		
		stage.addActor(menu);
		stage.addActor(bestscor);
		stage.addActor(leveUp);
		// Because show clears the flag, whatever sets it must do so after show for the badge to
		// appear.
		highscor = false;
		for (int i=0;i<3;i++) {
			stage.addActor(star[i]);
		}
		for (int i=0;i<3;i++) {
			stage.addActor(starfilled[i]);
		}
	}

	public void hide() {
	}

	public void pause() {
	}

	public void resume() {
	}

	public void dispose() {
	}

}
