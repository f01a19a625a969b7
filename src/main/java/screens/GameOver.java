/*
 * Draws the crash-result panel on its own scene2d Stage and turns taps on its images into screen
 * changes, ad calls and vibration. show must run first because it builds the stage and every
 * image. resize then sizes the images and parks bg above the screen, and gameOverClicked slides bg
 * down and banks the run's coins. Each render acts the stage, handles taps, then calls update so
 * the buttons, screenshot, frame and share image follow bg while it slides.
 */
package screens;

import com.badlogic.gdx.Gdx;
import com.badlogic.gdx.math.MathUtils;
import com.badlogic.gdx.scenes.scene2d.Stage;
import com.badlogic.gdx.scenes.scene2d.actions.Actions;
import com.badlogic.gdx.scenes.scene2d.ui.Image;
import com.allezo.game.hillClimbTruckRacing.Assets;
import com.allezo.game.hillClimbTruckRacing.ToyRaceMain;

import entities.RemoveAds;

import gamePlay.FixVeriable;

public class GameOver {
	public Image video;
	/**
	 * Static, so every GameOver instance shares one screenshot image; each show replaces it with
	 * an empty Image.
	 */
	public static Image screenshot;
	Image restart, menu, bg, frame;
	RemoveAds ads;
	Image facebookShare;
	Stage stage;
	public ToyRaceMain game;

	public GameOver(ToyRaceMain game) {
		this.game = game;
	}

	public void render(float delta) {
		stage.act();
		stage.draw();
		// Touch y grows downward while stage y grows upward, so each hit test passes height minus
		// getY.
		if (Gdx.input.justTouched()) {

			if (menu == stage.hit(Gdx.input.getX(),
					Gdx.graphics.getHeight() - Gdx.input.getY(), true)) {

				Gdx.input.vibrate(FixVeriable.vibrateSconds);
				game.game.gameplay.dispose();
				game.setScreen(game.menu);
				FixVeriable.starcollect = 0;
				counterReserForAdsMenu();

			}
			if (restart == stage.hit(Gdx.input.getX(),
					Gdx.graphics.getHeight() - Gdx.input.getY(), true)) {

				Gdx.input.vibrate(FixVeriable.vibrateSconds);
				// Without this, gameState would still read gameOver, which resize checks to replay
				// the game-over entry.
				FixVeriable.gameState = FixVeriable.gamePlay;
				game.game.gameplay.dispose();
				game.setScreen(game.game);
				FixVeriable.starcollect = 0;
				counterReserForAdsRestart();
			}

			if (video == stage.hit(Gdx.input.getX(),
					Gdx.graphics.getHeight() - Gdx.input.getY(), true)) {
				Gdx.input.vibrate(FixVeriable.vibrateSconds);
				// The RemoveAds board slides down over one second until its top meets the screen
				// top. The video icon slides right to x equal to the screen width.
				ads.bord.addAction(Actions.moveTo(ads.bord.getX(),
						Gdx.graphics.getHeight() - ads.bord.getHeight(), 1f));
				video.addAction(Actions.moveTo(Gdx.graphics.getWidth(),
						video.getY(), 1f));
			}
            if(facebookShare==stage.hit(Gdx.input.getX(), Gdx.graphics.getHeight()-Gdx.input.getY(), true)){
                Gdx.input.vibrate(FixVeriable.vibrateSconds);
                game.servics.facebookShare();
            }

		}
		update(delta);
	}

	/**
	 * Counts menu taps under hill_menu and flushes after each write. With 3 stored, a tap stores 4
	 * and calls counterReset. With 7 stored, a tap stores 8, plays videoAd(0) and stores 0.
	 */
	private void counterReserForAdsMenu() {
		FixVeriable.data.putInteger("hill_menu",FixVeriable.data.getInteger("hill_menu")+1);
		FixVeriable.data.flush();
		if(FixVeriable.data.getInteger("hill_menu")==4){
			game.servics.counterReset(game.show);
		}
		if(FixVeriable.data.getInteger("hill_menu")>=8){
			game.servics.videoAd(0);
			FixVeriable.data.putInteger("hill_menu",0);
			FixVeriable.data.flush();
		}
	}

	/**
	 * Uses the same 4-then-8 cycle under its own hill_Restart key, so restarts are counted apart
	 * from menu returns.
	 */
	private void counterReserForAdsRestart() {
		FixVeriable.data.putInteger("hill_Restart",FixVeriable.data.getInteger("hill_Restart")+1);
		FixVeriable.data.flush();
		if(FixVeriable.data.getInteger("hill_Restart")==4){
			game.servics.counterReset(game.show);
		}
		if(FixVeriable.data.getInteger("hill_Restart")>=8){
			game.servics.videoAd(0);
			FixVeriable.data.putInteger("hill_Restart",0);
			FixVeriable.data.flush();
		}

	}

