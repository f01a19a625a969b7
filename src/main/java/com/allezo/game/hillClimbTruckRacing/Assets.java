/*
 * Holds the game's texture regions, music and sound effects as public fields on one lazily created
 * shared instance, which screens read directly. loadGameTextures must run before any field is
 * read. It opens six texture atlases, looks up every region by name, and creates the looping music
 * tracks and the one-shot sounds. The static play helpers check the volume and music flags in
 * FixVeriable before playing anything. stopAll halts every looping track plus the crash sound.
 */
package com.allezo.game.hillClimbTruckRacing;

import com.badlogic.gdx.Gdx;
import com.badlogic.gdx.audio.Music;
import com.badlogic.gdx.audio.Sound;
import com.badlogic.gdx.graphics.g2d.TextureAtlas;
import com.badlogic.gdx.graphics.g2d.TextureRegion;

import gamePlay.FixVeriable;

import otherLink.LanguagesManager;

public class Assets {

	private static Assets INSTANCE;

	// ====== Game textures =============
	public TextureRegion[][] bg = new TextureRegion[3][3];
	/**
	 * This and the other length-3 arrays filled by index in loadGameTextures (flage, signbord,
	 * petrol and the obstacle arrays) are indexed by the outer loop over bg, so each must be at
	 * least as long as bg's first dimension.
	 */
	public TextureRegion[] fix = new TextureRegion[3];
	public TextureRegion[] flage = new TextureRegion[3];
	public TextureRegion[] signbord = new TextureRegion[3];
	public TextureRegion adnotification;
	public TextureRegion back;
	public TextureRegion breakpress;
	public TextureRegion breaks;
	/**
	 * Indices 0 to 13 hold bike1 through bike14 from the car-choose atlas, and the last slot holds
	 * the localized "unlockall" region, so the vehicle count is car.length - 1.
	 */
	public TextureRegion[] car = new TextureRegion[15];
	/**
	 * One lock image per vehicle slot in car, bikelock1 through bikelock14, excluding car's last
	 * slot.
	 */
	public TextureRegion[] carLock = new TextureRegion[14];
	public TextureRegion exit;
	public TextureRegion facebook, twitter;
	public TextureRegion fuel;
	public TextureRegion gas;
	public TextureRegion gaspress;
	public TextureRegion home;
	public TextureRegion rateme;
	public TextureRegion leaderboard;
	public TextureRegion achivement;
	public TextureRegion bestscor;
	public TextureRegion[] petrol = new TextureRegion[3];
	public TextureRegion pause;
	public TextureRegion pausebord;
	public TextureRegion play;
	public TextureRegion playmenu;
	public TextureRegion resume;
	public TextureRegion restart;
	public TextureRegion exitbord;
	public TextureRegion notenough;
	public TextureRegion star;
	public TextureRegion buy;
	public TextureRegion starblank;
	public TextureRegion levelfade;
	public TextureRegion menubg;
	public TextureRegion bordup;
	public TextureRegion borddown;
	public TextureRegion bord;
	public TextureRegion carchooseUpgrad;
	public TextureRegion carchooseBuy;
	public TextureRegion upgradeFillBlock;
	public TextureRegion upgradeunfillBlock;
	public TextureRegion mutemusicOn;
	public TextureRegion musicon;
	public TextureRegion volumeon;
	public TextureRegion volumeoff;
	public TextureRegion watch;
	public TextureRegion video;
	public TextureRegion levelcleared;
	public TextureRegion nextlevel;
	public TextureRegion[] carplay = new TextureRegion[3];
	public TextureRegion logo;
	public TextureRegion frame;
	public TextureRegion imgeframe;
	public TextureRegion level;
	public TextureRegion levelLocked;
	public TextureRegion levelbg;
	public TextureRegion name;
	public TextureRegion buttonsbg;
	public TextureRegion upgrade;
	public TextureRegion[] coin = new TextureRegion[6];
	public TextureRegion levelpage;
	public TextureRegion splshbg;
	public TextureRegion practice;
	public TextureRegion[] bridgebreak = new TextureRegion[3];
	public TextureRegion[] bridgerotate = new TextureRegion[3];
	public TextureRegion[] chain = new TextureRegion[3];
	public TextureRegion[] container = new TextureRegion[3];
	public TextureRegion[] lift = new TextureRegion[3];
	public TextureRegion[] massrotate = new TextureRegion[3];
	public TextureRegion[] saft = new TextureRegion[3];
	public TextureRegion[] saw = new TextureRegion[3];
	public TextureRegion[] stone = new TextureRegion[3];
	public TextureRegion wheel;
	public TextureRegion pauseclose;
	public TextureRegion unibg;
	public TextureRegion barfill;
	public TextureRegion bar;
	public TextureRegion[] levellogo = new TextureRegion[3];
	public TextureRegion facebookShare;

	// ============ Sounds ==================

