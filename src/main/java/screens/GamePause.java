/*
 * Shows the pause board with resume, restart and menu buttons and a video-ad button on its own
 * scene2d Stage, and acts on taps. show builds the stage and actors and must come first. resize
 * sizes them, parks the board above the screen and, while gameState is gamePause, calls
 * pauseClicked to slide it in. render acts and draws the stage, handles the taps, then calls
 * update to keep the buttons on the board.
 */
package screens;

import com.badlogic.gdx.Gdx;
import com.badlogic.gdx.graphics.Texture;
import com.badlogic.gdx.scenes.scene2d.Action;
import com.badlogic.gdx.scenes.scene2d.Stage;
import com.badlogic.gdx.scenes.scene2d.actions.Actions;
import com.badlogic.gdx.scenes.scene2d.ui.Image;
import com.allezo.game.hillClimbTruckRacing.Assets;
import com.allezo.game.hillClimbTruckRacing.ToyRaceMain;

import entities.RemoveAds;

import gamePlay.FixVeriable;

public class GamePause {

    Image restart, menu, resume, bord;
    RemoveAds ads;
    Stage stage;
    Texture bg;
    public Image video;
    public ToyRaceMain game;

    public GamePause(ToyRaceMain game) {
        this.game = game;
    }

    public void render(float delta) {
        stage.act();
        stage.draw();

        // Stage y runs opposite to touch y, hence height minus getY. The board buttons form an
        // else-if chain, so a tap acts on at most one of them; the video check runs separately.
        if (Gdx.input.justTouched()) {
            if (restart == stage.hit(Gdx.input.getX(), Gdx.graphics.getHeight() - Gdx.input.getY(), true)) {
                // gameState leaves gamePause before the old gameplay is disposed and the game
                // screen is set again.
                FixVeriable.gameState = FixVeriable.gamePlay;
                Gdx.input.vibrate(FixVeriable.vibrateSconds);
                game.game.gameplay.dispose();
                game.setScreen(game.game);
                FixVeriable.starcollect = 0;
                counterReserForAdsRestart();
            } else if (menu == stage.hit(Gdx.input.getX(), Gdx.graphics.getHeight() - Gdx.input.getY(), true)) {
                // The menu path clears starcollect and advances hill_menu, the same key GameOver
                // counts, so taps on both screens add to one count.
                game.game.gameplay.dispose();
                game.setScreen(game.menu);
                Gdx.input.vibrate(FixVeriable.vibrateSconds);
                FixVeriable.starcollect = 0;
                counterReserForAdsMenu();
            } else if (resume == stage.hit(Gdx.input.getX(), Gdx.graphics.getHeight() - Gdx.input.getY(), true)) {
                Gdx.input.vibrate(FixVeriable.vibrateSconds);
                game.servics.bannerV(false);
                // This moveTo has no duration, and the custom action runs only after it ends.
                // Returning true makes it run once. It restarts the current world's music, so
                // worldnumber must be a valid index into gamebgMusic, and only then resumes play,
                // since this stage is acted only while paused.
                bord.addAction(Actions.sequence(
                        Actions.moveTo(bord.getX(), Gdx.graphics.getHeight()
                                - bord.getHeight()), new Action() {
                            @Override
                            public boolean act(float delta) {
                                Assets.getInstance().stopAll();
                                Assets.play(Assets.getInstance().gamebgMusic[FixVeriable.worldnumber]);
                                FixVeriable.gameState = FixVeriable.gamePlay;
                                return true;
                            }
                        }));

            }

            if (video == stage.hit(Gdx.input.getX(),
                    Gdx.graphics.getHeight() - Gdx.input.getY(), true)) {
                Gdx.input.vibrate(FixVeriable.vibrateSconds);
                // Works as on the game-over panel: the RemoveAds board drops to the screen top
                // over one second and the video icon slides right to x equal to the screen width.
                ads.bord.addAction(Actions.moveTo(ads.bord.getX(),
                        Gdx.graphics.getHeight() - ads.bord.getHeight(), 1f));
                video.addAction(Actions.moveTo(Gdx.graphics.getWidth(),
                        video.getY(), 1f));
            }

        }
        update(delta);
    }

    /**
     * Flushes after each write. The 4th tap calls counterReset, and the 8th plays videoAd(0) and
     * stores 0. A stored value already at 8 or more also triggers the ad on the next tap.
     */
    private void counterReserForAdsMenu() {
        FixVeriable.data.putInteger("hill_menu", FixVeriable.data.getInteger("hill_menu") + 1);
        FixVeriable.data.flush();
        if (FixVeriable.data.getInteger("hill_menu") == 4) {
            game.servics.counterReset(ToyRaceMain.show);
        }
        if (FixVeriable.data.getInteger("hill_menu") >= 8) {
            game.servics.videoAd(0);
            FixVeriable.data.putInteger("hill_menu", 0);
            FixVeriable.data.flush();
        }
    }

