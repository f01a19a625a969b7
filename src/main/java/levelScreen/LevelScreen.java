/*
 * Shows a paged level-select menu of 27 buttons, split into three pages of nine laid side by side
 * one screen width apart, with small squares at the top marking the page in view. Lock state and
 * star ratings live in a serialized LevelMaintain in the external file levelScreen.ser. Every
 * read, update and table build reopens that file. When it is missing or unreadable, getLevelData
 * writes defaults where only the first level is unlocked. show must run before render, resize or
 * any gesture, because it builds the stage, skins and tables. A fling slides the pages and changes
 * currentLevel, which is the page index. A tap on an unlocked button records the level and page in
 * FixVeriable and opens the game screen.
 */
package levelScreen;

import com.badlogic.gdx.Gdx;
import com.badlogic.gdx.Screen;
import com.badlogic.gdx.graphics.GL20;
import com.badlogic.gdx.input.GestureDetector;
import com.badlogic.gdx.math.Interpolation;
import com.badlogic.gdx.math.MathUtils;
import com.badlogic.gdx.math.Vector2;
import com.badlogic.gdx.scenes.scene2d.Action;
import com.badlogic.gdx.scenes.scene2d.Stage;
import com.badlogic.gdx.scenes.scene2d.actions.Actions;
import com.badlogic.gdx.scenes.scene2d.ui.Button;
import com.badlogic.gdx.scenes.scene2d.ui.Image;
import com.badlogic.gdx.scenes.scene2d.ui.Skin;
import com.badlogic.gdx.scenes.scene2d.ui.Table;
import com.allezo.game.hillClimbTruckRacing.Assets;
import com.allezo.game.hillClimbTruckRacing.ToyRaceMain;

import gamePlay.FixVeriable;

import java.io.FileInputStream;
import java.io.FileOutputStream;
import java.io.IOException;
import java.io.InvalidClassException;
import java.io.ObjectInputStream;
import java.io.ObjectStreamClass;
import java.io.ObjectOutputStream;

public class LevelScreen implements Screen,GestureDetector.GestureListener {

	/**
	 * Nine per page at three per row gives a 3 by 3 grid, and 27 levels make show compute three
	 * pages.
	 */
	private int noOfColum = 3;
	private int maxLevelInPage = 9;
	private int totalLevel = 27;
	Image bg, back;
	/**
	 * Indexed by global level number, which is page * 9 + position on the page; tap compares stage
	 * hits against these references.
	 */
	Button button[] = new Button[totalLevel];
	private int totalStar = 3;
	private int achivedStar[] = new int[totalLevel];
	/**
	 * Index of the page in view, not a level number; fling keeps it between 0 and page - 1, and
	 * tap hands it on as the world number.
	 */
	private int currentLevel = 0;
	ToyRaceMain game;
	int page;
	Stage stage;
	Table[] table;
	Skin skin;
	Skin bgskin;

	public LevelScreen(ToyRaceMain gam) {
		game = gam;
	}

