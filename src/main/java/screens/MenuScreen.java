/*
 * Runs the main menu. show restarts the looping music, asks the services for a banner, and builds
 * a fresh stage holding a background, a title, a side column of buttons, a play button and an Exit
 * actor. resize sizes everything from the screen height, places the column, title and play button
 * off-screen, and starts actions that slide them in. render clears the screen, draws, and, only
 * while state equals normalState, routes taps to the sound and music toggles, the car-choose
 * screen, achievements, leaderboard, sharing or a web page, and hands the back key to exit.click.
 * update keeps each mute overlay at the same x as the button it covers.
 */
package screens;

import com.badlogic.gdx.Gdx;
import com.badlogic.gdx.Input;
import com.badlogic.gdx.Screen;
import com.badlogic.gdx.graphics.GL20;
import com.badlogic.gdx.scenes.scene2d.Action;
import com.badlogic.gdx.scenes.scene2d.Stage;
import com.badlogic.gdx.scenes.scene2d.actions.Actions;
import com.badlogic.gdx.scenes.scene2d.ui.Image;
import com.allezo.game.hillClimbTruckRacing.Assets;
import com.allezo.game.hillClimbTruckRacing.ToyRaceMain;

import gamePlay.FixVeriable;

import otherLink.Exit;

public class MenuScreen implements Screen {
	/**
	 * Static, so it can be changed from outside this class; render handles taps and the back key
	 * only while it equals normalState, which show sets.
	 */
	public static int state;
	public static int exitState = 0;
	public static int normalState=1;
    Stage stag;
    Image name;
    Image volumeButtonOn;
    Image mutemusicOn;
    Image facebookButton;
    Image twitter;
    Image achivement;
    Image leaderboard;
    Image muteButtonOn;
    Image buttonsbg;
    Image playButton;
    Image bg;
    Image musicOn;
    ToyRaceMain game;
    /**
     * Added to the stage last, so it draws above every other menu actor.
     */
    Exit exit;
	
	public MenuScreen (ToyRaceMain toyRaceGame) {
		this.game = toyRaceGame;
	}
	
	

	@Override
	public void show() {
		Assets.getInstance().stopAll();
        Assets.play(Assets.getInstance().loopfirst);
        game.servics.bannerV(ToyRaceMain.show);
		// When show runs again, the previous stage is disposed before a new one is built.
		if (stag != null) stag.dispose();
		stag = new Stage();
		bg = new Image(Assets.getInstance().menubg);
		stag.addActor(bg);
		name = new Image(Assets.getInstance().name);
		stag.addActor(name);
		buttonsbg = new Image(Assets.getInstance().buttonsbg);
		stag.addActor(buttonsbg);
		twitter = new Image(Assets.getInstance().twitter);
		stag.addActor(twitter);
		facebookButton = new Image(Assets.getInstance().facebook);
		stag.addActor(facebookButton);
		achivement = new Image(Assets.getInstance().achivement);
		stag.addActor(achivement);
		volumeButtonOn = new Image(Assets.getInstance().volumeon);
		stag.addActor(volumeButtonOn);
		muteButtonOn = new Image(Assets.getInstance().volumeoff);
		stag.addActor(muteButtonOn);
		leaderboard = new Image(Assets.getInstance().leaderboard);
		stag.addActor(leaderboard);
		musicOn = new Image(Assets.getInstance().musicon);
		stag.addActor(musicOn);
		mutemusicOn = new Image (Assets.getInstance().mutemusicOn);
		stag.addActor(mutemusicOn);
		playButton = new Image(Assets.getInstance().playmenu);
		stag.addActor(playButton);
		
		// exit dialog actor
		exit = new Exit(game);
		stag.addActor(exit);
		state = normalState;
		
		
	}
	/**
	 * The slide-in actions move volumeButtonOn and musicOn but not their mute overlays, so each
	 * frame copies the button's x to keep each overlay on top of its button.
	 */
	private void update() {
		//for Volume on off
		muteButtonOn.setX(volumeButtonOn.getX());
		mutemusicOn.setX(musicOn.getX());
               
	}
	
