/*
 * Runs the car-selection screen: it shows 15 car images in a row that the player swipes through
 * with fling gestures, and it lets them open, try, buy or upgrade the car in the centre.
 * FixVeriable.currentCar holds which car is centred, and FixVeriable.data holds each car's
 * unlocked flag, its upgrade level and the coin total. show() builds the stage and must run before
 * resize(), which sizes and places the actors and resets the selection to car 0. render() polls
 * the home, video and upgrade buttons itself, while tap() handles the car, practice and buy
 * buttons through the GestureDetector.
 */
package screens;

import com.badlogic.gdx.Gdx;
import com.badlogic.gdx.Screen;
import com.badlogic.gdx.graphics.GL20;
import com.badlogic.gdx.input.GestureDetector;
import com.badlogic.gdx.math.Vector2;
import com.badlogic.gdx.scenes.scene2d.Action;
import com.badlogic.gdx.scenes.scene2d.Stage;
import com.badlogic.gdx.scenes.scene2d.actions.Actions;
import com.badlogic.gdx.scenes.scene2d.ui.Image;
import com.allezo.game.hillClimbTruckRacing.Assets;
import com.allezo.game.hillClimbTruckRacing.ToyRaceMain;

import entities.CarchoosFont;
import entities.RemoveAds;

import gamePlay.FixVeriable;

public class ChooseCar implements Screen, GestureDetector.GestureListener {

	/**
	 * Both the number of upgrade blocks drawn and the highest upgrade level a car can reach.
	 */
	public static final int totalupgrade = 4;
	/**
	 * Has one more slot than the lock and practice arrays; the last car has no lock or practice
	 * image, and tapping it calls unlockAll() instead of opening the levels.
	 */
	public Image[] bikemainImage = new Image[15];
	Image[] carLockImages = new Image[14];
	Image[] practices = new Image[14];
	Image[] upgradeunfillBlock = new Image[totalupgrade];
	Image[] upgradeFillBlock = new Image[totalupgrade];
	public Image upgrade, buy, bar, video;
	Image unibg, bikebord, home;
	ToyRaceMain game;
	Stage stage;
	public int requiredCoins = 0;
	CarchoosFont font;
	RemoveAds popup;

	public ChooseCar(ToyRaceMain game) {
		this.game = game;

	}

	float temp = 0;