    /**
     * Uses the same cycle under hill_Restart. With 7 stored, a tap stores 8, skips the equals-4
     * branch, plays the ad and stores 0.
     */
    private void counterReserForAdsRestart() {
        FixVeriable.data.putInteger("hill_Restart", FixVeriable.data.getInteger("hill_Restart") + 1);
        FixVeriable.data.flush();
        if (FixVeriable.data.getInteger("hill_Restart") == 4) {
            game.servics.counterReset(ToyRaceMain.show);
        }
        if (FixVeriable.data.getInteger("hill_Restart") >= 8) {
            game.servics.videoAd(0);
            FixVeriable.data.putInteger("hill_Restart", 0);
            FixVeriable.data.flush();
        }

    }

    /**
     * Runs each frame so the buttons track the board during its moveTo. resume is centered using
     * restart's width, which is equal since resize gives all three buttons one size. resume sits a
     * tenth of a button above the board's bottom. restart and menu sit side by side, half a width
     * left and right of resume's x, so the pair is centered over resume with a 1% gap. At 720 high
     * a button is about 137 pixels, so the upper row starts about 152 above the board's bottom.
     */
    public void update(float delta) {
        resume.setPosition(
                bord.getX() + (bord.getWidth() - restart.getWidth()) / 2f,
                bord.getY() + restart.getHeight() * 0.1f);
        restart.setPosition(
                resume.getX() - resume.getWidth() / 2f,
                resume.getY() + resume.getHeight() + restart.getHeight() * 0.01f);

        menu.setPosition(
                resume.getX() + resume.getWidth() / 2f,
                resume.getY() + resume.getHeight() + restart.getHeight() * 0.01f);
    }

    /**
     * Plays loopfirst as the pause music. The board slides down to the screen top over 0.3 seconds
     * from wherever it stands, which after resize is just above the screen.
     */
    public  void pauseClicked() {
        Assets.getInstance().stopAll();
        game.servics.bannerV(game.show);
        Assets.play(Assets.getInstance().loopfirst);
        bord.addAction(Actions.moveTo(bord.getX(), Gdx.graphics.getHeight()
                - bord.getHeight(), 0.3f));
    }

    /**
     * Sizes are set before the positions that read them. On a 720-pixel-high screen the board is
     * 480 by 600 and each button is about 137 square. A resize while paused ends with pauseClicked,
     * which replays the slide-in and the music switch.
     */
    public void resize(int width, int height) {
        ads.resize(width, height);

        // The board starts at y equal to height, just off screen above, and stays there until
        // pauseClicked moves it.
        bord.setSize(height / 1.5f, height / 1.2f);
        restart.setSize(bord.getWidth() / 3.5f, bord.getWidth() / 3.5f);
        menu.setSize(bord.getWidth() / 3.5f, bord.getWidth() / 3.5f);
        resume.setSize(bord.getWidth() / 3.5f, bord.getWidth() / 3.5f);

        bord.setPosition((width - bord.getWidth()) / 2, height);
        resume.setPosition(
                bord.getX() + (bord.getWidth() - restart.getWidth()) / 2f,
                bord.getY() + restart.getHeight() * 0.1f);
        restart.setPosition(
                resume.getX() - resume.getWidth() / 2f,
                resume.getY() + resume.getHeight() + restart.getHeight() * 0.01f);
        menu.setPosition(
                resume.getX() + resume.getWidth() / 2f,
                resume.getY() + resume.getHeight() + restart.getHeight() * 0.01f);

        // height/5 is integer division, so both 720 and 721 give a 144-pixel square. At 720 high
        // the button is flush right at y 288.
        video.setSize(height / 5, height / 5);
        video.setPosition(width - video.getHeight(),
                (height - video.getHeight()) / 2f);

        if (FixVeriable.gameState == FixVeriable.gamePause) {
            pauseClicked();
        }

    }

    /**
     * Added order is draw order, so the ads overlay is drawn above the board and its buttons.
     */
    public void show() {
        if (stage != null) stage.dispose();
        stage = new Stage();
        bord = new Image(Assets.getInstance().pausebord);
        restart = new Image(Assets.getInstance().restart);
        menu = new Image(Assets.getInstance().home);
        resume = new Image(Assets.getInstance().resume);
        video = new Image(Assets.getInstance().video);
        ads = new RemoveAds(game);
        stage.addActor(bord);
        stage.addActor(resume);
        stage.addActor(restart);
        stage.addActor(menu);

        stage.addActor(video);
        stage.addActor(ads);
    }

    /**
     * hide, pause, resume and dispose are empty; the stage is released only when show replaces it.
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