	@Override
	public void resize(int x, int y) {
		// Buttons are y/9 square: at 720 high they are 80 pixels, and the column is 80×560,
		// centred between 80 and 640, starting at x = −80 just past the left edge. The buttons
		// stack downward from 1.5 button heights below the column top.
		bg.setSize(x, y);
		bg.setPosition(0, 0);
		buttonsbg.setSize(y/9, y*7/9);
		buttonsbg.setPosition(-buttonsbg.getWidth(), (y-buttonsbg.getHeight())/2);
		twitter.setSize(y/9, y/9);
		twitter.setPosition(buttonsbg.getX(), buttonsbg.getY()+buttonsbg.getHeight()-3*twitter.getHeight()/2);
		facebookButton.setSize(y/9, y/9);
		facebookButton.setPosition(buttonsbg.getX(), twitter.getY()-facebookButton.getHeight());
		achivement.setSize(y/9, y/9);
		achivement.setPosition(buttonsbg.getX(), facebookButton.getY()-achivement.getHeight());
		leaderboard.setSize(y/9, y/9);
		leaderboard.setPosition(buttonsbg.getX(), achivement.getY()-leaderboard.getHeight());
		// The title keeps a 0.8 width-to-height ratio and starts at y = screen height, above the
		// top.
		name.setSize(y*0.7f*.8f, y*0.7f);
		name.setPosition(y*2/9,y);
		volumeButtonOn.setSize(y/9, y/9);
		volumeButtonOn.setPosition(buttonsbg.getX(), leaderboard.getY()-volumeButtonOn.getHeight());
		muteButtonOn.setSize(y/9, y/9);
		// Each mute overlay is placed at the same spot as its sound or music button, so it covers
		// the button while visible, which is only when that setting is off.
		muteButtonOn.setPosition(buttonsbg.getX(), leaderboard.getY()-muteButtonOn.getHeight());
		musicOn.setSize(y/9, y/9);
		musicOn.setPosition(buttonsbg.getX(), muteButtonOn.getY()-musicOn.getHeight());
		mutemusicOn.setSize(y/9, y/9);
		mutemusicOn.setPosition(buttonsbg.getX(), muteButtonOn.getY() - mutemusicOn.getHeight());
		playButton.setSize(y/4, y/4);
		playButton.setPosition(x,playButton.getHeight()/2);
		ToyRaceMain.hudcam.position.set(160,120, 0);
		if (FixVeriable.isvolumeon) {
			muteButtonOn.setVisible(false);
		}
		else {
			muteButtonOn.setVisible(true);
		}
		if (FixVeriable.ismusicon) {
			mutemusicOn.setVisible(false);
		}
		else {
			mutemusicOn.setVisible(true);
		}
		
		// slide the side buttons in one after another
		buttonsbg.addAction(Actions.sequence(Actions.moveTo(0, buttonsbg.getY(), 0.18f),new Action() {
			@Override
			public boolean act(float delta) {

				twitter.addAction(Actions.sequence(Actions.moveTo(0,  twitter.getY(),0.13f),new Action() {
					@Override
					public boolean act(float delta) {
						facebookButton.addAction(Actions.sequence(Actions.moveTo(0,  facebookButton.getY(),0.13f),new Action() {
							@Override
							public boolean act(float delta) {
								achivement.addAction(Actions.sequence(Actions.moveTo(0,  achivement.getY(),0.13f),new Action() {
									@Override
									public boolean act(float delta) {
										leaderboard.addAction(Actions.sequence(Actions.moveTo(0,  leaderboard.getY(),0.13f),new Action() {
											@Override
											public boolean act(float delta) {
												volumeButtonOn.addAction(Actions.sequence(Actions.moveTo(0,  volumeButtonOn.getY(),0.13f),new Action() {
													@Override
													public boolean act(float delta) {
														volumeButtonOn.addAction(Actions.sequence(Actions.moveTo(0,  volumeButtonOn.getY(),0.13f),new Action() {
															@Override
															public boolean act(float delta) {
																musicOn.addAction(Actions.moveTo(0,  musicOn.getY(),0.13f));
			
																return true;
															}
														}));

														return true;
													}
												}));
												
												return true;
											}
										}));
										return true;
									}
								}));
								return true;
							}
						}));
						return true;
					}
				}));
				
				return true;
			}
		}));
		// On 1280×720 the play button, 180 square, slides from x 1280 to 1280 − 180 − 40 = 1060,
		// leaving a 40-pixel margin at the right; the title drops until its top meets the screen
		// top.
		playButton.addAction(Actions.moveTo(x-playButton.getHeight()-twitter.getHeight()/2, playButton.getY(),1f));
		name.addAction(Actions.moveTo(name.getX(), y-name.getHeight(),1f));
	}

