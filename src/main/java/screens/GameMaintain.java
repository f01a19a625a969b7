/*
 * Wraps the four in-game screens (play, pause, game over and level up) behind one Screen and
 * chooses which of them to draw from FixVeriable.gameState. The play screen is drawn in every
 * state, with the matching overlay drawn over it. Lifecycle calls are passed on to all four
 * sub-screens.
 */
package screens;

import com.badlogic.gdx.Screen;
import com.allezo.game.hillClimbTruckRacing.Assets;
import com.allezo.game.hillClimbTruckRacing.ToyRaceMain;

import gamePlay.FixVeriable;

public class GameMaintain implements Screen {
	public GamePlay gameplay;
	public GamePause gamepause;
	public GameOver gameover;
	public GameUp gameup;
	public ToyRaceMain game;

	public GameMaintain(ToyRaceMain game) {
		this.game = game;
		gameplay = new GamePlay(game);
		gamepause = new GamePause(game);
		gameover = new GameOver(game);
		gameup = new GameUp(game);
	}

	@Override
	public void render(float delta) {
		// Gameplay always advances by a fixed step of 0.0125 instead of the frame delta, and
		// overlays get the real delta.
		if (FixVeriable.gameState == FixVeriable.gamePlay) {
			gameplay.render(0.0125f);
		} else if (FixVeriable.gameState == FixVeriable.gamePause) {
			gameplay.render(0.0125f);
			gamepause.render(delta);
		} else if (FixVeriable.gameState == FixVeriable.gameOver) {
			gameplay.render(0.0125f);
			gameover.render(delta);

		} else if (FixVeriable.gameState == FixVeriable.gameUp) {
			gameplay.render(0.0125f);
			gameup.render(delta);

		}

	}

	@Override
	public void resize(int width, int height) {
		gameplay.resize(width, height);
		gamepause.resize(width, height);
		gameover.resize(width, height);
		gameup.resize(width, height);

	}

	@Override
	public void show() {
		// Stops every sound before starting the in-game track chosen by FixVeriable.bgsound.
		Assets.getInstance().stopAll();

		Assets.play(Assets.getInstance().gamebgMusic[FixVeriable.bgsound]);
		game.servics.bannerV(false);
		// Counts plays per world and level slot, with levels folded modulo 9, e.g. level 11 uses
		// slot 2; after more than 10 plays in a slot, the achievement call is made on every later
		// show.
		ToyRaceMain.achivement_Game_Play[FixVeriable.worldnumber][FixVeriable.levelNumber%9] += 1;
		if (ToyRaceMain.achivement_Game_Play[FixVeriable.worldnumber][FixVeriable.levelNumber%9]> 10) {
			game.servics.Achivement("YOUR_ACHIEVEMENT_ID");
		}
		gameplay.show();
		gamepause.show();
		gameover.show();
		gameup.show();
	}

	@Override
	public void hide() {
		gameplay.hide();
		gamepause.hide();
		gameover.hide();
		gameup.hide();
	}

	@Override
	public void pause() {
		gameplay.pause();
		gamepause.pause();
		gameover.pause();
		gameup.pause();
	}

	@Override
	public void resume() {
		gameplay.resume();
		gamepause.resume();
		gameover.resume();
		gameup.resume();
	}

	@Override
	public void dispose() {
		gameplay.dispose();
		gamepause.dispose();
		gameover.dispose();
		gameup.dispose();
	}

}