	public Music[] gamebgMusic = new Music[3];
	/**
	 * One looping track per vehicle. Index i plays sound/car(i+1).mp3, so index 0 loads car1.mp3.
	 */
	public Music[] carsound = new Music[14];
	/**
	 * Created as Music rather than Sound so it can loop until stopped.
	 */
	public Music alert;
	/**
	 * Sounds fire once per play call and can overlap; play(Sound) returns the id of each playing
	 * instance.
	 */
	public Sound coinSound;
	public Sound starSound;
	public Sound crash;
	public Music loopfirst;

	/**
	 * The atlases stay referenced as fields because the regions above are views into their
	 * textures. background and other are public so other code can look up further regions by name.
	 */
	private TextureAtlas carchoose;
	public TextureAtlas background;
	private TextureAtlas game;
	private TextureAtlas English;
	private TextureAtlas button;
	public TextureAtlas other;

	/**
	 * Synchronized so that concurrent first calls still create a single instance.
	 */
	public synchronized static Assets getInstance() {
		if (INSTANCE == null) {
			INSTANCE = new Assets();
		}
		return INSTANCE;
	}

	/**
	 * All audio is actually created inside loadGameTextures; this method does nothing.
	 */
	public synchronized void loadSounds() {

	}

	public synchronized void loadGameTextures() {
		game = new TextureAtlas(Gdx.files.internal("game.pack"));
		other = new TextureAtlas(Gdx.files.internal("other.pack"));
		button = new TextureAtlas(Gdx.files.internal("button.pack"));
		carchoose = new TextureAtlas(Gdx.files.internal("carchoose.pack"));
		background = new TextureAtlas(Gdx.files.internal("background.pack"));
		// The English atlas file name is fetched from LanguagesManager using "english.pack" as the
		// key, so the text-bearing images can come from a per-language pack.
		English = new TextureAtlas(Gdx.files.internal(LanguagesManager.getInstance().getString("english.pack")));
		logo = other.findRegion("logo");
		// Region names must match the pack files exactly, including spellings such as "levle",
		// "breck" and "acclrate". TextureAtlas.findRegion returns null for an unknown name, which
		// leaves that field null.
		level = other.findRegion("levle");
		levelLocked = other.findRegion("locked");
		pausebord = other.findRegion("pausebord");
		imgeframe = other.findRegion("imgeframe");
		splshbg = other.findRegion("splshbg");
		star = other.findRegion("star");
		starblank = other.findRegion("starBlack");
		levelfade = other.findRegion("levelFade");
		levelpage = other.findRegion("levelPage");
		breaks = other.findRegion("breck");
		breakpress = other.findRegion("breckpress");
		gas = other.findRegion("acclrate");
		gaspress = other.findRegion("acclratepress");
		bar = other.findRegion("bar");
		barfill = other.findRegion("barmouth");
		menubg = background.findRegion("menubg");
		bord = background.findRegion("bord");
		levelcleared = English.findRegion("levelcleared");
		bestscor = English.findRegion("bestscor");
		levelbg = other.findRegion("levelbg");
		unibg = background.findRegion("bg");
		exitbord = English.findRegion("exitbord");
		practice = English.findRegion("practice");
		upgradeFillBlock = carchoose.findRegion("fill");
		upgradeunfillBlock = carchoose.findRegion("blank");

		// The inner loop loads bg00 through bg22 into bg[i][j]; for example, i=1 and j=2 reads
		// "bg12". The outer index also loads the per-world game objects, such as "saw1" into
		// saw[1].
		for (int i = 0; i < bg.length; i++) {
			for (int j = 0; j < bg[i].length; j++) {
				bg[i][j] = background.findRegion("bg" + i + j);
			}
			bridgebreak[i] = game.findRegion("bridgebreak" + i);
			saw[i] = game.findRegion("saw" + i);
			stone[i] = game.findRegion("stone" + i);
			bridgerotate[i] = game.findRegion("bridgerotate" + i);
			chain[i] = game.findRegion("chain" + i);
			container[i] = game.findRegion("container" + i);
			lift[i] = game.findRegion("lift" + i);
			massrotate[i] = game.findRegion("massrotate" + i);
			saft[i] = game.findRegion("saft" + i);
			fix[i] = game.findRegion("fix" + i);
			flage[i] = game.findRegion("flage" + i);
			petrol[i] = game.findRegion("petrol" + i);
			signbord[i] = game.findRegion("signbord" + i);
		}

		notenough = English.findRegion("notenough");
		buy = English.findRegion("buy");

		rateme = button.findRegion("rateme");
		home = button.findRegion("pausemenu");
		buttonsbg = button.findRegion("buttonsbg");
		twitter = button.findRegion("twitter");
		musicon = button.findRegion("musicon");
		mutemusicOn = button.findRegion("mutemusicOn");
		achivement = button.findRegion("achivement");
		back = button.findRegion("back");
		facebook = button.findRegion("facebook");
		upgrade = button.findRegion("upgrade");
		nextlevel = button.findRegion("nextlevel");
		pauseclose = button.findRegion("pauseClose");
		restart = button.findRegion("pauseRestart");
		play = button.findRegion("play");
		playmenu = button.findRegion("playButton");
		pause = button.findRegion("pause");
		video = English.findRegion("video");
		volumeoff = button.findRegion("volumeOff");
		volumeon = button.findRegion("volumeOn");
		leaderboard = button.findRegion("leaderboard");
		resume = button.findRegion("resume");
		name = English.findRegion("name");
		exit = button.findRegion("exit");
		fuel = other.findRegion("fuel");
		facebookShare = English.findRegion("share");
		
		// Runs for i = 0 to 13 and reads "bike" + (i+1), leaving the final slot free for the
		// unlock-all image.
		for (int i = 0; i < car.length - 1; i++) {
			car[i] = carchoose.findRegion("bike" + (i + 1));
		}

		// this is for quick Unlocked
		car[car.length - 1] = English.findRegion("unlockall");

		// For i = 0 to 13 this reads bikelock1 to bikelock14.
		for (int i = 0; i < carLock.length; i++) {
			carLock[i] = carchoose.findRegion("bikelock" + (i + 1));
		}

		// The carchoose atlas's "bar" region is separate from the bar field taken from the other
		// atlas.
		bordup = carchoose.findRegion("bar");
		carchooseUpgrad = carchoose.findRegion("upgrade");
		carchooseBuy = carchoose.findRegion("buy");
		adnotification = English.findRegion("adnotification");

		watch = English.findRegion("watch");

		for (int i = 0; i < carplay.length; i++) {
			// Region names here are capitalized: Car0, Car1, Car2.
			carplay[i] = game.findRegion("Car" + i);
		}

		for (int i = 0; i < coin.length; i++) {
			coin[i] = game.findRegion("coin" + i);
		}

		for (int i = 0; i < levellogo.length; i++) {
			levellogo[i] = English.findRegion("levellogo" + i);
		}

		wheel = game.findRegion("wheel");

		// Engine tracks loop, so each keeps playing until stop or stopAll is called.
		for (int i = 0; i < carsound.length; i++) {
			carsound[i] = Gdx.audio.newMusic(Gdx.files.internal("sound/car" + (i + 1) + ".mp3"));
			carsound[i].setLooping(true);
		}

		for (int i = 0; i < gamebgMusic.length; i++) {
			// World tracks are numbered from 0 (world0.mp3 to world2.mp3), unlike the car tracks,
			// which start at 1.
			gamebgMusic[i] = Gdx.audio.newMusic(Gdx.files.internal("sound/world" + i + ".mp3"));
			gamebgMusic[i].setLooping(true);
		}

		coinSound = Gdx.audio.newSound(Gdx.files.internal("sound/coin.ogg"));

		loopfirst = Gdx.audio.newMusic(Gdx.files.internal("sound/loop1.mp3"));
		loopfirst.setLooping(true);

		// crash and starSound are Sounds, so every play call starts a new overlapping instance.
		crash = Gdx.audio.newSound(Gdx.files.internal("sound/crash1.wav"));
		starSound = Gdx.audio.newSound(Gdx.files.internal("sound/star.mp3"));
		alert = Gdx.audio.newMusic(Gdx.files.internal("sound/alert.mp3"));
		alert.setLooping(true);
	}