	@Override
	public void render(float delta) {

		Gdx.gl.glClear(GL20.GL_COLOR_BUFFER_BIT);

		// "carlocked" + n is true once car n has been unlocked
		if (FixVeriable.data.getBoolean("carlocked" + FixVeriable.currentCar)) {
			// An unlocked car's upgrade price grows with its index and stored level, e.g. car 2
			// with "carNumberhillclimb2" = 3 costs 2*500 + 1000 + 3*100 = 2300. A locked car's buy price is
			// 100000 + index*20000, e.g. 140000 for car 2. This is recomputed every frame for the
			// car in the centre.
			requiredCoins = FixVeriable.currentCar * 500 + 1000 + FixVeriable.data.getInteger("carNumberhillclimb" + FixVeriable.currentCar) * 100;
		} else {
			requiredCoins = 100000 + FixVeriable.currentCar * 20000;
		}

		stage.act();
		stage.draw();

		if (Gdx.input.justTouched()) {
			// The y value is flipped because input y counts down from the top of the screen while
			// stage coordinates count up from the bottom.
			if (home == stage.hit(Gdx.input.getX(), Gdx.graphics.getHeight() - Gdx.input.getY(), true)) {
				Gdx.input.vibrate(FixVeriable.vibrateSconds);
				game.setScreen(game.menu);
			}
			
			
			if (video == stage.hit(Gdx.input.getX(), Gdx.graphics.getHeight() - Gdx.input.getY(), true)) {
				Gdx.input.vibrate(FixVeriable.vibrateSconds);
				// Slides the video button off the right edge in 0.1s, then slides the popup board
				// in so that its right edge meets the screen's right edge.
				video.addAction(Actions.sequence(Actions.moveTo(Gdx.graphics.getWidth(), video.getY(), 0.1f), new Action() {
					@Override
					public boolean act(float delta) {
						

						popup.bord.addAction(Actions.moveTo(Gdx.graphics.getWidth() - popup.bord.getWidth(), popup.bord.getY(), 0.1f));
						
						// Returning true ends this one-off action after its first step.
						return true;
					}
				}));

				
			}

			if (upgrade == stage.hit(Gdx.input.getX(), Gdx.graphics.getHeight() - Gdx.input.getY(), true)) {

				if (FixVeriable.data.getBoolean("carlocked" + FixVeriable.currentCar)) {
					// The car needs strictly more coins than the price and a level below 4; levels
					// start at 1 (see resize), so three upgrades take it to the limit.
					if (FixVeriable.data.getInteger("totalcoins") > requiredCoins && totalupgrade > FixVeriable.data.getInteger("carNumberhillclimb" + FixVeriable.currentCar)) {
						// The level is raised and saved before the coins are taken, and each
						// change is flushed on its own.
						FixVeriable.data.putInteger("carNumberhillclimb" + FixVeriable.currentCar,
								FixVeriable.data.getInteger("carNumberhillclimb" + FixVeriable.currentCar) + 1);
						FixVeriable.data.flush();
						Gdx.input.vibrate(FixVeriable.vibrateSconds);
						FixVeriable.data.putInteger("totalcoins", FixVeriable.data.getInteger("totalcoins") - requiredCoins);
						FixVeriable.data.flush();
					} else {
						// A vibration three times as long signals that the upgrade was refused.
						Gdx.input.vibrate(FixVeriable.vibrateSconds * 3);
					}

				}
			}

		}

		update();

	}

	private void update() {
		// Hides the last lock image once cars 1 and 2 are both unlocked; the loop below then sets
		// that image's visibility again from its own flag.
		if (FixVeriable.data.getBoolean("carlocked1") && FixVeriable.data.getBoolean("carlocked2")) {
			carLockImages[carLockImages.length - 1].setVisible(false);
		}
		for (int i = 0; i < carLockImages.length; i++) {
			// Keeps each lock and practice image attached to its car while fling actions move the
			// cars.
			carLockImages[i].setPosition(bikemainImage[i].getX(), bikemainImage[i].getY());
			practices[i].setPosition(carLockImages[i].getX() + bikemainImage[i].getWidth() - practices[0].getWidth() / 2, bikemainImage[i].getY());

			if (!FixVeriable.data.getBoolean("carlocked" + i)) {
				carLockImages[i].setVisible(true);
			} else {
				carLockImages[i].setVisible(false);
			}
			// Practice buttons and the upgrade controls are hidden only while the last car, the
			// one that unlocks everything, is centred.
			if (FixVeriable.currentCar >= bikemainImage.length - 1) {
				practices[i].setVisible(false);

			} else {
				practices[i].setVisible(true);

			}

		}
		if (FixVeriable.currentCar >= bikemainImage.length - 1) {
			upgrade.setVisible(false);
			buy.setVisible(false);
			bar.setVisible(false);
			for (int i = 0; i < totalupgrade; i++) {
				upgradeFillBlock[i].setVisible(false);
				upgradeunfillBlock[i].setVisible(false);
			}

		} else {
			upgrade.setVisible(true);
			buy.setVisible(true);
			bar.setVisible(true);
			for (int i = 0; i < totalupgrade; i++) {
				upgradeunfillBlock[i].setVisible(true);
				// With level n, the lowest n blocks are filled, e.g. level 3 fills blocks 0 to 2
				// and leaves block 3 empty.
				if (i < FixVeriable.data.getInteger("carNumberhillclimb" + FixVeriable.currentCar))
					upgradeFillBlock[i].setVisible(true);
				else
					upgradeFillBlock[i].setVisible(false);

			}
		}

	}

