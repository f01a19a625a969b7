/*
 * Shows an exit confirmation board with "rate me" and "exit" buttons on top of a full-screen
 * backdrop, coordinated with the menu through the shared static MenuScreen.state. click() grows
 * the board from nothing at the origin to a square of half the screen height, and only sets
 * exitState once that animation has finished. Each frame, act() lays the two buttons out again
 * from the board's current bounds, so they scale with the board's animation. While in exitState,
 * act() handles touches on either button and the back key, which reverses the animation and sets
 * normalState once the board has shrunk.
 */
package otherLink;

import com.badlogic.gdx.Gdx;
import com.badlogic.gdx.Input.Keys;
import com.badlogic.gdx.graphics.g2d.Batch;
import com.badlogic.gdx.scenes.scene2d.Action;
import com.badlogic.gdx.scenes.scene2d.Group;
import com.badlogic.gdx.scenes.scene2d.actions.Actions;
import com.badlogic.gdx.scenes.scene2d.ui.Image;
import com.allezo.game.hillClimbTruckRacing.Assets;
import com.allezo.game.hillClimbTruckRacing.ToyRaceMain;

import gamePlay.FixVeriable;

import screens.MenuScreen;

public class Exit extends Group {
	private float width = Gdx.graphics.getWidth();
	private float height = Gdx.graphics.getHeight();
	ToyRaceMain game;
	Image background;
	Image board;
	Image exit;
	Image rateme;

	public Exit(final ToyRaceMain game) {
		this.game = game;
		background = new Image(Assets.getInstance().levelbg);
		addActor(background);
		background.setVisible(false);
		board = new Image(Assets.getInstance().exitbord);
		addActor(board);
		exit = new Image(Assets.getInstance().exit);
		addActor(exit);
		rateme = new Image(Assets.getInstance().rateme);
		addActor(rateme);

		background.setSize(width, height);
		background.setPosition(0, 0);
		// The board starts at zero size, so the buttons laid out from it below are also zero-sized
		// and hidden until click() enlarges it.
		board.setSize(0, 0);
		board.setPosition(0, 0);
		rateme.setSize(board.getWidth() / 4f, board.getWidth() / 4f);
		rateme.setPosition(board.getX() + board.getWidth() / 8f, board.getY() + board.getWidth() / 6f);
		exit.setSize(board.getWidth() / 4f, board.getWidth() / 4f);
		exit.setPosition(board.getX() + board.getWidth() - board.getWidth() / 8f - board.getWidth() / 4f, board.getY()
				+ board.getWidth() / 6f);
	}

	public void click() {
		background.setVisible(true);

		// The board moves and resizes together in 0.1 seconds. On an 800x480 screen it ends 240
		// wide at (280, 180), and the custom action that follows runs only after both animations
		// complete.
		board.addAction(Actions.sequence(
				Actions.parallel(Actions.moveTo((width - height / 2f) / 2f, (height - height / 4f) / 2f, .1f),
						Actions.sizeTo(height / 2f, height / 2f, .1f)), new Action() {
					@Override
					public boolean act(float delta) {
						MenuScreen.state = MenuScreen.exitState;
						return true;
					}
				}));

	}

	@Override
	public void act(final float delta) {
		super.act(delta);
		// Keep the buttons laid out relative to the (possibly animating) board
		rateme.setSize(board.getWidth() / 4f, board.getWidth() / 4f);
		// The buttons are each a quarter of the board's width, inset an eighth of that width from
		// each side and a sixth of it from the bottom. For a 240 board at (280, 180), "rate me" is
		// 60 wide at (310, 220) and exit is at (430, 220).
		rateme.setPosition(board.getX() + board.getWidth() / 8f, board.getY() + board.getWidth() / 6f);
		exit.setSize(board.getWidth() / 4f, board.getWidth() / 4f);
		exit.setPosition(board.getX() + board.getWidth() - board.getWidth() / 8f - board.getWidth() / 4f, board.getY()
				+ board.getWidth() / 6f);
		if (MenuScreen.state == MenuScreen.exitState) {
			if (Gdx.input.justTouched()) {
				// Input y counts down from the top while stage y counts up, so it is flipped
				// against the screen height before hit-testing. Exit is checked first and wins if
				// the two buttons overlap.
				if (exit == hit(Gdx.input.getX(), height - Gdx.input.getY(), true)) {
					Gdx.input.vibrate(FixVeriable.vibrateSconds);
					game.servics.exit();
				} else if (rateme == hit(Gdx.input.getX(), height - Gdx.input.getY(), true)) {
					Gdx.input.vibrate(FixVeriable.vibrateSconds);
					game.servics.rateme();
					System.out.println("rateme");
				}
			}
			if (Gdx.input.isKeyPressed(Keys.BACK)) {
				background.setVisible(false);
				// Reverses click(): the board shrinks back to zero at the origin, and the state
				// stays exitState until the shrink finishes.
				board.addAction(Actions.sequence(
						Actions.parallel(Actions.moveTo(0, 0, .1f), Actions.sizeTo(0, 0, .1f)), new Action() {
							@Override
							public boolean act(float delta) {
								MenuScreen.state = MenuScreen.normalState;
								return true;
							}
						}));
				game.servics.showgooglepulse(true);
			}
		}
	}

	@Override
	public void draw(Batch batch, float parentAlpha) {
		super.draw(batch, parentAlpha);
	}

}
