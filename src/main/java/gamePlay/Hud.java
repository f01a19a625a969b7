/*
 * Builds the driving screen's heads-up display as a scene2d stage of images sized and placed as
 * fractions of the screen, and turns touches and arrow keys into car commands. Each frame, act
 * reads input and calls the car's move, carbreak or stop. It also handles a pause tap, eases the
 * fuel bar toward its target and switches to game over once the bar goes negative. Shared static
 * flags isbreak and isGas are set in act and read in draw, which shows the pressed or unpressed
 * pedal. The time method runs a delayed game over and counts deaths per level in saved data.
 */
package gamePlay;

import com.badlogic.gdx.Gdx;
import com.badlogic.gdx.Input;
import com.badlogic.gdx.graphics.Texture;
import com.badlogic.gdx.math.Interpolation;
import com.badlogic.gdx.scenes.scene2d.Action;
import com.badlogic.gdx.scenes.scene2d.Stage;
import com.badlogic.gdx.scenes.scene2d.actions.Actions;
import com.badlogic.gdx.scenes.scene2d.ui.Image;
import com.badlogic.gdx.scenes.scene2d.ui.Skin;
import com.allezo.game.hillClimbTruckRacing.Assets;
import com.allezo.game.hillClimbTruckRacing.ToyRaceMain;

import screenShot.ScreenShot;

import screens.GameOver;
import screens.GamePlay;

public class Hud {
    /**
     * Static so other classes can read them; act sets them from touch or keys and clears both only
     * when the screen is not touched.
     */
    public static boolean isbreak, isGas;
    /**
     * barcount is the fuel shown on a 0 to 100 scale, and borchangCount is the value it eases
     * toward; both are static, so the constructor resets them to 100 for each new Hud.
     */
    public static float barcount = 100, borchangCount = 100;
    Image breakimg, breakpressimg;
    Image pedalimg, pedalpressimg;
    Image pause;
    Image fuel;
    Image bar, barfill;
    Stage stage;
    GamePlay game;
    Image coins;
    Image stars[] = new Image[3];
    Image starsunfill[] = new Image[3];

