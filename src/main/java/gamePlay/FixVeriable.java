/*
 * Holds the game's shared static state, visible to all classes: Box2D collision category bits,
 * game-state codes, car physics parameters, pickup counters, sound flags and the preference store.
 * regenrate fills the physics fields for currentCar from its stored upgrade level and resets the
 * per-run counters. It must run before those fields are used, because they start at zero. Some
 * fields read Gdx.graphics and Gdx.app when the class loads, so the class must not be touched
 * before the libGDX application exists.
 */
package gamePlay;

import com.badlogic.gdx.Gdx;
import com.badlogic.gdx.Preferences;

public class FixVeriable {
	/**
	 * Each category is a distinct power of two, so the categories can be combined with OR in
	 * filter masks.
	 */
	public static final short bit_GroundUpper = 16;
	public static final short bit_box = 4;
	public static final short bit_GroundDown = 2;
	public static final short bit_coin= 8;
	
	public static float counttime;
	public static boolean startTime;
	
	/**
	 * The four pairs cover every combination of 0 and 1 for two flags.
	 */
	public static final int [][] movement = {{0,0},{1,0},{0,1},{1,1}};
	
	public static float moveCran = 0;
	public static int currentCar = 3;
	public static int  totalcar = 3;
	
	/**
	 * Pixels per meter: bodies are in meters, sprites and the pixel camera in pixels.
	 */
	public static final float ppm = 100;
	/**
	 * gameState holds one of these codes. regenrate sets it to gamePlay, and RemoveAds reacts only
	 * to gamePause and gameOver.
	 */
	public static final int gamePause = 1,gameOver =2, gamePlay = 0, gameUp = 3;
	public static int gameState;
	
	/**
	 * These stay zero until regenrate copies in the values for the chosen car.
	 */
	public static float bodyDensity = .0f;
	public static float bodyfriction = .0f;
	public static float wheelfriction = .0f;
	public static float wheeldensity = .0f;
	public static float Torque = .0f;
	public static float frequancy = .0f;
	public static float dumpingRatio = .0f;
	public static float motorSpeed = .0f;
	public static float forceInCenter = .0f;
	public static float gravityRatio = .0f;
	public static float gravityRatiowheel = .0f;
	public static float restitution = .0f;
	public static float stopTorque = .0f;
	public static int isbreak = 0;
	public static int starcollect = 0;

	public static boolean isvolumeon = true;
	public static boolean ismusicon = true;
	
	public static int worldnumber;
	
	public static int bridgeNumber = 0;
	public static int levelNumber = 0;
	
	public static boolean particelon;
	
	public static int coincollect = 0;
	public static int vibrateSconds= 100;
	
	/**
	 * Computed once at class load from the screen width: the centre plus or minus one sixth and
	 * one third of the width. A width of 1200 gives 200, 400, 600, 800 and 1000. Later resizes do
	 * not update these values.
	 */
	public static int[] carChoosePositionX = new int[]{Gdx.graphics.getWidth()/2 - Gdx.graphics.getWidth()/3,Gdx.graphics.getWidth()/2 - Gdx.graphics.getWidth()/6,Gdx.graphics.getWidth()/2, Gdx.graphics.getWidth()/2 + Gdx.graphics.getWidth()/6,Gdx.graphics.getWidth()/2 + Gdx.graphics.getWidth()/3};
	/**
	 * Opened when the class loads. It supplies the upgrade levels that regenrate reads.
	 */
	public static Preferences data= Gdx.app.getPreferences("ToyCarRace_data");
	public static boolean trail=true;
	public static int bgsound=0;
	
	/**
	 * Car 0 and car 1 have their own branches. Every other value, including the default currentCar
	 * of 3, uses the last branch.
	 */
	public static void regenrate(){
		// Upgrade level comes from "carNumberhillclimb"+currentCar, which is 0 if the key is absent. For
		// example, car 1 at level 2 gives Torque 4 and motorSpeed 49.
		if(currentCar == 0){
			
			bodyDensity = 20;
			bodyfriction = 1;
			restitution = .1f;
			wheeldensity = 24;
			wheelfriction = .80f;
			Torque = (.5f*data.getInteger("carNumberhillclimb"+currentCar)+1);
			frequancy = (3 + 0.5f*data.getInteger("carNumberhillclimb"+currentCar));
			dumpingRatio = (0.5f + 0.04f*data.getInteger("carNumberhillclimb"+currentCar));
			motorSpeed = (35 + 2*data.getInteger("carNumberhillclimb"+currentCar));
			forceInCenter = 0;
			gravityRatio = .6f;
			gravityRatiowheel = 1;
			stopTorque = .9f;
			
		} else if (currentCar == 1) {
			
			bodyDensity = 25;
			bodyfriction = 1;
			restitution = .08f;
			wheeldensity = 30;
			wheelfriction = .9f;
			Torque = (3+.5f*data.getInteger("carNumberhillclimb"+currentCar));
			frequancy = (5 + 0.5f*data.getInteger("carNumberhillclimb"+currentCar));
			dumpingRatio = (0.4f + 0.1f*data.getInteger("carNumberhillclimb"+currentCar));
			motorSpeed = (45 + 2*data.getInteger("carNumberhillclimb"+currentCar));
			forceInCenter = 1.6f;
			gravityRatio = .6f;
			gravityRatiowheel = 1;
			stopTorque = .3f;
			
		} else {
			
			// Only in this branch do body and wheel density and the center force also grow with
			// the upgrade level. Level 3 gives a body density of 41 and a forceInCenter of 0.3.
			bodyDensity = (35+2*data.getInteger("carNumberhillclimb"+currentCar));
			bodyfriction = 1;
			restitution = 0;
			wheeldensity = (40+2*data.getInteger("carNumberhillclimb"+currentCar));
			wheelfriction = 1.5f;
			Torque = (4+.5f*data.getInteger("carNumberhillclimb"+currentCar));
			frequancy = (3.5f + 0.5f*data.getInteger("carNumberhillclimb"+currentCar));
			dumpingRatio = (0.5f + 0.1f*data.getInteger("carNumberhillclimb"+currentCar));
			motorSpeed = (55 + 2*data.getInteger("carNumberhillclimb"+currentCar));
			forceInCenter = .1f*data.getInteger("carNumberhillclimb"+currentCar);
			gravityRatio = .6f;
			gravityRatiowheel = 1;
			stopTorque = .6f;	
		}
		// Resets the per-run state for a new run. coincollect is not reset here.
		isbreak =0;
		startTime= false;
		gameState= gamePlay;
		particelon = false;
		counttime = 0;
		starcollect = 0;
	}
}