	/**
	 * Plays only when FixVeriable.isvolumeon is true and then returns libGDX's instance id. When
	 * sound is off it plays nothing and returns 0.
	 */
	public static long play(Sound sound) {
		if (FixVeriable.isvolumeon == true) {
			return sound.play();
		}
		return 0;

	}

	/**
	 * When FixVeriable.ismusicon is false this does nothing, so the track stays stopped until play
	 * is called again with music on.
	 */
	public static void play(Music music) {
		if (FixVeriable.ismusicon == true) {
			music.play();
		}
	}

	/**
	 * Sound.stop with no id halts every playing instance of that sound, whatever the volume flag.
	 */
	public static void stop(Sound sound) {
		sound.stop();
	}

	public static void stop(Music music) {
		music.stop();
	}

	/**
	 * Requires loadGameTextures to have run, since it dereferences every audio field. coinSound
	 * and starSound are not stopped.
	 */
	public void stopAll() {
		for (int i = 0; i < carsound.length; i++) {
			carsound[i].stop();
		}
		for (int i = 0; i < gamebgMusic.length; i++) {
			gamebgMusic[i].stop();
		}
		loopfirst.stop();
		crash.stop();
		alert.stop();
	}

	/**
	 * Only asks the JVM for a garbage collection. No atlas or audio field is disposed or cleared
	 * here.
	 */
	public synchronized void unloadGameTextures() {
		System.gc();
	}

	/**
	 * Does nothing; menu regions are loaded with the rest in loadGameTextures.
	 */
	public synchronized void loadMenuTextures() {

	}

	public synchronized void unloadMenuTextures() {
		System.gc();
	}

}