	@Override
	public void render(float delta) {
		Gdx.gl.glClear(GL20.GL_COLOR_BUFFER_BIT);
		stage.act();
		stage.draw();

	stage.getBatch().begin();
		// Each page gets a square h/25 wide, stepped 1.5 squares apart; integer division
		// truncates, so at 1280x720 the first sits at x 583, y 656 and each next one 43 pixels to
		// the right.
		for (int i = 0; i < page; i++) {
			// Pages not in view get the fade overlay drawn over their square, so only the current
			// page's square stays unfaded.
			if (i != currentLevel) {
				stage.getBatch().draw(
						skin.getRegion("levelPage"),
						(Gdx.graphics.getWidth() / 2)
								- (Gdx.graphics.getHeight() * 2 / 25)
								+ (Gdx.graphics.getHeight() * 3 / 2 / 25 * i),
						Gdx.graphics.getHeight()-Gdx.graphics.getHeight()/20
								- Gdx.graphics.getHeight() / 25,
						Gdx.graphics.getHeight() / 25,
						Gdx.graphics.getHeight() / 25);
				stage.getBatch().draw(
						skin.getRegion("levelFade"),
						(Gdx.graphics.getWidth() / 2)
								- (Gdx.graphics.getHeight() * 2 / 25)
								+ (Gdx.graphics.getHeight() * 3 / 2 / 25 * i),
						Gdx.graphics.getHeight()-Gdx.graphics.getHeight()/20
								- Gdx.graphics.getHeight() / 25,
						Gdx.graphics.getHeight() / 25,
						Gdx.graphics.getHeight() / 25);
			} else {
				stage.getBatch().draw(
						skin.getRegion("levelPage"),
						(Gdx.graphics.getWidth() / 2)
								- (Gdx.graphics.getHeight() * 2 / 25)
								+ (Gdx.graphics.getHeight() * 3 / 2 / 25 * i),
						Gdx.graphics.getHeight()-Gdx.graphics.getHeight()/20
								- Gdx.graphics.getHeight() / 25,
						Gdx.graphics.getHeight() / 25,
						Gdx.graphics.getHeight() / 25);
			}
		}
		stage.getBatch().end();

		Gdx.input.justTouched();
	}

	@Override
	public void resize(int width, int height) {
		// Because fill parent makes the stage size each table to the whole stage at layout, the 60
		// percent size set here is replaced.
		for (int i = 0; i < table.length; i++) {
			table[i].setSize(Gdx.graphics.getWidth() * 0.6f,
					Gdx.graphics.getHeight() * 0.6f);
			table[i].setFillParent(true);
		}
		bg.setSize(width, height);
		bg.setPosition(0, 0);
		// libGDX calls resize after show, so the back icon hidden in show becomes visible here, as
		// an h/10 square inset h/20 from the top-left corner.
		back.setSize(Gdx.graphics.getHeight() / 10,
				Gdx.graphics.getHeight() / 10);
		back.setPosition(Gdx.graphics.getHeight() / 20, Gdx.graphics.getHeight()-back.getHeight()-Gdx.graphics.getHeight()/20);
		back.setVisible(true);

	}

	@Override
	public void show() {
		game.servics.bannerV(ToyRaceMain.show);
		// Each show builds a fresh stage and disposes the previous one first, since this screen's
		// dispose releases nothing.
		if (stage != null) stage.dispose();
		stage = new Stage();
		bg = new Image(Assets.getInstance().unibg);
		stage.addActor(bg);
		// The default file is written on the first show. getLevelData also writes it whenever it
		// is missing or unreadable, so creatTable always gets data.
		if (!Gdx.files.external("levelScreen.ser").exists()) {
			Gdx.app.log("yes", "exits...");
			fatchLevelData();
		}

		// Taps and flings reach this class only through the detector, and the stage receives no
		// input itself, so tap finds buttons with stage.hit.
		Gdx.input.setInputProcessor(new GestureDetector(this));

		skin = new Skin(Assets.getInstance().other);
		bgskin = new Skin(Assets.getInstance().background);

		// 27 / 9 = 3 with no remainder, so there are three pages; a remainder would add one partly
		// filled page.
		page = totalLevel / maxLevelInPage;
		if (totalLevel % maxLevelInPage != 0)
			page++;
		table = new Table[page];
		for (int i = 0; i < page; i++) {
			// Page i starts i screen widths to the right, so only page 0 is on screen until a
			// fling slides the pages.
			creatTable(i, Gdx.graphics.getWidth() * i);
		}
		back = new Image(Assets.getInstance().back);
		// Added after the tables, so it draws above them and stage.hit finds it first.
		stage.addActor(back);
		back.setVisible(false);
		// Resetting to page 0 matches the fresh tables, which start with page 0 at x 0.
		currentLevel = 0;
		FixVeriable.trail = false;
	}