	@Override
	public void resize(int width, int height) {
		// The selection goes back to car 0 so that the centring step below matches the visible
		// car.
		FixVeriable.currentCar = 0;
		unibg.setSize(width, height);
		unibg.setPosition(0f, 0f);

		bikebord.setSize(width, height / 2);

		home.setSize(height / 7, height / 7);
		home.setPosition(home.getWidth() * 0.02f, height - home.getHeight() - video.getWidth() * 0.02f);

		video.setSize(height / 7, height / 7);
		video.setPosition(width - video.getWidth() - video.getWidth() * 0.02f, height - video.getHeight() - video.getWidth() * 0.02f);

		bikebord.setPosition(0f, (height - bikebord.getHeight()) / 2);

		for (int i = 0; i < bikemainImage.length; i++) {
			bikemainImage[i].setSize(height / 2 * 1.8f, height / 2);
			// Every car starts just off the right edge; only the current one is then moved to the
			// centre.
			bikemainImage[i].setPosition(Gdx.graphics.getWidth(), (height - bikemainImage[i].getHeight()) / 2);
			if (i < bikemainImage.length - 1) {
				carLockImages[i].setSize(bikemainImage[i].getWidth(), bikemainImage[i].getHeight());
				carLockImages[i].setPosition(bikemainImage[i].getX(), bikemainImage[i].getY());
				practices[i].setSize(bikemainImage[i].getHeight() / 3, bikemainImage[i].getWidth() / 7);
				practices[i].setPosition(carLockImages[i].getX() + bikemainImage[i].getWidth() - practices[0].getWidth() / 2, bikemainImage[i].getY());
			}

			// Any car with no stored level is given level 1, so upgrade prices and the filled
			// blocks start from level 1.
			if (FixVeriable.data.getInteger("carNumberhillclimb" + i) == 0) {
				FixVeriable.data.putInteger("carNumberhillclimb" + i, 1);
				FixVeriable.data.flush();
			}
		}
		bikemainImage[FixVeriable.currentCar].setPosition((Gdx.graphics.getWidth() - bikemainImage[0].getWidth()) / 2, (height - bikemainImage[0].getHeight()) / 2);

		upgrade.setSize(height / 7, height / 7);
		// The upgrade button sits on the bottom-left corner of the centred car slot, and the buy
		// button on its top-left corner; both take their position from car 0, which is centred
		// here.
		upgrade.setPosition(bikemainImage[0].getX() - upgrade.getWidth() / 2, bikemainImage[0].getY() - upgrade.getHeight() / 2);

		bar.setSize(height / 9, height / 2);
		bar.setPosition(upgrade.getX() + (upgrade.getWidth() - bar.getWidth()) / 2, upgrade.getY() + upgrade.getHeight() / 2);

		buy.setSize(height / 7, height / 7);
		buy.setPosition(bikemainImage[0].getX() - upgrade.getWidth() / 2, bikemainImage[0].getY() + bikemainImage[0].getHeight() - upgrade.getHeight() / 2);

		for (int i = 0; i < totalupgrade; i++) {
			upgradeunfillBlock[i].setSize(height / 22, height / 22);
			upgradeFillBlock[i].setSize(height / 22, height / 22);
		}

		for (int i = 0; i < totalupgrade; i++) {

			// Blocks stack upward from the top of the upgrade button with size h = height/22
			// (integer division) and a spacing of 1.5h. For example, height 720 gives h = 32, so
			// block i sits at upgrade top + 32 + 48*i.
			upgradeunfillBlock[i].setPosition(bar.getX() + (bar.getWidth() - upgradeunfillBlock[i].getWidth()) / 2,
					upgrade.getY() + upgrade.getHeight() + upgradeFillBlock[i].getHeight() + (upgradeFillBlock[i].getHeight() / 2 + upgradeFillBlock[i].getHeight()) * i);

			upgradeFillBlock[i].setPosition(bar.getX() + (bar.getWidth() - upgradeFillBlock[i].getWidth()) / 2,
					upgrade.getY() + upgrade.getHeight() + upgradeFillBlock[i].getHeight() + (upgradeFillBlock[i].getHeight() / 2 + upgradeFillBlock[i].getHeight()) * i);

		}
		font.setSize(width, height);
		font.setPosition(0, 0);
		popup.resize(width, height);
		// Taps are ignored until this flag has been set here or by the end of a fling animation.
		touch = true;
	}