    public Hud(GamePlay game) {
        this.game = game;
        stage = new Stage();
        barcount = 100;
        borchangCount = 100;
        /**
         * hud image
         */
        breakimg = new Image(Assets.getInstance().breaks);
        // Screen sizes are ints, so this is integer division: a 720 pixel high screen gives a 144
        // pixel square pedal, placed one pedal width in from the left.
        breakimg.setSize(Gdx.graphics.getHeight() / 5, Gdx.graphics.getHeight() / 5);
        breakimg.setPosition(breakimg.getWidth(), 0);
        pedalimg = new Image(Assets.getInstance().gas);
        pedalimg.setSize(Gdx.graphics.getHeight() / 5, Gdx.graphics.getHeight() / 5);
        // Two widths in from the right leaves one width of margin: on a 1280 wide screen with 144
        // pixel pedals, x is 992.
        pedalimg.setPosition(Gdx.graphics.getWidth() - pedalimg.getWidth() * 2, 0);

        breakpressimg = new Image(Assets.getInstance().breakpress);
        breakpressimg.setSize(Gdx.graphics.getHeight() / 5, Gdx.graphics.getHeight() / 5);
        // Pressed images sit exactly over the unpressed ones so that swapping visibility in draw
        // looks like a press.
        breakpressimg.setPosition(breakimg.getWidth(), 0);
        pedalpressimg = new Image(Assets.getInstance().gaspress);
        pedalpressimg.setSize(Gdx.graphics.getHeight() / 5, Gdx.graphics.getHeight() / 5);
        pedalpressimg.setPosition(Gdx.graphics.getWidth() - pedalimg.getWidth() * 2, 0);

        pause = new Image(Assets.getInstance().pause);
        pause.setSize(Gdx.graphics.getWidth() / 18, Gdx.graphics.getWidth() / 18);
        pause.setPosition(Gdx.graphics.getWidth() - pause.getWidth() - Gdx.graphics.getHeight() / 30, Gdx.graphics.getHeight() - pause.getHeight() - Gdx.graphics.getHeight() / 30);

        fuel = new Image(Assets.getInstance().fuel);
        fuel.setSize(Gdx.graphics.getWidth() / 25, Gdx.graphics.getWidth() / 25);
        fuel.setPosition(Gdx.graphics.getHeight() / 30, Gdx.graphics.getHeight() - fuel.getHeight() - Gdx.graphics.getHeight() / 30);

        bar = new Image(Assets.getInstance().bar);
        bar.setSize(Gdx.graphics.getWidth() / 4, Gdx.graphics.getWidth() / 25);
        bar.setPosition(Gdx.graphics.getHeight() / 30 + fuel.getWidth(), Gdx.graphics.getHeight() - bar.getHeight() - Gdx.graphics.getHeight() / 30);
        barfill = new Image(Assets.getInstance().barfill);
        // The fill starts at the full bar size; act later scales only its width.
        barfill.setSize(bar.getWidth(), bar.getHeight());
        barfill.setPosition(bar.getX(), bar.getY());
        for (int i = 0; i < stars.length; i++) {
            starsunfill[i] = new Image(Assets.getInstance().starblank);
            starsunfill[i].setSize(Gdx.graphics.getWidth() / 20, Gdx.graphics.getWidth() / 20);
            // Each star is a twentieth of the width apart plus a quarter gap: at 1280 wide they
            // are 64 pixels, so x is 640, 720 and 800. The blank star is added first in each pass
            // so the filled star draws on top.
            starsunfill[i].setPosition(Gdx.graphics.getWidth() / 2 + (starsunfill[i].getWidth() + starsunfill[i].getWidth() / 4) * i, Gdx.graphics.getHeight() - starsunfill[i].getHeight() - Gdx.graphics.getHeight() / 30);
            stage.addActor(starsunfill[i]);
            stars[i] = new Image(Assets.getInstance().star);
            stars[i].setSize(Gdx.graphics.getWidth() / 20, Gdx.graphics.getWidth() / 20);
            stars[i].setPosition(Gdx.graphics.getWidth() / 2 + (stars[i].getWidth() + stars[i].getWidth() / 4) * i, Gdx.graphics.getHeight() - stars[i].getHeight() - Gdx.graphics.getHeight() / 30);
            stage.addActor(stars[i]);
        }
        //coins
        coins = new Image(Assets.getInstance().coin[0]);
        coins.setSize(Gdx.graphics.getWidth() / 20, Gdx.graphics.getWidth() / 20);
        // Placed below the star row: its y is two star heights plus the margin down from the top.
        coins.setPosition(Gdx.graphics.getHeight() / 30, Gdx.graphics.getHeight() - stars[0].getHeight() * 2 - Gdx.graphics.getHeight() / 30);
        stage.addActor(coins);

        /**
         * add image to stage in expected order
         */

        stage.addActor(fuel);
        // Add order is draw order, so barfill, added before bar, is drawn underneath the bar
        // frame.
        stage.addActor(breakimg);
        stage.addActor(pedalimg);
        stage.addActor(breakpressimg);
        stage.addActor(pedalpressimg);
        stage.addActor(pause);
        stage.addActor(barfill);
        stage.addActor(bar);


    }

    public void act(float delta) {
        stage.act();


        if (Gdx.input.isTouched()) {
            // Input y counts from the top and the stage counts from the bottom, so y is flipped
            // before the hit test, which returns the topmost touchable actor under the point.
            if (pedalimg == stage.hit(Gdx.input.getX(), Gdx.graphics.getHeight() - Gdx.input.getY(), true)) {
                isGas = true;
                game.car.move();
            }
            if (breakimg == stage.hit(Gdx.input.getX(), Gdx.graphics.getHeight() - Gdx.input.getY(), true)) {
                isbreak = true;
                game.car.carbreak();
            }

        } else {
            // With no touch, both flags clear and the car stops; the key checks below may set them
            // again in the same frame.
            isbreak = false;
            isGas = false;
            game.car.stop();
        }
        // Keys are read after the touch branch, so a held RIGHT drives the car even on a frame
        // where stop was just called; RIGHT wins over LEFT.
        if (Gdx.input.isKeyPressed(Input.Keys.RIGHT)) {
            isGas = true;
            game.car.move();
        } else if (Gdx.input.isKeyPressed(Input.Keys.LEFT)) {
            isbreak = true;
            game.car.carbreak();
        }
        // justTouched fires once per tap, so holding a finger on pause does not repeat it.
        if (Gdx.input.justTouched() && pause == stage.hit(Gdx.input.getX(), Gdx.graphics.getHeight() - Gdx.input.getY(), true)) {
            Gdx.input.vibrate(FixVeriable.vibrateSconds);
            game.game.game.gamepause.pauseClicked();
            FixVeriable.gameState = FixVeriable.gamePause;
        }

        if (barcount >= 0) {
            // linear.apply gives barcount + (target - barcount) * alpha, with alpha = 0.08 + 0.05
            // * (level % 9). At level 3, alpha is 0.23, so going from 100 toward 50 gives 88.5.
            barcount = Interpolation.linear.apply(barcount, borchangCount, 0.08f + 0.05f * (FixVeriable.levelNumber % 9));
            // Percent to width: a barcount of 88.5 draws the fill at 0.885 of the bar width.
            barfill.setWidth(bar.getWidth() * barcount * 0.01f);
        } else {
            // Saves a screenshot, then loads the external file screenshot1.png into a Skin so the
            // game over screen can show it.
            ScreenShot.saveScreenshot(ToyRaceMain.scale * ToyRaceMain.V_width / 10, ToyRaceMain.scale * ToyRaceMain.V_Height / 15, Gdx.graphics.getWidth() / 2, Gdx.graphics.getHeight() / 2);
            Skin tempskin = new Skin();
            Texture temp = new Texture(Gdx.files.external("screenshot1.png"));
            temp.setFilter(Texture.TextureFilter.Linear,Texture.TextureFilter.Linear);
            tempskin.add("screenshoot", temp);
            GameOver.screenshot.setDrawable(tempskin, "screenshoot");
            game.game.game.gameover.gameOverClicked();
            FixVeriable.gameState = FixVeriable.gameOver;

        }
        for (int i = 0; i < stars.length; i++) {
            // Only stars with an index below starcollect show: with 2 collected, the first two are
            // filled and the third shows its blank.
            if (i < FixVeriable.starcollect) {
                stars[i].setVisible(true);
            } else {
                stars[i].setVisible(false);
            }
        }


    }