	public LevelMaintain fatchLevelData() {
		// Level 0 starts unlocked and levels 1 to 26 locked, all rated 0. Writing overwrites any
		// existing file, and the defaults are returned even if the write fails.
		LevelMaintain level = new LevelMaintain();
		level.rateing.add(0);
		level.locked.add(false);
		for (int i = 1; i < totalLevel; i++) {
			level.rateing.add(0);
			level.locked.add(true);
		}

		try {
			FileOutputStream fileOut = new FileOutputStream(Gdx.files
					.external("levelScreen.ser").file());
			ObjectOutputStream out = new ObjectOutputStream(fileOut);
			out.writeObject(level);
			out.close();
			fileOut.close();
			System.out.println("Serialized data is saved in /tmp/employee.ser");

		} catch (IOException i) {
			i.printStackTrace();
		}
		return level;
	}

	private static ObjectInputStream openLevelInput(FileInputStream fileIn)
			throws IOException {
		// resolveClass accepts only the classes in a LevelMaintain graph: its own class,
		// ArrayList, Integer, Boolean, and Number as Integer's superclass. Any other name raises
		// InvalidClassException, which is an IOException. getLevelData then rewrites the defaults,
		// while the two update methods return without writing.
		return new ObjectInputStream(fileIn) {
			@Override
			protected Class<?> resolveClass(ObjectStreamClass desc)
					throws IOException, ClassNotFoundException {
				String name = desc.getName();
				if (!name.equals(LevelMaintain.class.getName())
						&& !name.equals("java.util.ArrayList")
						&& !name.equals("java.lang.Integer")
						&& !name.equals("java.lang.Boolean")
						&& !name.equals("java.lang.Number")) {
					throw new InvalidClassException(name,
							"Unexpected class in level data");
				}
				return super.resolveClass(desc);
			}
		};
	}

	/**
	 * A missing or unreadable file is replaced by the starting data, which is returned, so the
	 * result is never null.
	 */
	public LevelMaintain getLevelData() {
		// Each call reopens the file, so creatTable, getStar and tap always see the stored state.
		LevelMaintain e = null;
		try {
			FileInputStream fileIn = new FileInputStream(Gdx.files.external(
					"levelScreen.ser").file());
			ObjectInputStream in = openLevelInput(fileIn);
			e = (LevelMaintain) in.readObject();
			in.close();
			fileIn.close();
		} catch (IOException i) {
			i.printStackTrace();
			e = fatchLevelData();
		} catch (ClassNotFoundException c) {
			System.out.println("Employee class not found");
			c.printStackTrace();
			e = fatchLevelData();
		}

		return e;
	}

	/**
	 * Changes one lock flag by reading, editing and rewriting the file; unlike getLevelData, an
	 * unreadable file makes this return with nothing written. levelNumber must lie within the
	 * stored list, 0 to 26 for the defaults, or set throws. Buttons already built keep their lock
	 * images until show rebuilds the tables.
	 */
	public void UpdateLocked(int levelNumber) {
		LevelMaintain e = null;
		try {
			FileInputStream fileIn = new FileInputStream(Gdx.files.external(
					"levelScreen.ser").file());
			ObjectInputStream in = openLevelInput(fileIn);
			e = (LevelMaintain) in.readObject();
			in.close();
			fileIn.close();
		} catch (IOException i) {
			i.printStackTrace();
			return;
		} catch (ClassNotFoundException c) {
			System.out.println("Employee class not found");
			c.printStackTrace();
			return;
		}

		e.locked.set(levelNumber, false);

		try {
			FileOutputStream fileOut = new FileOutputStream(Gdx.files
					.external("levelScreen.ser").file());
			ObjectOutputStream out = new ObjectOutputStream(fileOut);
			out.writeObject(e);
			out.close();
			fileOut.close();
			System.out.println("Serialized data is saved in /tmp/employee.ser");

		} catch (IOException i) {
			i.printStackTrace();
		}

	}

