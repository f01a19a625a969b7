/*
 * Reacts to Box2D collisions between the vehicle and level fixtures by matching fixture user-data
 * strings and updating shared static state in FixVeriable. Each check pairs a fixture whose name
 * contains a tag such as "levelup", "stone" or "bridg" with a car part matched exactly ("body",
 * "bodyobj", "wheelleft" or "wheelRight"), and it is written twice with A and B swapped because a
 * contact's fixtures come in no fixed order. Reaching a "levelup" fixture saves stars, high score
 * and unlock state, then calls levelUpClicked on the game screen. The other tags switch the
 * startTime flag and reset counttime. endContact counts bridge releases and clears the particle
 * flag, and the two solve callbacks do nothing.
 */
package gamePlay;

import com.badlogic.gdx.physics.box2d.Body;
import com.badlogic.gdx.physics.box2d.Contact;
import com.badlogic.gdx.physics.box2d.ContactImpulse;
import com.badlogic.gdx.physics.box2d.ContactListener;
import com.badlogic.gdx.physics.box2d.Fixture;
import com.badlogic.gdx.physics.box2d.Manifold;
import com.badlogic.gdx.utils.Array;
import com.allezo.game.hillClimbTruckRacing.Assets;
import com.allezo.game.hillClimbTruckRacing.ToyRaceMain;

import screens.GameUp;

public class myContacts implements ContactListener {

	/**
	 * Set by the first chassis hit on a "stone" fixture. Nothing in this class sets it back to
	 * false, so from then on the path-and-wheel block in beginContact is skipped for every later
	 * contact this listener sees.
	 */
	public boolean stone;
	public Array<Body> bodyToRemove = new Array<Body>();


	/**
	 * Keeps the game so the handlers can reach its level data, online services and game-up screen.
	 */
	public myContacts(ToyRaceMain game) {
		this.game = game;
	}

	public ToyRaceMain game;
	public boolean makejump;

