/*
 * Builds a fresh stage and resets the timer in show, lays the two images out in resize, then draws
 * and adds up frame deltas in render until the limit passes. hide disposes the stage, so every
 * showing starts over with new actors and a zero timer.
 */
package splash;

import com.badlogic.gdx.Gdx;
import com.badlogic.gdx.Screen;
import com.badlogic.gdx.graphics.GL20;
import com.badlogic.gdx.scenes.scene2d.Stage;
import com.badlogic.gdx.scenes.scene2d.ui.Image;
import com.allezo.game.hillClimbTruckRacing.Assets;
import com.allezo.game.hillClimbTruckRacing.ToyRaceMain;

/**
 * First screen: the splash background over the whole screen with the logo in its middle, then the
 * menu once SHOW_SECONDS have passed.
 */
public class Splash implements Screen {
	private static final float SHOW_SECONDS = 2f;
	ToyRaceMain game;
	Stage stage;
	Image bg, logo;
	float time;

	public Splash(ToyRaceMain game) {
		this.game = game;
	}

	@Override
	public void show() {
		stage = new Stage();
		bg = new Image(Assets.getInstance().splshbg);
		logo = new Image(Assets.getInstance().logo);
		stage.addActor(bg);
		stage.addActor(logo);
		time = 0;
	}

	@Override
	public void resize(int width, int height) {
		bg.setSize(width, height);
		// The logo is a square whose side is half the screen height, using integer division. On an
		// 800×480 screen it is 240 wide and sits at (280, 120).
		logo.setSize(height / 2, height / 2);
		logo.setPosition((width - logo.getWidth()) / 2, (height - logo.getHeight()) / 2);
	}

	@Override
	public void render(float delta) {
		Gdx.gl.glClear(GL20.GL_COLOR_BUFFER_BIT);
		stage.act(delta);
		stage.draw();
		time += delta;
		// The check runs after drawing, so the frame that crosses two seconds is still drawn
		// before the switch to the menu.
		if (time >= SHOW_SECONDS) {
			game.setScreen(game.menu);
		}
	}

	@Override
	public void hide() {
		stage.dispose();
	}

	@Override
	public void pause() {
	}

	@Override
	public void resume() {
	}

	/**
	 * Nothing is held here; the stage is released in hide.
	 */
	@Override
	public void dispose() {
	}
}