	/**
	 * Rewrites one rating the same way UpdateLocked rewrites a lock flag. creatTable fills star j
	 * when rating - 1 >= j, so 2 fills two of three stars, anything above 3 fills all three, and 0
	 * or less fills none.
	 */
	public void Updaterating(int levelNumber, int rating) {
		LevelMaintain e = null;
		try {
			FileInputStream fileIn = new FileInputStream(Gdx.files.external(
					"levelScreen.ser").file());
			ObjectInputStream in = openLevelInput(fileIn);
			e = (LevelMaintain) in.readObject();
			in.close();
			fileIn.close();
		} catch (IOException i) {
			i.printStackTrace();
			return;
		} catch (ClassNotFoundException c) {
			System.out.println("Employee class not found");
			c.printStackTrace();
			return;
		}

		e.rateing.set(levelNumber, rating);

		try {
			FileOutputStream fileOut = new FileOutputStream(Gdx.files
					.external("levelScreen.ser").file());
			ObjectOutputStream out = new ObjectOutputStream(fileOut);
			out.writeObject(e);
			out.close();
			fileOut.close();
			System.out.println("Serialized data is saved in /tmp/employee.ser");

		} catch (IOException i) {
			i.printStackTrace();
		}

	}

	public void creatTable(int tableNo, float x) {
		table[tableNo] = new Table();
		table[tableNo].setBounds(0, 0,
				Gdx.graphics.getWidth() * 0.6f, Gdx.graphics.getHeight() * 0.6f);
		// The table is offset by x, while fill parent later replaces the bounds set above with the
		// stage size.
		table[tableNo].setPosition(x, 0);
		table[tableNo].setFillParent(true);
		// Each page needs a drawable named bg0, bg1 and so on in the background skin.
		table[tableNo].setBackground(bgskin.getDrawable("bg" + tableNo));
		table[tableNo].center().bottom().padBottom(Gdx.graphics.getHeight() / 5);
		stage.addActor(table[tableNo]);

		// Read once per table, so one show reads the file three times.
		LevelMaintain templeveInfo = getLevelData();

		for (int i = 0; i < maxLevelInPage; i++) {
			// Global index = position + 9 * page, so page 1, position 4 is level 13; the drawables
			// l1 to l9 repeat on every page.
			button[i + (maxLevelInPage * tableNo)] = new Button(
					skin.getDrawable("l" + (i + 1)));

			if (templeveInfo.locked.get(i + (maxLevelInPage * tableNo))) {
				button[i + (maxLevelInPage * tableNo)].add(new Image(skin
						.getDrawable("locked")));
			}
			// This is string concatenation, not a sum: position 4 on page 1 gives the name "49".
			button[i + (maxLevelInPage * tableNo)].setName(i + ""
					+ (maxLevelInPage * tableNo));
			// Starting a new row before positions 0, 3 and 6 makes three rows of three.
			if (i % noOfColum == 0)
				table[tableNo].row();
			table[tableNo]
					.add(button[i + (maxLevelInPage * tableNo)])
					.pad(Gdx.graphics.getHeight() / 30,
							Gdx.graphics.getHeight() / 8,
							Gdx.graphics.getHeight() / 30,
							Gdx.graphics.getHeight() / 8)
					.size(Gdx.graphics.getHeight() / 6);
			// Locked buttons get only the lock image; unlocked ones get three star images built
			// from the saved rating.
			if (!templeveInfo.locked.get(i + (maxLevelInPage * tableNo))) {
				Image starimg;
				achivedStar[i+ (maxLevelInPage * tableNo)] = templeveInfo.rateing.get(i+ (maxLevelInPage * tableNo));
				for (int j = 0; j < totalStar; j++) {
					if ((achivedStar[i+ (maxLevelInPage * tableNo)] -1) >= j) {

						starimg = new Image(Assets.getInstance().star);
					} else {
						starimg = new Image(Assets.getInstance().starblank);
					}
					button[i + (maxLevelInPage * tableNo)]
							.add(starimg)
							.size(button[i + (maxLevelInPage * tableNo)]
									.getWidth() / 8,
									button[i + (maxLevelInPage * tableNo)]
											.getWidth() / 8)
							.padTop(-Gdx.graphics.getHeight() / 5).center();
				}
			}
			// Stops at level 26 so a last, partly filled page creates no button past totalLevel;
			// with 27 levels this only ends the final page.
			if (i+ (maxLevelInPage * tableNo)==totalLevel-1)
				break;
		}
		table[tableNo].setFillParent(true);
	}