	/**
	 * Stays false until the first resize, so tap() does nothing before the layout exists.
	 */
	boolean touch = false;

	@Override
	public void show() {

		// A new stage is built on every show, and the one from the previous visit is disposed
		// first.
		if (stage != null) stage.dispose();
		stage = new Stage();

		// Only gestures go through the detector; home, video and upgrade presses are polled in
		// render().
		Gdx.input.setInputProcessor(new GestureDetector(this));

		unibg = new Image(Assets.getInstance().unibg);
		stage.addActor(unibg);

		bikebord = new Image(Assets.getInstance().bord);
		stage.addActor(bikebord);

		for (int i = 0; i < bikemainImage.length; i++) {
			bikemainImage[i] = new Image(Assets.getInstance().car[i]);
			if (i < bikemainImage.length - 1) {
				carLockImages[i] = new Image(Assets.getInstance().carLock[i]);
				practices[i] = new Image(Assets.getInstance().practice);

			}
		}

		home = new Image(Assets.getInstance().home);

		FixVeriable.currentCar = 0;

		font = new CarchoosFont(game);
		stage.addActor(font);

		// Cars are added from last to first, so car 0 is drawn on top, and each car's lock and
		// practice images are added after it so they draw over it.
		for (int i = bikemainImage.length - 1; i >= 0; i--) {
			stage.addActor(bikemainImage[i]);

			if (i < bikemainImage.length - 1) {

				stage.addActor(carLockImages[i]);
				stage.addActor(practices[i]);

			}
		}
		stage.addActor(home);

		video = new Image(Assets.getInstance().video);
		stage.addActor(video);

		
		

		bar = new Image(Assets.getInstance().bordup);
		stage.addActor(bar);

		upgrade = new Image(Assets.getInstance().carchooseUpgrad);
		stage.addActor(upgrade);

		buy = new Image(Assets.getInstance().carchooseBuy);
		stage.addActor(buy);

		popup = new RemoveAds(game);
		stage.addActor(popup);

		for (int i = 0; i < totalupgrade; i++) {

			upgradeunfillBlock[i] = new Image(Assets.getInstance().upgradeunfillBlock);
			upgradeFillBlock[i] = new Image(Assets.getInstance().upgradeFillBlock);

			stage.addActor(upgradeunfillBlock[i]);
			stage.addActor(upgradeFillBlock[i]);
		}

		// Car 0 is always marked unlocked, so it can be played without buying it.
		FixVeriable.data.putBoolean("carlocked" + 0, true);
		FixVeriable.data.flush();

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

	@Override
	public boolean touchDown(float x, float y, int pointer, int button) {
		return false;
	}

	@Override
	public boolean tap(float x, float y, int count, int button) {

		// Single taps only, and only while this screen is current, because the detector stays the
		// input processor until another screen replaces it.
		if (count == 1 && game.getScreen() == game.carchoose) {
			if (touch) {
				if (bikemainImage[FixVeriable.currentCar] == stage.hit(x, Gdx.graphics.getHeight() - y, true)) {

					if (FixVeriable.currentCar == bikemainImage.length - 1) {
						Gdx.input.vibrate(FixVeriable.vibrateSconds);
						game.servics.unlockAll();
					} else {
						Gdx.input.vibrate(FixVeriable.vibrateSconds);
						game.setScreen(game.levels);
					}
				}
				if (FixVeriable.currentCar != bikemainImage.length - 1) {

					// Sets the trail flag before switching to the game screen.
					if (practices[FixVeriable.currentCar] == stage.hit(x, Gdx.graphics.getHeight() - y, true)) {
						Gdx.input.vibrate(FixVeriable.vibrateSconds);
						FixVeriable.trail = true;
						game.setScreen(game.game);
					}

				}

				if (buy == stage.hit(x, Gdx.graphics.getHeight() - y, true)) {
					if (!FixVeriable.data.getBoolean("carlocked" + FixVeriable.currentCar)) {

						// As with upgrades, the coin total must be strictly above the buy price
						// worked out in render().
						if (FixVeriable.data.getInteger("totalcoins") > requiredCoins) {
							Gdx.input.vibrate(FixVeriable.vibrateSconds);
							FixVeriable.data.putBoolean("carlocked" + FixVeriable.currentCar, true);
							FixVeriable.data.flush();
							FixVeriable.data.putInteger("totalcoins", FixVeriable.data.getInteger("totalcoins") - requiredCoins);
							FixVeriable.data.flush();

						} else {
							Gdx.input.vibrate(FixVeriable.vibrateSconds * 3);
						}

					}
				}

			}
		}

		return true;
	}

	@Override
	public boolean longPress(float x, float y) {
		return false;
	}

	@Override
	public boolean fling(float velocityX, float velocityY, int button) {

		if (game.getScreen() == game.carchoose) {

			if (velocityX < -100) {
				if (FixVeriable.currentCar < bikemainImage.length - 1) {

					// A left swipe faster than 100 moves the current car off the left edge, past
					// the practice button that sticks out beyond it, and then slides the next car
					// to the centre over 0.2s.
					bikemainImage[FixVeriable.currentCar].addAction(
							Actions.moveTo(-bikemainImage[FixVeriable.currentCar].getWidth() - practices[FixVeriable.currentCar].getWidth(), bikemainImage[FixVeriable.currentCar].getY(), 0.2f));

					FixVeriable.currentCar++;

					bikemainImage[FixVeriable.currentCar].addAction(Actions.sequence(Actions.moveTo((Gdx.graphics.getWidth() - bikemainImage[FixVeriable.currentCar].getWidth()) / 2,
							bikemainImage[FixVeriable.currentCar].getY(), 0.2f), new Action() {
						@Override
						public boolean act(float delta) {
							// Returning true ends this action once touch is set.
							touch = true;
							return true;
						}
					}));

				}
			} else if (velocityX > 100) {
				// A right swipe does the reverse: the current car goes back to its waiting spot at
				// the right edge and the previous one slides to the centre.
				if (FixVeriable.currentCar - 1 >= 0) {

					bikemainImage[FixVeriable.currentCar].addAction(Actions.moveTo(Gdx.graphics.getWidth(), bikemainImage[FixVeriable.currentCar].getY(), 0.2f));

					FixVeriable.currentCar--;

					bikemainImage[FixVeriable.currentCar].addAction(Actions.sequence(Actions.moveTo((Gdx.graphics.getWidth() - bikemainImage[FixVeriable.currentCar].getWidth()) / 2,
							bikemainImage[FixVeriable.currentCar].getY(), 0.2f), new Action() {
						@Override
						public boolean act(float delta) {
							touch = true;
							return true;
						}
					}));

				}
			}
		}

		return false;
	}

	@Override
	public boolean pan(float x, float y, float deltaX, float deltaY) {
		return false;
	}

	@Override
	public boolean panStop(float x, float y, int pointer, int button) {
		return false;
	}

	@Override
	public boolean zoom(float initialDistance, float distance) {
		return false;
	}

	@Override
	public boolean pinch(Vector2 initialPointer1, Vector2 initialPointer2, Vector2 pointer1, Vector2 pointer2) {
		return false;
	}

	@Override
	public void pinchStop() {
	}

}