	@Override
	public void beginContact(Contact contact) {

		Fixture fA,fB;

		fA = contact.getFixtureA();
		fB = contact.getFixtureB();

		// Contacts missing a fixture are ignored.
		if(fA==null || fB==null )
			return;

		// Fixtures without user data are skipped entirely, which also keeps every toString and
		// equals call below from running on null.
		if(fB.getUserData()==null || fA.getUserData()==null  )
		    return;

		// Any name containing "bridg" matches here, "bridg0" included, so a left wheel landing on
		// that piece both counts toward isbreak and, further down, clears the timer.
		if(fA.getUserData().toString().contains("bridg")&& fB.getUserData().equals("wheelleft") ){
			{                     
				// Counts left-wheel contacts with bridge pieces; endContact adds to the same
				// counter when that contact ends slowly.
				FixVeriable.isbreak++;

				// digit right after the "bridg" prefix
				FixVeriable.bridgeNumber = Integer.parseInt(""+fA.getUserData().toString().charAt(5));

				System.out.println(" nm"+FixVeriable.bridgeNumber);
			}
		}
		else if (fB.getUserData().toString().contains("bridg")&& fA.getUserData().equals("wheelleft")  ) { {

			FixVeriable.isbreak++;

			// For user data "bridg3", charAt(5) is '3' and bridgeNumber becomes 3; a non-digit in
			// that position throws NumberFormatException out of the callback.
			FixVeriable.bridgeNumber = Integer.parseInt(""+fB.getUserData().toString().charAt(5));

			System.out.println(" nm"+FixVeriable.bridgeNumber);
		}
		}
		/////////////////// TO CHECK LEVEL END /////////////////////	
		if (fA.getUserData().toString().contains("levelup") && fB.getUserData().equals("wheelRight")) {

			/////////// STAR COLLECT /////////////

			if(game.levels.getStar(FixVeriable.levelNumber) <= FixVeriable.starcollect)
				game.levels.Updaterating(FixVeriable.levelNumber, FixVeriable.starcollect);

			// gameUp is set before the score and unlock steps, so it is already in place when
			// levelUpClicked() runs.
			FixVeriable.gameState = FixVeriable.gameUp;

			// Only a coin count strictly above the stored best for this level is written. It is
			// flushed straight away, flagged for the GameUp screen and sent to the leaderboard.
			if(FixVeriable.coincollect > FixVeriable.data.getInteger("highScore"+FixVeriable.levelNumber)){

				FixVeriable.data.putInteger("highScore"+FixVeriable.levelNumber, FixVeriable.coincollect);

				FixVeriable.data.flush();
				
				GameUp.highscor=true;
				game.servics.submitScore(FixVeriable.coincollect, "YOUR_LEADERBOARD_ID");
			}

			// The next level, when there is one, is unlocked only once.
			if(FixVeriable.levelNumber+1<game.levels.getLevelData().locked.size() && game.levels.getLevelData().locked.get(FixVeriable.levelNumber+1)){

				// Example with 10 entries in locked: finishing level 8 checks index 9 (9 < 10) and
				// unlocks it if still locked, while finishing level 9 checks 10 < 10, which fails,
				// so nothing is unlocked.
				game.levels.UpdateLocked(FixVeriable.levelNumber+1);
				if(FixVeriable.levelNumber==8){
					game.servics.Achivement("YOUR_LEVEL_ACHIEVEMENT_ID");
				}
			}

			// Called last so the screen sees the saved rating, score and unlock state.
			game.game.gameup.levelUpClicked();
		}
		else if (fB.getUserData().toString().contains("levelup") && fA.getUserData().equals("wheelRight")) {									
			/////////// STAR COLLECT /////////////

			if(game.levels.getStar(FixVeriable.levelNumber) < FixVeriable.starcollect )
				game.levels.Updaterating(FixVeriable.levelNumber, FixVeriable.starcollect);

			// Same level-complete sequence as above, with the fixtures the other way round.
			FixVeriable.gameState = FixVeriable.gameUp;

			if(FixVeriable.coincollect > FixVeriable.data.getInteger("highScore"+FixVeriable.levelNumber)){

				FixVeriable.data.putInteger("highScore"+FixVeriable.levelNumber, FixVeriable.coincollect);

				FixVeriable.data.flush();
				
				GameUp.highscor=true;
				game.servics.submitScore(FixVeriable.coincollect, "YOUR_LEADERBOARD_ID");
			}

			if(FixVeriable.levelNumber+1<game.levels.getLevelData().locked.size() && game.levels.getLevelData().locked.get(FixVeriable.levelNumber+1)){

				game.levels.UpdateLocked(FixVeriable.levelNumber+1);

				if(FixVeriable.levelNumber==8){
					game.servics.Achivement("YOUR_LEVEL_ACHIEVEMENT_ID");
				}

			}
			game.game.gameup.levelUpClicked();
		}	
		// The "bodyobj" part reaching the finish also completes the level. A single contact cannot
		// match both this chain and the wheelRight chain, because the car-part name differs.
		if (fA.getUserData().toString().contains("levelup") && fB.getUserData().equals("bodyobj")) {				

			/////////// STAR COLLECT /////////////

			if(game.levels.getStar(FixVeriable.levelNumber) < FixVeriable.starcollect )
				game.levels.Updaterating(FixVeriable.levelNumber, FixVeriable.starcollect);

			FixVeriable.gameState = FixVeriable.gameUp;

			if(FixVeriable.coincollect > FixVeriable.data.getInteger("highScore"+FixVeriable.levelNumber)){

				FixVeriable.data.putInteger("highScore"+FixVeriable.levelNumber, FixVeriable.coincollect);

				FixVeriable.data.flush();
				
				GameUp.highscor=true;
				game.servics.submitScore(FixVeriable.coincollect, "YOUR_LEADERBOARD_ID");
			}

			if(FixVeriable.levelNumber+1<game.levels.getLevelData().locked.size() && game.levels.getLevelData().locked.get(FixVeriable.levelNumber+1)){

				game.levels.UpdateLocked(FixVeriable.levelNumber+1);

				if(FixVeriable.levelNumber==8){
					game.servics.Achivement("YOUR_LEVEL_ACHIEVEMENT_ID");
				}

			}

			game.game.gameup.levelUpClicked();
		}
		else if (fB.getUserData().toString().contains("levelup") && fA.getUserData().equals("bodyobj")) {									
			/////////// STAR COLLECT /////////////

			if(game.levels.getStar(FixVeriable.levelNumber) < FixVeriable.starcollect )
				game.levels.Updaterating(FixVeriable.levelNumber, FixVeriable.starcollect);

			FixVeriable.gameState = FixVeriable.gameUp;

			if(FixVeriable.coincollect > FixVeriable.data.getInteger("highScore"+FixVeriable.levelNumber)){

				FixVeriable.data.putInteger("highScore"+FixVeriable.levelNumber, FixVeriable.coincollect);

				FixVeriable.data.flush();
				
				GameUp.highscor=true;
				game.servics.submitScore(FixVeriable.coincollect, "YOUR_LEADERBOARD_ID");
			}

			if(FixVeriable.levelNumber+1<game.levels.getLevelData().locked.size() && game.levels.getLevelData().locked.get(FixVeriable.levelNumber+1)){

				game.levels.UpdateLocked(FixVeriable.levelNumber+1);

				if(FixVeriable.levelNumber==8){
					game.servics.Achivement("YOUR_LEVEL_ACHIEVEMENT_ID");
				}

			}
			game.game.gameup.levelUpClicked();
		}	
		// A chassis hit starts the timer and plays the crash sound, while a wheel contact, in the
		// two chains below, stops it and zeroes counttime. The same pattern repeats for lift,
		// bridg0 and path.
		if (fA.getUserData().toString().contains("ropeBridge") && fB.getUserData().equals("body")) {

			FixVeriable.startTime = true;
			Assets.play(Assets.getInstance().crash);
		}
		else if (fB.getUserData().toString().contains("ropeBridge") && fA.getUserData().equals("body")) {

			FixVeriable.startTime = true;
			Assets.play(Assets.getInstance().crash);
		}
		
		// Either wheel on the rope bridge counts as driving normally again.
		if (fA.getUserData().toString().contains("ropeBridge") && fB.getUserData().equals("wheelRight")) {
			FixVeriable.startTime = false;

			FixVeriable.counttime = 0f;
		}
		else if (fB.getUserData().toString().contains("ropeBridge") && fA.getUserData().equals("wheelRight")) {

			FixVeriable.startTime = false;
			FixVeriable.counttime = 0f;
		}
		if (fA.getUserData().toString().contains("ropeBridge") && fB.getUserData().equals("wheelleft")) {

			FixVeriable.startTime = false;
			FixVeriable.counttime = 0f;
		}
		else if (fB.getUserData().toString().contains("ropeBridge") && fA.getUserData().equals("wheelleft")) {

			FixVeriable.startTime = false;

			FixVeriable.counttime = 0f;
		}
		// Lift platforms follow the same chassis-starts, wheel-stops rule.
		if (fA.getUserData().toString().contains("lift") && fB.getUserData().equals("body")) {

			FixVeriable.startTime = true;
			Assets.play(Assets.getInstance().crash);
		}
		else if (fB.getUserData().toString().contains("lift") && fA.getUserData().equals("body")) {

			FixVeriable.startTime = true;
			Assets.play(Assets.getInstance().crash);
		}
		if (fA.getUserData().toString().contains("lift") && fB.getUserData().equals("wheelRight")) {

			FixVeriable.startTime = false;

			FixVeriable.counttime = 0f;
		}
		else if (fB.getUserData().toString().contains("lift") && fA.getUserData().equals("wheelRight")) {

			FixVeriable.startTime = false;

			FixVeriable.counttime = 0f;
		}
		if (fA.getUserData().toString().contains("lift") && fB.getUserData().equals("wheelleft")) {

			FixVeriable.startTime = false;
			FixVeriable.counttime = 0f;
		}
		else if (fB.getUserData().toString().contains("lift") && fA.getUserData().equals("wheelleft")) {

			FixVeriable.startTime = false;
			FixVeriable.counttime = 0f;
		}

		// The first bridge piece gets the same timer handling, on top of the isbreak counting done
		// above.
		if (fA.getUserData().toString().contains("bridg0") && fB.getUserData().equals("body")) {

			FixVeriable.startTime = true;
			Assets.play(Assets.getInstance().crash);
		}
		else if (fB.getUserData().toString().contains("bridg0") && fA.getUserData().equals("body")) {

			FixVeriable.startTime = true;
			Assets.play(Assets.getInstance().crash);
		}
		if (fA.getUserData().toString().contains("bridg0") && fB.getUserData().equals("wheelRight")) {

			FixVeriable.startTime = false;

			FixVeriable.counttime = 0f;
		}
		else if (fB.getUserData().toString().contains("bridg0") && fA.getUserData().equals("wheelRight")) {

			FixVeriable.startTime = false;

			FixVeriable.counttime = 0f;
		}
		if (fA.getUserData().toString().contains("bridg0") && fB.getUserData().equals("wheelleft")) {

			FixVeriable.startTime = false;
			FixVeriable.counttime = 0f;
		}
		else if (fB.getUserData().toString().contains("bridg0") && fA.getUserData().equals("wheelleft")) {

			FixVeriable.startTime = false;
			FixVeriable.counttime = 0f;
		}
		// Chassis on the path starts the timer. The wheel-on-path case sits in the stone-gated
		// block below.
		if (fA.getUserData().toString().contains("path") && fB.getUserData().equals("body")) {

			FixVeriable.startTime = true;
			Assets.play(Assets.getInstance().crash);
		}
		else if (fB.getUserData().toString().contains("path") && fA.getUserData().equals("body")) {
			FixVeriable.startTime = true;
			Assets.play(Assets.getInstance().crash);
		}

		// Hitting a stone with the chassis starts the timer, latches the stone field and bumps a
		// persisted hit counter.
		if (fA.getUserData().toString().contains("stone") && fB.getUserData().equals("body")) {
			FixVeriable.startTime = true;
			stone = true;
			Assets.play(Assets.getInstance().crash);

			// Read, increment, write and flush. A stored 10 becomes 11.
			FixVeriable.data.putInteger("stone", FixVeriable.data.getInteger("stone")+1); 
			FixVeriable.data.flush();

			// Fires once the counter exceeds 10, so on the 11th hit and on every hit after it.
			if(10 < FixVeriable.data.getInteger("stone")){

				game.servics.Achivement("YOUR_STONE_ACHIEVEMENT_ID");
			}
		}
		else if (fB.getUserData().toString().contains("stone") && fA.getUserData().equals("body")) {

			FixVeriable.startTime = true;
			stone = true;
			Assets.play(Assets.getInstance().crash);

			FixVeriable.data.putInteger("stone", FixVeriable.data.getInteger("stone")+1); 
			FixVeriable.data.flush();

			if(10 < FixVeriable.data.getInteger("stone")){

				game.servics.Achivement("YOUR_STONE_ACHIEVEMENT_ID");
			}

		}
		// Skipped once any stone hit has happened on this listener, so wheels on the path no
		// longer reset the timer or start particles.
		if(!stone){
			/////////// particel//////////////
			if (fA.getUserData().toString().contains("path") && fB.getUserData().equals("wheelRight")) {
				FixVeriable.startTime = false;
				FixVeriable.counttime = 0f;
			}
			else if (fB.getUserData().toString().contains("path") && fA.getUserData().equals("wheelRight")) {
				FixVeriable.startTime = false;
				FixVeriable.counttime = 0f;
			}
			// Only the left wheel turns particles on; endContact turns them off when that same
			// contact ends.
			if (fA.getUserData().toString().contains("path") && fB.getUserData().equals("wheelleft")) {

				FixVeriable.startTime = false;
				FixVeriable.particelon = true;
				FixVeriable.counttime = 0f;
			}
			else if (fB.getUserData().toString().contains("path") && fA.getUserData().equals("wheelleft")) {
				FixVeriable.startTime = false;
				FixVeriable.particelon = true;
				FixVeriable.counttime = 0f;
			}}

		// Unlike the other tags, every car part touching a "gameover" fixture, wheels included,
		// starts the timer and plays the crash sound.
		if (fA.getUserData().toString().contains("gameover") && fB.getUserData().equals("body")) {
			FixVeriable.startTime = true;
			Assets.play(Assets.getInstance().crash);

		}
		else if (fB.getUserData().toString().contains("gameover") && fA.getUserData().equals("body")) {
			FixVeriable.startTime = true;
			Assets.play(Assets.getInstance().crash);
		}

		if (fA.getUserData().toString().contains("gameover") && fB.getUserData().equals("wheelRight")) {
			FixVeriable.startTime = true;
			Assets.play(Assets.getInstance().crash);
		}
		else if (fB.getUserData().toString().contains("gameover") && fA.getUserData().equals("wheelRight")) {
			FixVeriable.startTime = true;
			Assets.play(Assets.getInstance().crash);	
		}
		if (fA.getUserData().toString().contains("gameover") && fB.getUserData().equals("wheelleft")) {

			FixVeriable.startTime = true;
			Assets.play(Assets.getInstance().crash);	
		}
		else if (fB.getUserData().toString().contains("gameover") && fA.getUserData().equals("wheelleft")) {

			FixVeriable.startTime = true;
			Assets.play(Assets.getInstance().crash);
		}
	}