	@Override
	public void render(float delta) {
		Gdx.gl20.glClear(GL20.GL_COLOR_BUFFER_BIT);
		ToyRaceMain.hudcam.update();
		stag.act();
		stag.draw();
		
		if (state==normalState) {
		if (Gdx.input.justTouched()) {
			/////volume and mute button
			if (stag.hit(Gdx.input.getX(), Gdx.graphics.getHeight()-Gdx.input.getY(), true)==muteButtonOn||stag.hit(Gdx.input.getX(), Gdx.graphics.getHeight()-Gdx.input.getY(), true)==volumeButtonOn) {
				Gdx.input.vibrate(FixVeriable.vibrateSconds);

				FixVeriable.isvolumeon = !FixVeriable.isvolumeon;
				if (FixVeriable.isvolumeon) {
					muteButtonOn.setVisible(false);
				}
				else {
					muteButtonOn.setVisible(true);
				}
			}
			if (stag.hit(Gdx.input.getX(), Gdx.graphics.getHeight()-Gdx.input.getY(), true)==mutemusicOn||stag.hit(Gdx.input.getX(), Gdx.graphics.getHeight()-Gdx.input.getY(), true)==musicOn) {
				Gdx.input.vibrate(FixVeriable.vibrateSconds);

				// The loop is stopped and started again after the flag flips, so the restart
				// happens with the new setting already in place.
				FixVeriable.ismusicon = !FixVeriable.ismusicon;
				Assets.getInstance().stopAll();
	            Assets.play(Assets.getInstance().loopfirst);
				if (FixVeriable.ismusicon) {
					mutemusicOn.setVisible(false);
				}
				else {
					mutemusicOn.setVisible(true);
				}
			}
			
			
			
			// Only one of these branches fires per tap; the sound and music checks above are
			// separate ifs.
			if (stag.hit(Gdx.input.getX(), Gdx.graphics.getHeight()-Gdx.input.getY(), true)==playButton) {
				Gdx.input.vibrate(FixVeriable.vibrateSconds);

				game.setScreen(game.carchoose);
			} else if (stag.hit(Gdx.input.getX(), Gdx.graphics.getHeight()-Gdx.input.getY(), true)==achivement) {
				Gdx.input.vibrate(FixVeriable.vibrateSconds);

				game.servics.showAchivement();
			} else if (stag.hit(Gdx.input.getX(), Gdx.graphics.getHeight()-Gdx.input.getY(), true)==leaderboard) {
				Gdx.input.vibrate(FixVeriable.vibrateSconds);

				game.servics.showLeaderBoard();
			} else if (stag.hit(Gdx.input.getX(), Gdx.graphics.getHeight()-Gdx.input.getY(), true)==facebookButton) {
				Gdx.input.vibrate(FixVeriable.vibrateSconds);

				game.servics.facebookShare();
			} else if (stag.hit(Gdx.input.getX(), Gdx.graphics.getHeight()-Gdx.input.getY(), true)==twitter) {
				Gdx.input.vibrate(FixVeriable.vibrateSconds);

				Gdx.net.openURI("https://twitter.com/ExampleStudio");
				
			}
		}
		// isKeyPressed is true on every frame the key is held, so click can be called on several
		// frames in a row.
		if (Gdx.input.isKeyPressed(Input.Keys.BACK)) {
			exit.click();

		}
    }
		// update runs on every frame whatever the state, so the overlays keep following their
		// buttons.
		update();

	}

	@Override
	public void hide() {
	}

	@Override
	public void pause() {
	}

	@Override
	public void resume() {
	}

	@Override
	public void dispose() {
	}

}