	/**
	 * Runs every frame because bg moves under its moveTo action. restart's right edge and menu's
	 * left edge meet at bg's center, half a button above its bottom. The share image hangs half
	 * its height below bg.
	 */
	public void update(float delta) {

		restart.setPosition(
				bg.getX() + bg.getWidth() / 2f - restart.getWidth(),
				bg.getY() + restart.getHeight() / 2.0f);

		menu.setPosition(bg.getX() + bg.getWidth() / 2f,
				bg.getY() + restart.getHeight() / 2.0f);
		
		screenshot.setPosition(screenshot.getX(),
				bg.getY() + bg.getHeight() / 2f);

		frame.setPosition(frame.getX(), bg.getY() + bg.getHeight() / 2f);

		facebookShare.setPosition(
				bg.getX() + (bg.getWidth() - facebookShare.getWidth()) / 2f, bg
						.getY()
						- facebookShare.getHeight() / 2f);
	}

	/**
	 * bg is reset to just above the screen and slides down over one second. coincollect is zeroed
	 * after it is added to totalcoins, so a second call, such as one from resize, adds nothing
	 * more.
	 */
	public void gameOverClicked() {
		Assets.getInstance().stopAll();
        game.servics.bannerV(game.show);
		Assets.play(Assets.getInstance().loopfirst);
		bg.setPosition((Gdx.graphics.getWidth() - bg.getWidth()) / 2,
				Gdx.graphics.getHeight());
		bg.addAction(Actions.moveTo(bg.getX(), Gdx.graphics.getHeight()
				- bg.getHeight(), 1));
		FixVeriable.data.putInteger("totalcoins", FixVeriable.data.getInteger("totalcoins")+FixVeriable.coincollect);
		FixVeriable.data.flush();
		FixVeriable.starcollect = 0;
		FixVeriable.coincollect = 0;
	}

	/**
	 * Sizes are set before the positions that read them. On a 720-pixel-high screen bg is 480 by
	 * 600 and each button is about 171 square. A resize after a crash ends with gameOverClicked,
	 * which replays the entry.
	 */
	public void resize(int width, int height) {
		ads.resize(width, height);
		bg.setSize(height / 1.5f, height / 1.2f);
		bg.setPosition((width - bg.getWidth()) / 2, height);

		// The 15-degree rotation about the lower-left origin swings the top-left corner left by
		// height times sin 15, and the x offset cancels that. At 720 high, 216 × 0.259 gives about
		// 56 pixels.
		screenshot.setSize(width * 0.3f, height * 0.3f);
		screenshot.setPosition(
				screenshot.getHeight() * MathUtils.sinDeg(15f), bg.getY()
						+ bg.getHeight() / 2f);
		screenshot.setRotation(15f);

		frame.setSize(width * 0.3f, height * 0.3f);
		frame.setPosition(frame.getHeight() * MathUtils.sinDeg(15f),
				bg.getY() + bg.getHeight() / 2f);
		frame.setRotation(15f);

		facebookShare.setSize(height / 4, height / 10);
		video.setSize(height / 5, height / 5);
		video.setPosition(width - video.getHeight(),
				(height - video.getHeight()) / 2f);
		restart.setSize(bg.getWidth() / 2.8f, bg.getWidth() / 2.8f);
		menu.setSize(bg.getWidth() / 2.8f, bg.getWidth() / 2.8f);
		restart.setPosition(
				bg.getX() + bg.getWidth() / 2f - restart.getWidth(),
				bg.getY() + restart.getHeight() / 2.0f);

		menu.setPosition(bg.getX() + bg.getWidth() / 2f,
				bg.getY() + restart.getHeight() / 2.0f);

		facebookShare.setPosition(
				bg.getX() + (bg.getWidth() - facebookShare.getWidth()) / 2f, bg
						.getY()
						- facebookShare.getHeight() / 2f);
		bg.addAction(Actions.moveTo(bg.getX(), Gdx.graphics.getHeight()
				- bg.getHeight(), 1));

		if (FixVeriable.gameState == FixVeriable.gameOver) {
			gameOverClicked();
		}

	}

	/**
	 * Actors draw in the order they are added, so the ads overlay covers the panel and
	 * facebookShare is drawn last.
	 */
	public void show() {
		if (stage != null) stage.dispose();
		stage = new Stage();
		bg = new Image(Assets.getInstance().pausebord);
		frame = new Image(Assets.getInstance().imgeframe);
		screenshot = new Image();
		video = new Image(Assets.getInstance().video);
		menu = new Image(Assets.getInstance().home);
		restart = new Image(Assets.getInstance().restart);
		facebookShare = new Image(Assets.getInstance().facebookShare);

		stage.addActor(bg);
		stage.addActor(video);

		stage.addActor(menu);
		stage.addActor(restart);
		stage.addActor(screenshot);
		stage.addActor(frame);

		ads = new RemoveAds(game);
		stage.addActor(ads);
		stage.addActor(facebookShare);
	}

	/**
	 * hide, pause, resume and dispose do nothing; the stage is released only when show replaces
	 * it.
	 */
	public void hide() {

	}

	public void pause() {

	}

	public void resume() {

	}

	public void dispose() {

	}

}
