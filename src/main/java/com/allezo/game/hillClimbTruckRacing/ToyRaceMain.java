/*
 * Serves as the libGDX game entry point. The launcher passes in an I_play_Event service, and
 * create works out an integer pixel scale, builds every screen with a reference back to this
 * object, sets up fonts and cameras, loads all assets and shows the splash screen. The static
 * fields (scale, fonts, cameras, achievement counters, ad flags) act as global state for the
 * screens and hold real values only after create has run. Each frame renders the current screen
 * and then tells the service whether the menu is showing.
 */
package com.allezo.game.hillClimbTruckRacing;

import com.badlogic.gdx.Game;
import com.badlogic.gdx.Gdx;
import com.badlogic.gdx.assets.AssetManager;
import com.badlogic.gdx.graphics.OrthographicCamera;
import com.badlogic.gdx.graphics.g2d.BitmapFont;

import gamePlay.FixVeriable;

import interfaces.I_play_Event;

import levelScreen.LevelScreen;

import otherLink.LanguagesManager;
import otherLink.PlatformResolver;

import screens.ChooseCar;
import screens.GameMaintain;
import screens.MenuScreen;

import splash.Splash;

public class ToyRaceMain extends Game {
	/**
	 * The virtual resolution is 320x240; scale is the whole-number multiple of it that fits the
	 * display.
	 */
	public static final int V_Height = 240;
	public static final int V_width = 320;
	public static int scale = 1;
	public AssetManager manager;
	public ChooseCar carchoose;
	public GameMaintain game;
	public LevelScreen levels;
	public MenuScreen menu;
	public Splash splash;
	public static BitmapFont hudfont;
	public static BitmapFont carchooseFont;
	public static OrthographicCamera cam;
	public static OrthographicCamera b2dcam;
	public static OrthographicCamera hudcam;
	public static int videocount = 0;
	public I_play_Event servics;
	public static boolean show = false;

	public LanguagesManager _languagesManager = null;
	/**
	 * A 3x9 grid of counters. It is static, so each new ToyRaceMain resets the values left by an
	 * earlier one.
	 */
	public static int[][] achivement_Game_Play = new int[3][9];

	public ToyRaceMain(I_play_Event service) {
		manager = new AssetManager();
		servics = service;
		for (int i = 0; i < achivement_Game_Play.length; i++) {
			for (int j = 0; j < achivement_Game_Play[i].length; j++) {
				achivement_Game_Play[i][j] = 0;
			}
		}
	}

	/**
	 * Stays null until platform code calls setPlatformResolver.
	 */
	private static PlatformResolver _resolver = null;

	public static PlatformResolver getPlatformResolver() {
		return _resolver;
	}

	public static void setPlatformResolver(PlatformResolver value) {
		_resolver = value;
	}

	@Override
	public void create() {
		// Uses integer division and keeps the smaller factor. At 1280x720, wScale is 4 and hScale
		// is 3, so scale is 3 and 960x720 fits. A display narrower than 320 or shorter than 240
		// gives 0.
		int wScale = Gdx.graphics.getWidth() / V_width;
		int hScale = Gdx.graphics.getHeight() / V_Height;
		if (wScale < hScale) {
			scale = (Gdx.graphics.getWidth() / V_width);
		} else {
			scale = (Gdx.graphics.getHeight() / V_Height);
		}
		// Keeps the Android back key inside the game instead of letting it close the app.
		Gdx.input.setCatchBackKey(true);
		game = new GameMaintain(this);
		carchoose = new ChooseCar(this);
		menu = new MenuScreen(this);
		levels = new LevelScreen(this);
		splash = new Splash(this);
		hudfont = new BitmapFont(Gdx.files.internal("font/hud.fnt"));
		hudfont.getData().setScale(.5f);
		carchooseFont = new BitmapFont(Gdx.files.internal("font/carchoose.fnt"));
		carchooseFont.getData().setScale(0.5f);
		cam = new OrthographicCamera();
		b2dcam = new OrthographicCamera();
		hudcam = new OrthographicCamera(V_width, V_Height);
		// All atlases and audio load synchronously here, before the first screen is set.
		Assets.getInstance().loadGameTextures();
		setScreen(splash);
		show = true;
		servics.bannerV(show);
	}

	/**
	 * Acts only when videocount is exactly 1. It stores the current time as whole minutes since
	 * the epoch (120,000 ms becomes 2) under "timeStopAd", writes it out, and hides the banner.
	 */
	public void checkVideoAd() {
		if (videocount == 1) {
			FixVeriable.data.putInteger("timeStopAd", (int) (System.currentTimeMillis() / 1000 / 60));
			FixVeriable.data.flush();
			show = false;
			servics.bannerV(show);
		}
	}

	@Override
	public void resize(int width, int height) {
		super.resize(width, height);
	}

	@Override
	public void render() {
		// The current screen renders first; then, every frame, the pulse is turned on only while
		// the menu screen is current.
		super.render();
		if (getScreen() == menu) {
			servics.showgooglepulse(true);
		} else {
			servics.showgooglepulse(false);
		}
	}
}