    /**
     * The game over runs through a stage action, so it fires only after one second of stage acts;
     * the death count below updates at once.
     */
    public void time() {
        stage.addAction(Actions.sequence(Actions.delay(1), new Action() {
            @Override
            public boolean act(float delta) {
                ScreenShot.saveScreenshot(ToyRaceMain.scale * ToyRaceMain.V_width / 10, ToyRaceMain.scale * ToyRaceMain.V_Height / 20, Gdx.graphics.getWidth() / 2, Gdx.graphics.getHeight() / 2);
                Skin tempskin = new Skin();
                Texture temp = new Texture(Gdx.files.external("screenshot1.png"));
                temp.setFilter(Texture.TextureFilter.Linear,Texture.TextureFilter.Linear);
                tempskin.add("screenshoot", temp);
                GameOver.screenshot.setDrawable(tempskin, "screenshoot");
                game.game.game.gameover.gameOverClicked();
                FixVeriable.gameState = FixVeriable.gameOver;
                FixVeriable.startTime = false;
                // Returning false tells the sequence this action is not finished, so it is called
                // again on later stage acts.
                return false;
            }
        }));
        /**
         * to track how many times the player died at this level;
         * achievements are unlocked at the first and fifth death
         */
        FixVeriable.data.putInteger("died" + FixVeriable.levelNumber, FixVeriable.data.getInteger("died" + FixVeriable.levelNumber) + 1);
        FixVeriable.data.flush();
        // Exact equality means each achievement call happens only on the death that reaches 1 or
        // 5.
        if (1 == FixVeriable.data.getInteger("died" + FixVeriable.levelNumber)) {
            game.game.servics.Achivement("YOUR_ACHIEVEMENT_ID_1");
        }
        if (5 == FixVeriable.data.getInteger("died" + FixVeriable.levelNumber)) {
            game.game.servics.Achivement("YOUR_ACHIEVEMENT_ID_2");
        }



    }

    public void dispose() {
        stage.dispose();
    }

    public void draw() {
        /**
         * to draw hud object
         */

        stage.draw();
        /**
         * to show the pressed or unpressed image of the break and gas pedal
         */
        if (isbreak) {
            // These swaps come after stage.draw, so they show on the next frame.
            breakpressimg.setVisible(true);
            breakimg.setVisible(false);
        } else {
            breakimg.setVisible(true);
            breakpressimg.setVisible(false);
        }
        if (isGas) {
            pedalpressimg.setVisible(true);
            pedalimg.setVisible(false);
        } else {
            pedalimg.setVisible(true);
            pedalpressimg.setVisible(false);
        }
        //to draw coins value
        stage.getBatch().begin();
        ToyRaceMain.carchooseFont.getRegion().getTexture().setFilter(Texture.TextureFilter.Linear,Texture.TextureFilter.Linear);
        // Font y is the top of the text, so adding half of the icon height plus cap height centres
        // the count beside the coin icon.
        ToyRaceMain.carchooseFont.draw(stage.getBatch(), "X" + FixVeriable.coincollect, coins.getX() + coins.getWidth(), coins.getY() + (coins.getHeight() + ToyRaceMain.carchooseFont.getCapHeight()) / 2);
        stage.getBatch().end();

    }

}
