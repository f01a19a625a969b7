/*
 * Checks the level screen through the game's own screens. Its save file is written on first
 * opening, with level 0 open and the other levels locked and unrated. The tests then cover locked
 * and back taps, star images after a rating and an unlock, paging by swipe, the level and world a
 * second-page tap selects, and a fresh save replacing one that cannot be read.
 */
package levelScreen;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

import com.badlogic.gdx.Gdx;
import com.badlogic.gdx.scenes.scene2d.Actor;
import com.badlogic.gdx.scenes.scene2d.ui.Button;
import com.badlogic.gdx.scenes.scene2d.ui.Image;
import com.badlogic.gdx.scenes.scene2d.utils.TextureRegionDrawable;
import com.allezo.game.hillClimbTruckRacing.Assets;

import device.Device;
import gamePlay.FixVeriable;
import screens.ChooseCar;
import screens.GameMaintain;
import screens.Play;

@RunWith(RobolectricTestRunner.class)
public class LevelScreenTest {

	/**
	 * Counts the Image children of the button whose drawable region is the very same object as the
	 * given one; an equal but separate region does not count.
	 */
	private static int count(Button button, Object region) {
		int found = 0;
		for (Actor child : button.getChildren()) {
			if (child instanceof Image && ((TextureRegionDrawable) ((Image) child).getDrawable()).getRegion() == region) {
				found++;
			}
		}
		return found;
	}

	@Test
	public void levelsOpenInTurnShowStarsAndStartTheRaceInTheirPagesWorld() throws Exception {
		Device device = Play.launchToMenu();
		LevelScreen levels = device.game().levels;
		Play.tap(device, (Actor) Play.field(device.game().menu, "playButton"));
		Play.tap(device, device.game().carchoose.bikemainImage[0]);
		assertTrue(Gdx.files.external("levelScreen.ser").exists());
		LevelMaintain saved = levels.getLevelData();
		assertFalse(saved.locked.get(0));
		// Indices 1 to 26 all start locked with a rating of 0.
		for (int level = 1; level < 27; level++) {
			assertTrue(saved.locked.get(level));
			assertEquals(0, (int) saved.rateing.get(level));
		}
		// Level 1 is locked, so tapping it keeps the level screen up.
		Play.tap(device, levels.button[1]);
		assertTrue(device.game().getScreen() instanceof LevelScreen);
		Play.tap(device, levels.back);
		assertTrue(device.game().getScreen() instanceof ChooseCar);

		// After rating level 0 with 2 and calling UpdateLocked(9), the screen is reopened from the
		// car choice. Level 0 then shows two filled stars and one blank star, and level 1 shows no
		// blank star.
		levels.Updaterating(0, 2);
		levels.UpdateLocked(9);
		Play.tap(device, device.game().carchoose.bikemainImage[0]);
		assertEquals(2, count(levels.button[0], Assets.getInstance().star));
		assertEquals(1, count(levels.button[0], Assets.getInstance().starblank));
		assertEquals(0, count(levels.button[1], Assets.getInstance().starblank));

		// The swipe is followed by 1.2 seconds for the page to slide, after which the first page
		// sits one screen width to the left, within a pixel.
		Play.swipe(device, 600, 200);
		device.seconds(1.2f);
		assertEquals(-Device.WIDTH, levels.table[0].getX(), 1);
		Play.tap(device, levels.button[9]);
		assertTrue(device.game().getScreen() instanceof GameMaintain);
		// Tapping level 9 on the second page starts a race with level number 9 in world 1.
		assertEquals(9, FixVeriable.levelNumber);
		assertEquals(1, FixVeriable.worldnumber);
	}

	@Test
	public void anUnreadableSaveStartsOverWithTheFirstLevelOpen() throws Exception {
		Device device = Play.launchToMenu();
		// Replaces the save with text that cannot be read back; reopening the screen still leaves
		// the first level open.
		Gdx.files.external("levelScreen.ser").writeString("not a save", false);
		device.game().setScreen(device.game().levels);
		assertFalse(device.game().levels.getLevelData().locked.get(0));
	}
}