	public void setstar(int LevelNo, int achivedStar) {
		// Changes only the in-memory copy, so the file, the shown stars and getStar are
		// unaffected.
		this.achivedStar[LevelNo] = achivedStar;
	}

	public int getStar(int levelNo) {
		// Reads the file on each call, and get throws for a level outside the stored list.
		return getLevelData().rateing.get(levelNo);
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

	/**
	 * The stage is released only when show builds the next one.
	 */
	@Override
	public void dispose() {

	}

	/**
	 * Only tap and fling act; this and the other gesture callbacks do nothing.
	 */
	@Override
	public boolean touchDown(float x, float y, int pointer, int button) {
		return false;
	}

	@Override
	public boolean tap(float x, float y, int count, int button) {
		// Acts only while this screen is the game's current screen.
		if (game.getScreen() == game.levels) {

			for (int i = 0; i < totalLevel; i++) {

				// Uses the raw pointer position and flips y, because input y grows downward while
				// stage y grows upward.
				if (stage.hit(Gdx.input.getX(),
						Gdx.graphics.getHeight() - Gdx.input.getY(), true) == this.button[i]) {
					Gdx.input.vibrate(FixVeriable.vibrateSconds);
					// A locked level only vibrates. An unlocked one records the level, the current
					// page as world number and a random music index from 0 to length - 1
					// inclusive, then opens the game screen.
					if (getLevelData().locked.get(i) == false) {
						FixVeriable.levelNumber = i;

						FixVeriable.worldnumber = currentLevel;
						FixVeriable.bgsound = MathUtils.random(0,
								Assets.getInstance().gamebgMusic.length - 1);
						game.setScreen(game.game);
					}
				}
			}
			if (stage.hit(Gdx.input.getX(),
					Gdx.graphics.getHeight() - Gdx.input.getY(), true) == back) {
				Gdx.input.vibrate(FixVeriable.vibrateSconds);
				game.setScreen(game.carchoose);
			}

			// Taps are never reported as handled.
			return false;
		}
		return false;
	}

	@Override
	public boolean longPress(float x, float y) {
		return false;
	}

	@Override
	public boolean fling(float velocityX, float velocityY, int button) {

		// Negative velocity beyond 100 is a leftward swipe and goes to the next page unless
		// already on the last; positive beyond 100 goes back one.
		if (velocityX < -100 && currentLevel + 1 < page) {
			currentLevel++;
			// Only table 0 is animated, to -width * page over one second; at 1280 wide, page 1
			// puts it at -1280.
			table[0].addAction(Actions.parallel(
					Actions.moveTo(-Gdx.graphics.getWidth() * currentLevel, 0,
							1, Interpolation.sine), new Action() {

						// keeps the other pages lined up behind the first one
						@Override
						public boolean act(float delta) {
							// Returning false means this action never completes. Every frame, even
							// after the move ends, it places tables 1 and 2 one and two widths
							// right of table 0, for example at 0 and 1280 on page 1. Each fling
							// adds one more such action, and it needs at least three tables.
							table[1].setPosition(table[0].getX()
									+ Gdx.graphics.getWidth(), 0);
							table[2].setPosition(table[0].getX()
									+ Gdx.graphics.getWidth() * 2, 0);

							return false;
						}
					}));
		}
		if (velocityX > 100 && currentLevel - 1 >= 0) {
			currentLevel--;
			table[0].addAction(Actions.parallel(
					Actions.moveTo(-Gdx.graphics.getWidth() * currentLevel, 0,
							1, Interpolation.sine), new Action() {

						@Override
						public boolean act(float delta) {
							table[1].setPosition(table[0].getX()
									+ Gdx.graphics.getWidth(), 0);
							table[2].setPosition(table[0].getX()
									+ Gdx.graphics.getWidth() * 2, 0);

							return false;
						}
					}));
		}

		// Flings are never reported as handled.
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
	public boolean pinch(Vector2 initialPointer1, Vector2 initialPointer2,
			Vector2 pointer1, Vector2 pointer2) {
		return false;
	}

	@Override
	public void pinchStop() {
	}

}