	/**
	 * Box2D calls this when two fixtures stop touching; it uses the same null guards and two-order
	 * matching as beginContact.
	 */
	@Override
	public void endContact(Contact contact) {

		Fixture fA,fB;

		fA = contact.getFixtureA();
		fB = contact.getFixtureB();

		if(fA==null || fB==null )
		    return;

		if(fB.getUserData()==null || fA.getUserData()==null  )
		    return;
		
		if(fA.getUserData().toString().contains("bridg")&& fB.getUserData().equals("wheelleft") ){

			// A left wheel leaving a bridge piece adds to isbreak only when the contact's tangent
			// speed is below 20. bridgeNumber is still updated at any speed.
			if(contact.getTangentSpeed() < 20)
				FixVeriable.isbreak++;

			// Same digit extraction as in beginContact: "bridg3" yields 3.
			FixVeriable.bridgeNumber = Integer.parseInt(""+fA.getUserData().toString().charAt(5));

			System.out.println(" nm"+FixVeriable.bridgeNumber);
		}
		else if (fB.getUserData().toString().contains("bridg")&& fA.getUserData().equals("wheelleft")  ) {

			if(contact.getTangentSpeed() < 20)
				FixVeriable.isbreak++;

			FixVeriable.bridgeNumber = Integer.parseInt(""+fB.getUserData().toString().charAt(5));

			System.out.println(" nm"+FixVeriable.bridgeNumber);
		}

		// The left wheel leaving the path stops the particles that beginContact started.
		if (fA.getUserData().toString().contains("path") && fB.getUserData().equals("wheelleft")) {
			FixVeriable.particelon = false;
		}
		else if (fB.getUserData().toString().contains("path") && fA.getUserData().equals("wheelleft")) {
			FixVeriable.particelon = false;
		}	
	}

	/**
	 * Needed by the ContactListener interface; contacts are solved without changes.
	 */
	@Override
	public void preSolve(Contact contact, Manifold oldManifold) {

	}

	/**
	 * Needed by the ContactListener interface; the impulses are not used.
	 */
	@Override
	public void postSolve(Contact contact, ContactImpulse impulse) {

	}
}
