/*
 * Draws one parallax background layer as three copies of the same image side by side on a stage
 * with the HUD camera; act shifts them against the car's horizontal speed and wraps copies that
 * pass the left edge, and draw paints all three.
 */
package entities;

import com.badlogic.gdx.scenes.scene2d.Stage;
import com.allezo.game.hillClimbTruckRacing.Assets;
import com.allezo.game.hillClimbTruckRacing.ToyRaceMain;

import gamePlay.FixVeriable;

import screens.GamePlay;

public class Background  {
	Stage stage;
	float bg1X;
	float bg2X;
	float bg3X;
	int layer;

	GamePlay game;

	/**
	 * layer picks the image in bg[worldnumber][layer] and its parallax speed. Each act shifts
	 * strips by vx*(layer*0.6 + 0.1), e.g. layer=1, vx=5 gives 3.5.
	 */
	public Background(GamePlay game,int layer) {
		this.game = game;
		this.layer = layer;
		stage=new Stage();
		// The edge checks in act and the draw height both read this camera's position and
		// viewport.
		stage.getViewport().setCamera(ToyRaceMain.hudcam);
		bg1X = 0;
		// Copies start 480 units apart; the checks in act then realign them in steps of V_width.
		bg2X = 480;
		bg3X = -480;
	}

	public void dispose() {
		stage.dispose();
	}

	public void act(float dt) {
		stage.act();
		bg1X -=  game.car.body.getLinearVelocity().x*(layer*0.6f) + game.car.body.getLinearVelocity().x / 10;
		bg2X -=  game.car.body.getLinearVelocity().x*(layer*0.6f) + game.car.body.getLinearVelocity().x / 10;
		bg3X -=  game.car.body.getLinearVelocity().x*(layer*0.6f) + game.car.body.getLinearVelocity().x / 10;
		// The edge line is the camera's left edge minus one V_width; while a copy is still right
		// of that line, the copy before it is placed one width to its left.
		if(bg2X > stage.getCamera().position.x-stage.getCamera().viewportWidth/2-ToyRaceMain.V_width){
			bg1X = bg2X - ToyRaceMain.V_width;
		}
		if(bg3X > stage.getCamera().position.x-stage.getCamera().viewportWidth/2-ToyRaceMain.V_width){
			bg2X = bg3X - ToyRaceMain.V_width;
		}
		if(bg1X > stage.getCamera().position.x-stage.getCamera().viewportWidth/2-ToyRaceMain.V_width){
			bg3X = bg1X - ToyRaceMain.V_width;
		}
		// A copy at or left of the line jumps to one width right of its neighbour; e.g. with the
		// line at -480 and width 480, a bg1X of -490 becomes bg3X + 480.
		if(bg1X <= stage.getCamera().position.x-stage.getCamera().viewportWidth/2-ToyRaceMain.V_width){
			bg1X = bg3X +ToyRaceMain.V_width;
		}
		if(bg2X <= stage.getCamera().position.x-stage.getCamera().viewportWidth/2-ToyRaceMain.V_width){
			bg2X = bg1X +ToyRaceMain.V_width;
		}
		if(bg3X <= stage.getCamera().position.x-stage.getCamera().viewportWidth/2-ToyRaceMain.V_width){
			bg3X = bg2X + ToyRaceMain.V_width;
		}		
	}

	public void draw() {
		stage.draw();
		stage.getBatch().begin();
		stage.getBatch().draw(Assets.getInstance().bg[FixVeriable.worldnumber][layer], bg1X, stage.getCamera().position.y-stage.getCamera().viewportHeight/2,ToyRaceMain.V_width, ToyRaceMain.V_Height);
		stage.getBatch().draw(Assets.getInstance().bg[FixVeriable.worldnumber][layer], bg2X, stage.getCamera().position.y-stage.getCamera().viewportHeight/2, ToyRaceMain.V_width, ToyRaceMain.V_Height);
		stage.getBatch().draw(Assets.getInstance().bg[FixVeriable.worldnumber][layer], bg3X, stage.getCamera().position.y-stage.getCamera().viewportHeight/2, ToyRaceMain.V_width, ToyRaceMain.V_Height);
		stage.getBatch().end();
	}
}
