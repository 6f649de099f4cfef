/*
 * Central singleton that holds the game's settings, save data, level database, loaded texture
 * regions, fonts, sounds and physics shapes, and builds the tables of placeable items. attach()
 * stores the activity, engine and camera in INSTANCE, and init() then reads the settings from
 * SharedPreferences, loads SaveData, counts the launch for the rate prompt and opens the
 * LevelDatabase. The loaders (loadSplashTextures, loadMenu, loadLevel, loadEditorTextures) fill
 * public region and sound fields that other code reads directly, and
 * getObjectDefinitions/getVehicleDefinitions read those fields. So attach must come before any
 * loader, init before any setter, and both loadLevel and loadEditorTextures before the definition
 * maps.
 */
package com.velveria.constructioncity.manager;

import android.app.Activity;
import android.app.Dialog;
import android.content.Context;
import android.content.SharedPreferences;
import android.graphics.Color;
import android.view.Gravity;
import android.widget.Button;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.torreren.vg.sdk.VunglePub;
import com.velveria.constructioncity.ConstructionCityActivity;
import com.velveria.constructioncity.game.ItemDefinition;
import com.velveria.constructioncity.game.ItemType;
import com.velveria.constructioncity.game.LevelDatabase;
import com.velveria.constructioncity.game.SaveData;
import com.velveria.constructioncity.game.ShakeCamera;
import com.velveria.constructioncity.physics.ShapeLoader;

import java.io.IOException;
import java.util.LinkedHashMap;

public class GameManager {

	/**
	 * Null until loadSaveData runs (init calls it); each call replaces it with a new SaveData.
	 */
	public SaveData saveData;
	/*
	 * VARIABLES
	 */

	public ConstructionCityActivity activity;
	/**
	 * Rebuilt by loadShapes on every loadLevel, so getShapes returns null before the first level
	 * load.
	 */
	private ShapeLoader shapes;
	/**
	 * Guards the start/stop pair so the engine sound is started once and stopped once per pairing.
	 */
	private boolean engineSoundPlaying;
	private SharedPreferences preferences;
	/**
	 * One editor is obtained in init and reused by every setter, by updateLaunchCount and by
	 * SaveData; each writer commits right after its put.
	 */
	SharedPreferences.Editor preferencesEditor;
	/**
	 * Set by attach; playButtonSound hands it to vibrate.
	 */
	public org.andengine.b.a_2 engine;
	private LevelDatabase helper;

	/**
	 * Created eagerly when the class loads, and getInstance always returns it; the static
	 * isMusicEnabled/isSoundEnabled read this object's flags, not those of the instance they are
	 * called through.
	 */
	private final static GameManager INSTANCE = new GameManager();

	/**
	 * Holds the result of the most recent VunglePub.displayAdvert() call made by showAdIfReady;
	 * false until the first such call.
	 */
	boolean adReady = false;
	/**
	 * Counts showAdIfReady calls since the last ad attempt; it is reset to 0 each time it reaches
	 * 2.
	 */
	private int adCounter = 0;

	/**
	 * These are the values before init; init overwrites them from preferences, where music, sound,
	 * vibrate and showInstruction default to true, and editor help and bonus to false.
	 */
	private boolean musicEnabled = false;
	private boolean soundEnabled = false;
	private boolean vibrateEnabled = true;
	private boolean editorHelpDisplayed = false;
	private boolean bonusEnabled = false;
	private boolean showInstruction = true;

	/*
	 * RATE DIALOG. If the rate condition is met, we show a Dialog prompting
	 * user to rate the game.
	 */
	boolean shouldShowRate = false;
	/**
	 * Set only by showRateDialog; dismissRatePrompt clears shouldShowRate only once this is true.
	 */
	boolean rateDialogShown = false;

	/*
	 * We store all our preferences in a Shared Preferences file
	 */
	private final String preferencesName = "constructionCityPreferences";
	/**
	 * Changing any key string leaves the old stored value unread, so the setting falls back to its
	 * default in init.
	 */
	private final String musicEnabledKey = "musicEnabled";
	private final String soundEnabledKey = "soundEnabled";
	private final String vibrateEnabledKey = "vibrateEnabled";
	private final String editorHelpDisplayedKey = "editorHelpDisplayed";
	private final String bonusEnabledKey = "bonusEnabled";
	private final String showInstructionKey = "showInstruction";

	/*
	 * SOUND/MUSIC SYSTEM
	 */

	public org.andengine.a.b.a_2 backgroundMusic;
	/**
	 * All of these stay null until loadSounds runs as part of loadLevel, except buttonSound, which
	 * loadMusic sets during loadMenu; hence the null checks in playObjectiveSound and
	 * playButtonSound.
	 */
	public org.andengine.a.c.a_2 containerSound, explosionSound, hookSound, liftSound,
			objectiveSound, helicopterSound, engineSound, brickHitSound, buttonSound,
			brickDestroySound;

	/*
	 * X.1 GAME DATA
	 */

	// Load SaveData from the disk and put filled object SaveData into saveData
	// field
	public void loadSaveData() {
		// SaveData gets the same preferences and editor as this class, so its writes go through
		// the shared editor.
		saveData = new SaveData(preferences, preferencesEditor);
		saveData.load();
	}

	/**
	 * The flag comes from the static isSoundEnabled, i.e. INSTANCE. The sound must be non-null
	 * when sound is on; when sound is off a null argument is never touched.
	 */
	public void playSound(org.andengine.a.c.a_2 sound) {
		if (isSoundEnabled()) {
			sound.d();
		}
	}

	/**
	 * Gated by this instance's vibrateEnabled. The engine comes in as a parameter, so a caller may
	 * pass a different engine from the field.
	 */
	public void vibrate(long millis, org.andengine.b.a_2 engine) {
		if (vibrateEnabled) {
			engine.b(millis);
		}
	}

	public boolean isEditorHelpDisplayed() {
		return editorHelpDisplayed;
	}

	public boolean isBonusEnabled() {
		return bonusEnabled;
	}

	public boolean isShowInstruction() {
		return showInstruction;
	}

	/** The pause panel has shown the hint: it is not shown again. */
	public void handleHint() {
		// Goes through hideInstruction, so the hint stays hidden after a restart as well.
		hideInstruction();
	}

	/**
	 * True when updateLaunchCount found a count of 3 or more and "dontshowagain" false, unless
	 * dismissRatePrompt has since cleared it; this flag itself is never stored.
	 */
	public boolean isRateDue() {
		return shouldShowRate;
	}

	public void playObjectiveSound() {
		// objectiveSound is null until loadSounds, so calls made before a level load do nothing.
		if (objectiveSound != null)
			playSound(objectiveSound);
	}

	public void playButtonSound() {
		// Before loadMenu has loaded buttonSound, neither the click nor the 40 ms vibration
		// happens; once it is loaded, each still obeys its own setting.
		if (buttonSound != null) {
			playSound(buttonSound);
			vibrate(40, engine);
		}
	}

	// SET CONTEXT, LAUNCH COUNT AND GET MUSIC/SOUND/VIBRATE SETTINGS
	// ***************************************************************
	public void init(Activity ctx, org.andengine.c.f.f music, org.andengine.c.f.f sound, org.andengine.c.f.f vibrate) {

		// Setting up preferences with a proper name and mode
		preferences = ctx.getSharedPreferences(preferencesName,
				Context.MODE_PRIVATE);
		// Created once here; every setter and updateLaunchCount use it, so calling any of them
		// before init dereferences null.
		preferencesEditor = preferences.edit();
		musicEnabled = preferences.getBoolean(musicEnabledKey, true);
		soundEnabled = preferences.getBoolean(soundEnabledKey, true);
		vibrateEnabled = preferences.getBoolean(vibrateEnabledKey, true);
		editorHelpDisplayed = preferences.getBoolean(editorHelpDisplayedKey,
				false);
		bonusEnabled = preferences.getBoolean(bonusEnabledKey, false);
		showInstruction = preferences.getBoolean(showInstructionKey, true);

		// loads our save data from the preferences
		loadSaveData();

		// Runs after the settings and save data are read and commits on its own, so the launch is
		// counted even if later steps fail.
		updateLaunchCount();

		// Opens a new LevelDatabase on each init; disposeHelper closes it.
		initHelper(ctx);

		// Only settings stored as off touch their passed-in object, each with c(1); settings that
		// are on leave their object as it was.
		if (musicEnabled == false)
			music.c(1);
		if (soundEnabled == false)
			sound.c(1);
		if (vibrateEnabled == false)
			vibrate.c(1);

	}

	private void updateLaunchCount() {

		// Example: a stored count of 2 becomes 3 on this launch, which meets the threshold below;
		// a first launch reads the default 0 and stores 1.
		long launch_count = preferences.getLong("launch_count", 0) + 1;
		boolean dontShow = preferences.getBoolean("dontshowagain", false);

		preferencesEditor.putLong("launch_count", launch_count);

		// "dontshowagain" is only read here; if it is true the prompt is never due, whatever the
		// count.
		if (dontShow == false && launch_count >= 3) {
			shouldShowRate = true;
		}

		// Commits the new count whether or not the prompt became due.
		preferencesEditor.commit();

	}

	private void initHelper(Context ctx) {
		// A new database per init; an earlier helper is not closed here, only replaced.
		helper = new LevelDatabase(ctx);
	}

	public void setMusicEnabled(boolean isEnabled) {
		// The field and the stored value change together, and commit() writes synchronously before
		// returning.
		musicEnabled = isEnabled;
		preferencesEditor.putBoolean(musicEnabledKey, isEnabled);
		preferencesEditor.commit();
	}

	public void setSoundEnabled(boolean isEnabled) {
		// Same pattern as setMusicEnabled: playSound reads this flag through INSTANCE on each
		// call.
		soundEnabled = isEnabled;
		preferencesEditor.putBoolean(soundEnabledKey, isEnabled);
		preferencesEditor.commit();
	}

	public void setVibrateEnabled(boolean isEnabled) {
		// Read by vibrate on each call, so the change takes effect for the next vibration.
		vibrateEnabled = isEnabled;
		preferencesEditor.putBoolean(vibrateEnabledKey, isEnabled);
		preferencesEditor.commit();
	}

	public void markEditorHelpDisplayed() {
		// One-way: nothing in this class sets editorHelpDisplayed back to false.
		editorHelpDisplayed = true;
		preferencesEditor.putBoolean(editorHelpDisplayedKey, true);
		preferencesEditor.commit();
	}

	public void markBonusEnabled() {
		// One-way like markEditorHelpDisplayed; the bonus stays enabled across restarts once
		// stored.
		bonusEnabled = true;
		preferencesEditor.putBoolean(bonusEnabledKey, true);
		preferencesEditor.commit();
	}

	public void hideInstruction() {
		// One-way: showInstruction is never set back to true here, so the instruction stays hidden
		// for good.
		showInstruction = false;
		preferencesEditor.putBoolean(showInstructionKey, false);
		preferencesEditor.commit();
	}

	public void disposeHelper() {
		// After this, getHelper still returns the closed object until init opens a new one.
		helper.close();
	}

	public static boolean isMusicEnabled() {
		// Static so it can be called without a reference; it always reads INSTANCE.
		return getInstance().musicEnabled;
	}

	public static boolean isSoundEnabled() {
		return getInstance().soundEnabled;
	}

	public LevelDatabase getHelper() {
		return helper;
	}

	// *******************************
	// IN-GAME TEXTURES
	// *******************************

	public org.andengine.d.c.a.a.a.a.b worldAtlas, vehicleAtlas, uiAtlas,
	animationAtlas;
	/**
	 * Built per level in loadGameTextures from the level's dirt image, and released in
	 * unloadGameTextures.
	 */
	public org.andengine.opengl.c.a.a.a_2 worldTexture;
	public org.andengine.opengl.c.d.b dirtRegion;

	public org.andengine.d.c.a.a.a.a.j worldTextures, vehicleTextures,
	uiTextures, animationTextures;
	public org.andengine.opengl.c.d.b worldRegion0, worldRegion1, worldRegion2;
	public org.andengine.opengl.c.d.b backgroundRegion1, backgroundRegion2, backgroundRegion3;
	public org.andengine.opengl.c.d.b vehicleRegion0, vehicleRegion1, vehicleRegion2,
	vehicleRegion3, vehicleRegion4, vehicleRegion5, vehicleRegion6,
	vehicleRegion7, vehicleRegion8, vehicleRegion9, vehicleRegion10,
	vehicleRegion11, vehicleRegion12, vehicleRegion13, vehicleRegion14,
	vehicleRegion15, vehicleRegion17, vehicleRegion18, vehicleRegion19,
	vehicleRegion20, vehicleRegion21, vehicleRegion22, vehicleRegion23,
	vehicleRegion24, vehicleRegion25, vehicleRegion26, vehicleRegion27,
	vehicleRegion28, vehicleRegion29, vehicleRegion30, vehicleRegion31,
	vehicleRegion32, vehicleRegion33, vehicleRegion34, vehicleRegion35,
	vehicleRegion36, vehicleRegion37, vehicleRegion38, vehicleRegion39,
	vehicleRegion40, vehicleRegion41, vehicleRegion42, vehicleRegion43,
	vehicleRegion44, vehicleRegion45, vehicleRegion46, vehicleRegion47,
	vehicleRegion48, vehicleRegion49, vehicleRegion50, vehicleRegion51,
	vehicleRegion52, vehicleRegion53, vehicleRegion54, vehicleRegion55,
	vehicleRegion56, vehicleRegion57, vehicleRegion58, vehicleRegion59,
	vehicleRegion60, vehicleRegion61, vehicleRegion63, vehicleRegion64,
	vehicleRegion65, vehicleRegion66, vehicleRegion67, vehicleRegion68,
	vehicleRegion69, vehicleRegion70, vehicleRegion71, vehicleRegion72,
	vehicleRegion73, vehicleRegion74, vehicleRegion75, vehicleRegion76,
	vehicleRegion77, vehicleRegion78, vehicleRegion79, vehicleRegion80,
	vehicleRegion81, vehicleRegion82, vehicleRegion83, vehicleRegion84,
	vehicleRegion85, vehicleRegion86, vehicleRegion87, vehicleRegion88,
	vehicleRegion89, vehicleRegion90, vehicleRegion91, vehicleRegion92,
	vehicleRegion93, vehicleRegion94, vehicleRegion95;
	/**
	 * These regions, like the other fields of this type, are the ones obtained through the
	 * three-argument a(index, n, m) lookup.
	 */
	public org.andengine.opengl.c.d.c animationRegion0, animationRegion1,
	animationRegion2, animationRegion3, animationRegion4;
	public org.andengine.opengl.c.d.b animationRegion5;
	public org.andengine.opengl.c.d.b uiRegion0, uiRegion1, uiRegion2, uiRegion3,
	uiRegion4, uiRegion5, uiRegion6, uiRegion7, uiRegion8, uiRegion9,
	uiRegion10, uiRegion12, uiRegion13, uiRegion16, uiRegion17,
	uiRegion18, uiRegion19, uiRegion20, uiRegion21;
	public org.andengine.opengl.c.d.c uiRegion11, uiRegion14, uiRegion15,
	uiRegion22, uiRegion23;

	public org.andengine.opengl.c.d.b editorRegion0, editorRegion1, editorRegion2,
	editorRegion3, editorRegion4, editorRegion5, editorRegion6,
	editorRegion7, editorRegion8, editorRegion9, editorRegion11,
	editorRegion14, editorRegion15, editorRegion16, editorRegion17,
	editorRegion18, editorRegion19, editorRegion20, editorRegion22,
	editorRegion23, editorRegion24, editorRegion25, editorRegion26,
	editorRegion29, editorRegion30, editorRegion31, editorRegion32,
	editorRegion33, editorRegion35, editorRegion36, editorRegion38,
	editorRegion39, editorRegion40, editorRegion41, editorRegion42,
	editorRegion44, editorRegion45, editorRegion47, editorRegion48,
	editorRegion49, editorRegion50, editorRegion51, editorRegion52,
	editorRegion53, editorRegion54, editorRegion55, editorRegion57,
	editorRegion58, editorRegion61;
	public org.andengine.opengl.c.d.c editorRegion10, editorRegion12,
	editorRegion13, editorRegion21, editorRegion27, editorRegion28,
	editorRegion43, editorRegion46, editorRegion56, editorRegion59,
	editorRegion60, editorRegion62;

	public org.andengine.opengl.c.d.b utilsRegion0, utilsRegion3, utilsRegion4,
	utilsRegion5, utilsRegion6, utilsRegion7, utilsRegion8, utilsRegion9,
	utilsRegion10, utilsRegion11, utilsRegion12, utilsRegion13,
	utilsRegion14, utilsRegion15, utilsRegion16, utilsRegion17,
	utilsRegion18, utilsRegion19, utilsRegion21, utilsRegion22,
	utilsRegion23, utilsRegion24, utilsRegion25, utilsRegion27,
	utilsRegion28, utilsRegion29, utilsRegion30, utilsRegion31,
	utilsRegion32, utilsRegion33, utilsRegion35, utilsRegion36,
	utilsRegion37, utilsRegion38, utilsRegion39, utilsRegion40,
	utilsRegion41, utilsRegion42, utilsRegion43, utilsRegion44,
	utilsRegion46, utilsRegion48;
	public org.andengine.opengl.c.d.c utilsRegion1, utilsRegion2, utilsRegion20,
	utilsRegion26, utilsRegion45, utilsRegion47;

	public org.andengine.opengl.c.d.b menuBackgroundRegion1;
	public org.andengine.opengl.c.d.b menuBackgroundRegion0;
	public org.andengine.opengl.c.d.b mapRegion0;

	public org.andengine.d.c.a.a.a.a.b splashAtlas;
	public org.andengine.d.c.a.a.a.a.b menuBackgroundAtlas, mapAtlas, utilsAtlas;
	public org.andengine.d.c.a.a.a.a.b editorAtlas;

	public org.andengine.d.c.a.a.a.a.j splashTextures;

	public org.andengine.d.c.a.a.a.a.j menuBackgroundTextures, mapTextures, utilsTextures;

	public org.andengine.d.c.a.a.a.a.j editorTextures;
	public org.andengine.opengl.c.d.b splashRegion;

	/**
	 * Set by attach alongside the activity and engine.
	 */
	public ShakeCamera shakeCamera;

	/**
	 * The level objects' regions: textureN is the region getObjectDefinitions() gives object id N,
	 * and the named ones are those of the objects that read them.
	 */
	public org.andengine.opengl.c.d.b texture1, texture2, texture3, texture4, texture5, texture6, texture7,
	texture8, texture9, texture10, texture11, texture12, texture13, texture15, texture16, texture17,
	texture18, texture19, texture20, texture25, texture26, texture27, texture33, texture34, texture35,
	texture38, texture39, texture40, texture41, texture42, texture43, texture47;
	/**
	 * Each is the same object as a vehicle or animation region assigned in loadGameTextures, e.g.
	 * boxTextureRegion is vehicleRegion1, the region object id 21 uses.
	 */
	public org.andengine.opengl.c.d.b boxTextureRegion, palletTextureRegion, containerTextureRegion,
	canTexture, tntTexture, steelBeamTexture, woodBeamTexture, doorTextureRegion, windowTexture,
	bridgeLeftTextureRegion, bridgeRightTextureRegion, roofLeftTexture, roofRightTexture,
	signalTextureRegion, platformTextureRegion, movingPlatformTexture, explosionEffectTexture;
	/** The brick's stages, the can explosion, the effect's flames and the signal lamp. */
	public org.andengine.opengl.c.d.c brickTextureRegion, explosionTexture, explosionSpriteTexture,
	signalLampTextureRegion;



	/*
	 * X.2 FONTS
	 */
	public org.andengine.opengl.a.a_2 grilledFont, acensFont;

	/**
	 * Loaded with the other level sounds in loadSounds.
	 */
	public org.andengine.a.c.a_2 magnetSound;
	/**
	 * Aliases of vehicleRegion70, 59, 60 and 61, set at the end of loadGameTextures.
	 */
	public org.andengine.opengl.c.d.b selfLoaderTexture, selfLoaderArmTexture, selfLoaderBoomTexture,
	magnetTexture;
	/**
	 * Aliases of menu utility regions set in loadMenuTextures; titleTexture and starTexture are
	 * instead set from game UI regions in loadGameTextures.
	 */
	public org.andengine.opengl.c.d.b backgroundTexture, retryTexture, menuTexture, shareTexture, replayTexture,
	ratingRowTexture, hintRegion, pausePanelRegion, levelSlotTexture, editButtonTexture, shareButtonTexture,
	downloadButtonTexture;
	public org.andengine.opengl.c.d.c titleTexture, continueTexture, starTexture, worldButtonTexture, worldIconTexture;

	// *********************************
	// SPLASH TEXTURES
	// *********************************

	public void loadSplashTextures() {
		try {
			// The atlas is built from splash.xml under gfx/. A failure of the builder is caught
			// and handed to org.andengine.e.d.a_2.a without being rethrown, so splashRegion keeps
			// its previous value.
			splashAtlas = new org.andengine.d.c.a.a.a.a.c(activity.q(),
					"gfx/").a(activity.getAssets(), "splash.xml");
			splashAtlas.b();

			splashTextures = splashAtlas.a();

			// Only region 0 of the splash atlas is kept.
			splashRegion = splashTextures.a(0);

		} catch (final org.andengine.d.c.a.a.a.a.a.a_2 e) {
			org.andengine.e.d.a_2.a(e);
		}

	}

	public void disposeSplashTextures() {
		// Requires a prior successful loadSplashTextures, since splashAtlas is dereferenced first;
		// calling it twice reaches a null field.
		splashAtlas.c();

		// Nulling the fields stops later code from reusing the disposed atlas or its region.
		splashAtlas = null;
		splashTextures = null;
		splashRegion = null;

	}

	/*
	 * LOAD MENU METHODS (Load&Reload Menu)
	 */

	private void loadMenuTextures() {
		try {
			// Three atlases are built from gfx/menu/: backgrounds.xml, utils.xml and map.xml, each
			// set up with b() before its texture list is read.
			menuBackgroundAtlas = new org.andengine.d.c.a.a.a.a.c(activity.q(),
					"gfx/menu/").a(activity.getAssets(), "backgrounds.xml");
			menuBackgroundAtlas.b();

			menuBackgroundTextures = menuBackgroundAtlas.a();


			utilsAtlas = new org.andengine.d.c.a.a.a.a.c(activity.q(),
					"gfx/menu/").a(activity.getAssets(), "utils.xml");
			utilsAtlas.b();

			utilsTextures = utilsAtlas.a();


			mapAtlas = new org.andengine.d.c.a.a.a.a.c(activity.q(),
					"gfx/menu/").a(activity.getAssets(), "map.xml");
			mapAtlas.b();

			mapTextures = mapAtlas.a();


		} catch (final org.andengine.d.c.a.a.a.a.a.a_2 e) {
			org.andengine.e.d.a_2.a(e);
		}

		// The region lookups sit after the try block and read the three texture lists it assigned.
		menuBackgroundRegion1 = menuBackgroundTextures.a(1);
		menuBackgroundRegion0 = menuBackgroundTextures.a(0);

		mapRegion0 = mapTextures.a(0);

		utilsRegion0 = utilsTextures.a(0);
		utilsRegion16 = utilsTextures.a(16);
		utilsRegion24 = utilsTextures.a(24);
		utilsRegion9 = utilsTextures.a(9);
		utilsRegion4 = utilsTextures.a(4);
		utilsRegion41 = utilsTextures.a(41);
		utilsRegion5 = utilsTextures.a(5);
		utilsRegion6 = utilsTextures.a(6);
		utilsRegion32 = utilsTextures.a(32);
		utilsRegion18 = utilsTextures.a(18);
		utilsRegion21 = utilsTextures.a(21);
		utilsRegion43 = utilsTextures.a(43);
		utilsRegion17 = utilsTextures.a(17);
		utilsRegion40 = utilsTextures.a(40);
		utilsRegion25 = utilsTextures.a(25);
		utilsRegion3 = utilsTextures.a(3);
		utilsRegion46 = utilsTextures.a(46);
		utilsRegion36 = utilsTextures.a(36);
		// The three-argument lookups here (indices 1, 2, 20, 26, 45, 47) fill the fields declared
		// with the second region type; all other indices use the one-argument form.
		utilsRegion1 = utilsTextures.a(1, 2, 1);
		utilsRegion26 = utilsTextures.a(26, 2, 1);
		utilsRegion45 = utilsTextures.a(45, 2, 1);
		utilsRegion8 = utilsTextures.a(8);
		utilsRegion2 = utilsTextures.a(2, 2, 1);
		utilsRegion28 = utilsTextures.a(28);
		utilsRegion37 = utilsTextures.a(37);
		utilsRegion38 = utilsTextures.a(38);
		utilsRegion35 = utilsTextures.a(35);
		utilsRegion10 = utilsTextures.a(10);
		utilsRegion42 = utilsTextures.a(42);
		utilsRegion33 = utilsTextures.a(33);
		utilsRegion19 = utilsTextures.a(19);
		utilsRegion23 = utilsTextures.a(23);
		utilsRegion30 = utilsTextures.a(30);
		utilsRegion29 = utilsTextures.a(29);
		utilsRegion11 = utilsTextures.a(11);
		utilsRegion20 = utilsTextures.a(20, 9, 1);
		utilsRegion22 = utilsTextures.a(22);
		utilsRegion7 = utilsTextures.a(7);
		utilsRegion48 = utilsTextures.a(48);
		utilsRegion44 = utilsTextures.a(44);
		utilsRegion27 = utilsTextures.a(27);
		utilsRegion31 = utilsTextures.a(31);
		utilsRegion39 = utilsTextures.a(39);
		utilsRegion12 = utilsTextures.a(12);
		utilsRegion13 = utilsTextures.a(13);
		utilsRegion15 = utilsTextures.a(15);
		utilsRegion47 = utilsTextures.a(47, 4, 2);
		utilsRegion14 = utilsTextures.a(14);
		// Aliases share objects: backgroundTexture is utilsRegion3, retryTexture utilsRegion4, and
		// so on, so any change to a utils index moves both names.
		backgroundTexture = utilsRegion3; retryTexture = utilsRegion4; menuTexture = utilsRegion5;
		shareTexture = utilsRegion6; replayTexture = utilsRegion7; ratingRowTexture = utilsRegion8;
		hintRegion = utilsRegion9; pausePanelRegion = utilsRegion10; continueTexture = utilsRegion2;
		// The world buttons need nine tiles (0 locked, then the world's): the world icons are the only such region.
		worldButtonTexture = utilsRegion20;
		// worldIconTexture is the very object held in worldButtonTexture.
		worldIconTexture = utilsRegion20; levelSlotTexture = utilsRegion12; editButtonTexture = utilsRegion13;
		shareButtonTexture = utilsRegion14; downloadButtonTexture = utilsRegion15;

	}




	private void loadMusic() {
		try {
			// Both files come from mfx/; an IOException is printed and the fields keep their
			// previous values, null on a first load, which playButtonSound guards against.
			backgroundMusic = org.andengine.a.b.b.a(
					activity.t(), activity, "mfx/music.ogg");
			buttonSound = org.andengine.a.c.b.a(
					activity.s(), activity, "mfx/button.ogg");
			backgroundMusic.a(0.4f);
			backgroundMusic.a(true);

		} catch (final IOException e) {
			e.printStackTrace();
		}
	}

	private void loadFonts() {
		// Each font gets its own newly created texture object, and the two are built alike except
		// for file, the numeric arguments and the extra Color.BLACK argument on the first.
		org.andengine.opengl.a.b.a("font/");
		org.andengine.opengl.c.a.a.a_2 grilledFontTexture = new org.andengine.opengl.c.a.a.a_2(
				activity.q(), 512, 512,
				org.andengine.opengl.c.f.f);
		grilledFont = org.andengine.opengl.a.b.a(activity
				.r(), grilledFontTexture,
				activity.getAssets(), "Grilled.ttf", 50, true, Color.WHITE,
				2, Color.BLACK);
		grilledFont.d();

		org.andengine.opengl.a.b.a("font/");
		org.andengine.opengl.c.a.a.a_2 acensFontTexture = new org.andengine.opengl.c.a.a.a_2(
				activity.q(), 256, 256,
				org.andengine.opengl.c.f.f);
		// Acens.ttf is built with 22 and a 256 by 256 texture where Grilled.ttf uses 50 and 512 by
		// 512.
		acensFont = org.andengine.opengl.a.b.a(activity
				.r(), acensFontTexture,
				activity.getAssets(), "Acens.ttf", 22, true, Color.WHITE);
		acensFont.d();


	}

	public void loadMenu() {
		// Textures, then music, then fonts; an IOException in loadMusic is caught there, so the
		// fonts are still loaded.
		loadMenuTextures();
		loadMusic();
		loadFonts();
	}

	public void disposeMenu() {
		// Requires loadMenu to have built all three atlases; the fonts and music are left as they
		// are.
		menuBackgroundAtlas.c();
		mapAtlas.c();
		utilsAtlas.c();

	}

	public void reloadMenu() {
		// Works on the same atlases built by loadMenu and does not rebuild them, the music or the
		// fonts, so loadMenu must have run before.
		menuBackgroundAtlas.b();
		mapAtlas.b();
		utilsAtlas.b();


	}

	/*
	 * LOAD GAME METHODS (Load&Reload Level)
	 */

	private void loadGameTextures(int level) {
		try {
			// Only the background atlas and the dirt image depend on the level: for level 3 they
			// are gfx/game/worlds/world3/background.xml and dirt3.png; vehicles, UI and animations
			// come from shared paths.
			worldAtlas = new org.andengine.d.c.a.a.a.a.c(activity.q(),
					"gfx/game/worlds/world" + level + "/")
					.a(activity.getAssets(), "background.xml");
			worldAtlas.b();
			worldTextures = worldAtlas.a();

			vehicleAtlas = new org.andengine.d.c.a.a.a.a.c(activity.q(),
					"gfx/game/vehicles/").a(activity.getAssets(), "vehicles.xml");
			vehicleAtlas.b();
			vehicleTextures = vehicleAtlas.a();

			uiAtlas = new org.andengine.d.c.a.a.a.a.c(activity.q(), "gfx/game/ui/")
					.a(activity.getAssets(), "gameui.xml");
			uiAtlas.b();
			uiTextures = uiAtlas.a();

			animationAtlas = new org.andengine.d.c.a.a.a.a.c(activity.q(),
					"gfx/game/animations/").a(activity.getAssets(), "animations.xml");
			animationAtlas.b();

			animationTextures = animationAtlas.a();

			org.andengine.opengl.c.a.a.b
			.a("gfx/game/textures/");
			// A separate texture object holds the level's dirt image at offset 0, 0 and is
			// released with h() in unloadGameTextures.
			worldTexture = new org.andengine.opengl.c.a.a.a_2(
					activity.q(), 128, 512,
					org.andengine.opengl.c.f.d);
			dirtRegion = org.andengine.opengl.c.a.a.b
			.a(worldTexture, activity, "dirt" + level
					+ ".png", 0, 0);
			worldTexture.g();

		} catch (final org.andengine.d.c.a.a.a.a.a.a_2 e) {
			org.andengine.e.d.a_2.a(e);
		}
		;

		worldRegion0 = worldTextures.a(0);
		worldRegion1 = worldTextures.a(1);
		worldRegion2 = worldTextures.a(2);
		// The names are shifted by one: backgroundRegion1 is worldRegion0, backgroundRegion2 is
		// worldRegion1 and backgroundRegion3 is worldRegion2.
		backgroundRegion1 = worldRegion0; backgroundRegion2 = worldRegion1; backgroundRegion3 = worldRegion2;
		// The three-argument lookups here fill the animation fields of the second region type;
		// animationRegion5 alone uses the one-argument form.
		animationRegion1 = animationTextures.a(1, 5, 2);
		animationRegion4 = animationTextures.a(4, 6, 3);
		animationRegion5 = animationTextures.a(5);
		animationRegion0 = animationTextures.a(0, 7, 1);
		animationRegion3 = animationTextures
				.a(3, 3, 2);
		vehicleRegion70 = vehicleTextures.a(70);
		vehicleRegion59 = vehicleTextures.a(59);
		vehicleRegion60 = vehicleTextures.a(60);
		vehicleRegion61 = vehicleTextures.a(61);
		vehicleRegion63 = vehicleTextures.a(63);
		vehicleRegion64 = vehicleTextures.a(64);
		vehicleRegion65 = vehicleTextures.a(65);
		vehicleRegion94 = vehicleTextures.a(94);
		vehicleRegion92 = vehicleTextures.a(92);
		vehicleRegion46 = vehicleTextures.a(46);
		vehicleRegion47 = vehicleTextures.a(47);
		vehicleRegion48 = vehicleTextures.a(48);
		vehicleRegion28 = vehicleTextures.a(28);
		vehicleRegion37 = vehicleTextures.a(37);
		vehicleRegion38 = vehicleTextures.a(38);
		vehicleRegion19 = vehicleTextures.a(19);
		vehicleRegion39 = vehicleTextures.a(39);
		vehicleRegion93 = vehicleTextures.a(93);
		vehicleRegion42 = vehicleTextures.a(42);
		vehicleRegion43 = vehicleTextures.a(43);
		vehicleRegion44 = vehicleTextures.a(44);
		vehicleRegion33 = vehicleTextures.a(33);
		vehicleRegion34 = vehicleTextures.a(34);
		vehicleRegion35 = vehicleTextures.a(35);
		vehicleRegion36 = vehicleTextures.a(36);
		vehicleRegion24 = vehicleTextures.a(24);
		vehicleRegion25 = vehicleTextures.a(25);
		vehicleRegion26 = vehicleTextures.a(26);
		vehicleRegion82 = vehicleTextures.a(82);
		vehicleRegion83 = vehicleTextures.a(83);
		vehicleRegion84 = vehicleTextures.a(84);
		vehicleRegion17 = vehicleTextures.a(17);
		vehicleRegion18 = vehicleTextures.a(18);
		vehicleRegion20 = vehicleTextures.a(20);
		vehicleRegion21 = vehicleTextures.a(21);
		vehicleRegion22 = vehicleTextures.a(22);
		vehicleRegion23 = vehicleTextures.a(23);
		vehicleRegion88 = vehicleTextures.a(88);
		vehicleRegion86 = vehicleTextures.a(86);
		vehicleRegion87 = vehicleTextures.a(87);
		vehicleRegion79 = vehicleTextures.a(79);
		vehicleRegion80 = vehicleTextures.a(80);
		vehicleRegion73 = vehicleTextures.a(73);
		vehicleRegion74 = vehicleTextures.a(74);
		vehicleRegion75 = vehicleTextures.a(75);
		vehicleRegion27 = vehicleTextures.a(27);
		vehicleRegion45 = vehicleTextures.a(45);
		vehicleRegion0 = vehicleTextures.a(0);
		vehicleRegion89 = vehicleTextures.a(89);
		vehicleRegion90 = vehicleTextures.a(90);
		vehicleRegion91 = vehicleTextures.a(91);
		vehicleRegion12 = vehicleTextures.a(12);
		vehicleRegion51 = vehicleTextures.a(51);
		vehicleRegion52 = vehicleTextures.a(52);
		vehicleRegion53 = vehicleTextures.a(53);
		vehicleRegion81 = vehicleTextures.a(81);
		vehicleRegion13 = vehicleTextures.a(13);
		vehicleRegion2 = vehicleTextures.a(2);
		vehicleRegion3 = vehicleTextures.a(3);
		vehicleRegion9 = vehicleTextures.a(9);
		vehicleRegion6 = vehicleTextures.a(6);
		vehicleRegion7 = vehicleTextures.a(7);
		vehicleRegion8 = vehicleTextures.a(8);
		vehicleRegion1 = vehicleTextures.a(1);
		vehicleRegion95 = vehicleTextures.a(95);
		vehicleRegion71 = vehicleTextures.a(71);
		vehicleRegion30 = vehicleTextures.a(30);
		vehicleRegion31 = vehicleTextures.a(31);
		vehicleRegion32 = vehicleTextures.a(32);
		vehicleRegion14 = vehicleTextures.a(14);
		vehicleRegion15 = vehicleTextures.a(15);
		vehicleRegion29 = vehicleTextures.a(29);
		vehicleRegion50 = vehicleTextures.a(50);
		vehicleRegion66 = vehicleTextures.a(66);
		vehicleRegion67 = vehicleTextures.a(67);
		vehicleRegion68 = vehicleTextures.a(68);
		vehicleRegion69 = vehicleTextures.a(69);
		vehicleRegion85 = vehicleTextures.a(85);
		vehicleRegion72 = vehicleTextures.a(72);
		vehicleRegion49 = vehicleTextures.a(49);
		animationRegion2 = animationTextures
				.a(2, 2, 1);
		vehicleRegion54 = vehicleTextures.a(54);
		vehicleRegion58 = vehicleTextures.a(58);
		vehicleRegion55 = vehicleTextures.a(55);
		vehicleRegion57 = vehicleTextures.a(57);
		vehicleRegion56 = vehicleTextures.a(56);
		vehicleRegion11 = vehicleTextures.a(11);
		vehicleRegion10 = vehicleTextures.a(10);
		vehicleRegion4 = vehicleTextures.a(4);
		vehicleRegion5 = vehicleTextures.a(5);
		vehicleRegion76 = vehicleTextures.a(76);
		vehicleRegion77 = vehicleTextures.a(77);
		vehicleRegion78 = vehicleTextures.a(78);
		vehicleRegion40 = vehicleTextures.a(40);
		vehicleRegion41 = vehicleTextures.a(41);
		uiRegion15 = uiTextures.a(15, 2, 1);
		uiRegion6 = uiTextures.a(6);
		uiRegion21 = uiTextures.a(21);
		uiRegion12 = uiTextures.a(12);
		uiRegion13 = uiTextures.a(13);
		uiRegion7 = uiTextures.a(7);
		uiRegion8 = uiTextures.a(8);
		uiRegion16 = uiTextures.a(16);
		uiRegion17 = uiTextures.a(17);
		uiRegion10 = uiTextures.a(10);
		uiRegion9 = uiTextures.a(9);

		uiRegion3 = uiTextures.a(3);
		uiRegion4 = uiTextures.a(4);
		uiRegion20 = uiTextures.a(20);
		uiRegion1 = uiTextures.a(1);
		uiRegion11 = uiTextures.a(11, 2, 1);
		uiRegion14 = uiTextures.a(14, 1, 3);
		uiRegion23 = uiTextures.a(23, 2, 1);
		uiRegion2 = uiTextures.a(2);
		uiRegion18 = uiTextures.a(18);
		uiRegion19 = uiTextures.a(19);
		uiRegion22 = uiTextures.a(22, 2, 1);
		uiRegion5 = uiTextures.a(5);
		uiRegion0 = uiTextures.a(0);
		titleTexture = uiRegion14; starTexture = uiRegion15;
		// Example: texture33 is vehicleRegion54, the same region object id 33 gets in
		// getObjectDefinitions, so changing a vehicle index here changes both.
		texture1 = vehicleRegion89; texture2 = vehicleRegion90; texture3 = vehicleRegion66; texture4 = vehicleRegion67;
		texture5 = vehicleRegion68; texture6 = vehicleRegion69; texture7 = vehicleRegion72; texture8 = vehicleRegion85;
		texture9 = vehicleRegion49; texture10 = vehicleRegion15; texture11 = vehicleRegion29; texture12 = vehicleRegion50;
		texture13 = vehicleRegion12; texture15 = vehicleRegion2; texture16 = vehicleRegion3; texture17 = vehicleRegion9;
		texture18 = vehicleRegion6; texture19 = vehicleRegion7; texture20 = vehicleRegion8; texture25 = vehicleRegion51;
		texture26 = vehicleRegion52; texture27 = vehicleRegion53; texture33 = vehicleRegion54; texture34 = vehicleRegion58;
		texture35 = vehicleRegion55; texture38 = vehicleRegion76; texture39 = vehicleRegion63; texture40 = vehicleRegion64;
		texture41 = vehicleRegion65; texture42 = vehicleRegion77; texture43 = vehicleRegion78; texture47 = vehicleRegion91;
		// Some named aliases share a region with a textureN field: bridgeLeftTextureRegion and
		// texture16 are both vehicleRegion3, roofLeftTexture and texture35 both vehicleRegion55.
		boxTextureRegion = vehicleRegion1; tntTexture = vehicleRegion81; canTexture = vehicleRegion13;
		palletTextureRegion = vehicleRegion14; containerTextureRegion = vehicleRegion0; steelBeamTexture = vehicleRegion71;
		woodBeamTexture = vehicleRegion95; doorTextureRegion = vehicleRegion10; windowTexture = vehicleRegion11;
		bridgeLeftTextureRegion = vehicleRegion3; bridgeRightTextureRegion = vehicleRegion9;
		roofLeftTexture = vehicleRegion55; roofRightTexture = vehicleRegion58; signalTextureRegion = vehicleRegion31;
		platformTextureRegion = vehicleRegion40; movingPlatformTexture = vehicleRegion41;
		explosionEffectTexture = animationRegion5; brickTextureRegion = animationRegion0;
		explosionTexture = animationRegion1; explosionSpriteTexture = animationRegion4; signalLampTextureRegion = animationRegion2;
		// The self-loader and magnet regions are only reachable through these names and their
		// vehicleRegion fields.
		selfLoaderTexture = vehicleRegion70;
		selfLoaderArmTexture = vehicleRegion59;
		selfLoaderBoomTexture = vehicleRegion60;
		magnetTexture = vehicleRegion61;
	}

	public void unloadGameTextures() {
		// Requires loadGameTextures to have run; the fields keep their references, and the editor
		// atlas, sounds and shapes are not touched.
		worldAtlas.c();
		vehicleAtlas.c();
		uiAtlas.c();
		animationAtlas.c();
		worldTexture.h();

	}

	public void loadEditorTextures() {
		try {
			// A single atlas from gfx/editor/editor_ui.xml; a builder failure is caught and not
			// rethrown, as with the other atlases.
			editorAtlas = new org.andengine.d.c.a.a.a.a.c(activity.q(),
					"gfx/editor/").a(activity.getAssets(), "editor_ui.xml");
			editorAtlas.b();
			editorTextures = editorAtlas.a();

		} catch (final org.andengine.d.c.a.a.a.a.a.a_2 e) {
			org.andengine.e.d.a_2.a(e);
		}
		;

		// editorRegion0 to 4 are read by getObjectDefinitions (ids 15, 16, 17, 19 and 20), so the
		// object map needs these loaded as well as the game textures.
		editorRegion45 = editorTextures.a(45);
		editorRegion44 = editorTextures.a(44);
		editorRegion19 = editorTextures.a(19);
		editorRegion62 = editorTextures.a(62, 2, 1);
		editorRegion35 = editorTextures.a(35);
		editorRegion50 = editorTextures.a(50);
		editorRegion20 = editorTextures.a(20);
		editorRegion30 = editorTextures.a(30);
		editorRegion15 = editorTextures.a(15);
		editorRegion6 = editorTextures.a(6);
		editorRegion28 = editorTextures.a(28, 2, 1);
		editorRegion25 = editorTextures.a(25);
		editorRegion22 = editorTextures.a(22);
		editorRegion23 = editorTextures.a(23);
		editorRegion24 = editorTextures.a(24);
		editorRegion56 = editorTextures.a(56, 2, 1);
		editorRegion10 = editorTextures.a(10, 2, 1);
		editorRegion26 = editorTextures.a(26);
		editorRegion5 = editorTextures.a(5);
		editorRegion36 = editorTextures.a(36);
		editorRegion43 = editorTextures.a(43, 2, 1);
		editorRegion21 = editorTextures.a(21, 2, 1);
		editorRegion12 = editorTextures.a(12, 2, 1);
		editorRegion46 = editorTextures.a(46, 2, 1);
		editorRegion13 = editorTextures.a(13, 2, 1);
		editorRegion27 = editorTextures.a(27, 2, 1);
		editorRegion60 = editorTextures.a(60, 2, 1);
		editorRegion59 = editorTextures.a(59, 2, 1);
		editorRegion38 = editorTextures.a(38);
		editorRegion14 = editorTextures.a(14);
		editorRegion8 = editorTextures.a(8);
		editorRegion9 = editorTextures.a(9);
		editorRegion11 = editorTextures.a(11);
		editorRegion31 = editorTextures.a(31);
		editorRegion32 = editorTextures.a(32);
		editorRegion49 = editorTextures.a(49);
		editorRegion51 = editorTextures.a(51);
		editorRegion52 = editorTextures.a(52);
		editorRegion54 = editorTextures.a(54);
		editorRegion55 = editorTextures.a(55);
		editorRegion57 = editorTextures.a(57);
		editorRegion58 = editorTextures.a(58);
		editorRegion29 = editorTextures.a(29);
		editorRegion7 = editorTextures.a(7);
		editorRegion16 = editorTextures.a(16);
		editorRegion17 = editorTextures.a(17);
		editorRegion18 = editorTextures.a(18);
		editorRegion33 = editorTextures.a(33);
		editorRegion39 = editorTextures.a(39);
		editorRegion40 = editorTextures.a(40);
		editorRegion41 = editorTextures.a(41);
		editorRegion42 = editorTextures.a(42);
		editorRegion47 = editorTextures.a(47);
		editorRegion61 = editorTextures.a(61);
		editorRegion48 = editorTextures.a(48);
		editorRegion53 = editorTextures.a(53);
		editorRegion0 = editorTextures.a(0);
		editorRegion1 = editorTextures.a(1);
		editorRegion4 = editorTextures.a(4);
		editorRegion2 = editorTextures.a(2);
		editorRegion3 = editorTextures.a(3);

	}

	public void loadWorld(int level) {
		// Level first, then editor textures, so both definition maps find every region they read.
		loadLevel(level);
		loadEditorTextures();
	}

	public void disposeEditorTextures() {
		// Requires loadEditorTextures first; the editor region fields keep their references
		// afterwards.
		editorAtlas.c();
	}

	private void loadSounds() {
		try {

			// One IOException skips every later load in the block, leaving those sounds as they
			// were, null on a first load.
			engineSound = org.andengine.a.c.b.a(
					activity.s(), activity,
					"mfx/engineNormal.ogg");
			containerSound = org.andengine.a.c.b.a(
					activity.s(), activity, "mfx/container.ogg");
			explosionSound = org.andengine.a.c.b.a(
					activity.s(), activity, "mfx/explosion.ogg");
			hookSound = org.andengine.a.c.b.a(activity.s(),
					activity, "mfx/hook.ogg");
			liftSound = org.andengine.a.c.b.a(activity.s(),
					activity, "mfx/lift.ogg");
			objectiveSound = org.andengine.a.c.b.a(
					activity.s(), activity,
					"mfx/objective.ogg");
			helicopterSound = org.andengine.a.c.b.a(
					activity.s(), activity,
					"mfx/helicopter.ogg");

			brickHitSound = org.andengine.a.c.b.a(
					activity.s(), activity, "mfx/brickHit.ogg");
			brickDestroySound = org.andengine.a.c.b.a(activity.s(),
					activity, "mfx/brickDestroy.ogg");
			magnetSound = org.andengine.a.c.b.a(activity.s(),
					activity, "mfx/magnet.ogg");

			// Only reached when all ten sounds loaded.
			engineSound.a(true);

		} catch (final IOException e) {
			e.printStackTrace();
		}
	}

	private void loadPlaceholder() {

	}

	private void loadShapes() {
		// A new loader per level; the three shape files are loaded into it in this order.
		shapes = new ShapeLoader();
		shapes.load(activity, "shape/vehicles.xml");
		shapes.load(activity, "shape/objects.xml");
		shapes.load(activity, "shape/hook.xml");
	}

	public void loadLevel(int level) {
		// Textures come first, then sounds and shapes; getObjectDefinitions reads the regions this
		// step assigns.
		loadGameTextures(level);
		loadPlaceholder();
		loadSounds();
		loadShapes();
	}

	/*
	 * LEVEL DEFINITIONS/CONFIG (here are values controling values of level
	 * elements)
	 */

	public ShapeLoader getShapes() {
		// Null until the first loadLevel.
		return shapes;
	}

	public LinkedHashMap getObjectDefinitions() {

		// A new map on each call; LinkedHashMap keeps insertion order, so iteration starts 21, 31,
		// 29, 22, 14 rather than following ids. The id is passed both as key and as constructor
		// argument, and the two must match. A repeated key would replace the value but keep its
		// first position.
		LinkedHashMap map = new LinkedHashMap<Integer, ItemDefinition>();

		map.put(21, new ItemDefinition(vehicleRegion1, 21, ItemType.OBJECT, true, true));
		map.put(31, new ItemDefinition(vehicleRegion81, 31, ItemType.OBJECT, true, true));
		map.put(29, new ItemDefinition(vehicleRegion13, 29, ItemType.OBJECT, true, true));
		map.put(22, new ItemDefinition(vehicleRegion14, 22, ItemType.OBJECT, true, true));

		// This form takes an editor region as a second argument; here and for ids 23, 24, 15 to
		// 17, 19, 20, 9, 3 to 8 and 32 it must be loaded, or null is passed.
		map.put(14, new ItemDefinition(vehicleRegion0, editorRegion7, 14, ItemType.OBJECT, true, true));

		map.put(23, new ItemDefinition(vehicleRegion71, editorRegion47, 23, ItemType.OBJECT, true, true));
		map.put(24, new ItemDefinition(vehicleRegion95, editorRegion61, 24, ItemType.OBJECT, true, true));

		map.put(37, new ItemDefinition(vehicleRegion10, 37, ItemType.OBJECT, true, true));

		map.put(36, new ItemDefinition(vehicleRegion11, 36, ItemType.OBJECT, true, true));
		map.put(33, new ItemDefinition(vehicleRegion54, 33, ItemType.OBJECT, true, true));

		map.put(35, new ItemDefinition(vehicleRegion55, 35, ItemType.OBJECT, true, true));

		map.put(34, new ItemDefinition(vehicleRegion58, 34, ItemType.OBJECT, true, true));

		map.put(15, new ItemDefinition(vehicleRegion2, editorRegion0, 15, ItemType.OBJECT, true));
		map.put(16, new ItemDefinition(vehicleRegion3, editorRegion1, 16, ItemType.OBJECT, true));
		map.put(17, new ItemDefinition(vehicleRegion9, editorRegion4, 17, ItemType.OBJECT, true));

		map.put(18, new ItemDefinition(vehicleRegion6, 18, ItemType.OBJECT, false, false));
		map.put(19, new ItemDefinition(vehicleRegion7, editorRegion2, 19, ItemType.OBJECT, false, false));
		map.put(20, new ItemDefinition(vehicleRegion8, editorRegion3, 20, ItemType.OBJECT, false, false));

		map.put(25, new ItemDefinition(vehicleRegion51, 25, ItemType.OBJECT, false, true));
		map.put(26, new ItemDefinition(vehicleRegion52, 26, ItemType.OBJECT, false, true));
		map.put(27, new ItemDefinition(vehicleRegion53, 27, ItemType.OBJECT, false, true));

		map.put(1, new ItemDefinition(vehicleRegion89, 1, ItemType.OBJECT));
		map.put(2, new ItemDefinition(vehicleRegion90, 2, ItemType.OBJECT));
		map.put(47, new ItemDefinition(vehicleRegion91, 47, ItemType.OBJECT));

		map.put(13, new ItemDefinition(vehicleRegion12, 13, ItemType.OBJECT));

		// The only entry whose region comes from a call, a(1), on a stored region rather than from
		// a region field.
		map.put(30, new ItemDefinition(animationRegion0.a(1), 30, ItemType.OBJECT));

		map.put(10, new ItemDefinition(vehicleRegion15, 10, ItemType.OBJECT));
		map.put(9, new ItemDefinition(vehicleRegion49, editorRegion33, 9, ItemType.OBJECT, false, false));
		map.put(11, new ItemDefinition(vehicleRegion29, 11, ItemType.OBJECT));
		map.put(12, new ItemDefinition(vehicleRegion50, 12, ItemType.OBJECT));



		map.put(3, new ItemDefinition(vehicleRegion66, editorRegion39, 3, ItemType.OBJECT, false, false));
		map.put(4, new ItemDefinition(vehicleRegion67, editorRegion40, 4, ItemType.OBJECT, false, false));
		map.put(5, new ItemDefinition(vehicleRegion68, editorRegion41, 5, ItemType.OBJECT, false, false));
		map.put(6, new ItemDefinition(vehicleRegion69, editorRegion42, 6, ItemType.OBJECT, false, false));
		map.put(7, new ItemDefinition(vehicleRegion72, editorRegion48, 7, ItemType.OBJECT, false, false));
		map.put(8, new ItemDefinition(vehicleRegion85, editorRegion53, 8, ItemType.OBJECT, false, false));

		map.put(32, new ItemDefinition(vehicleRegion31, editorRegion17, 32, ItemType.OBJECT, false, false));

		map.put(38, new ItemDefinition(vehicleRegion76, 38, ItemType.OBJECT));
		map.put(42, new ItemDefinition(vehicleRegion77, 42, ItemType.OBJECT));
		map.put(43, new ItemDefinition(vehicleRegion78, 43, ItemType.OBJECT));

		map.put(45, new ItemDefinition(vehicleRegion40, 45, ItemType.OBJECT));
		map.put(46, new ItemDefinition(vehicleRegion41, 46, ItemType.OBJECT));

		map.put(28, new ItemDefinition(animationRegion5, 28, ItemType.OBJECT));
		map.put(39, new ItemDefinition(vehicleRegion63, 39, ItemType.OBJECT));
		map.put(40, new ItemDefinition(vehicleRegion64, 40, ItemType.OBJECT));
		map.put(41, new ItemDefinition(vehicleRegion65, 41, ItemType.OBJECT));

		return map;
	}

	public LinkedHashMap getVehicleDefinitions() {

		// Every region here is an editor region, so loadEditorTextures must have run; ids 0 to 14
		// appear once each, in the order 6, 7, 1, 3, 2, 0, 14, 5, 9, 8, 13, 4, 12, 11, 10.
		LinkedHashMap map = new LinkedHashMap<Integer, ItemDefinition>();

		map.put(6, new ItemDefinition(editorRegion8, 6, ItemType.VEHICLE, false, false));
		map.put(7, new ItemDefinition(editorRegion9, 7, ItemType.VEHICLE, false, false));
		map.put(1, new ItemDefinition(editorRegion11, 1, ItemType.VEHICLE, false, false));

		map.put(3, new ItemDefinition(editorRegion31, 3, ItemType.VEHICLE, false, false));
		map.put(2, new ItemDefinition(editorRegion32, 2, ItemType.VEHICLE, false, false));
		map.put(0, new ItemDefinition(editorRegion49, 0, ItemType.VEHICLE, false, false));
		map.put(14, new ItemDefinition(editorRegion38, 14, ItemType.VEHICLE, false, true));

		map.put(5, new ItemDefinition(editorRegion52, 5, ItemType.VEHICLE, false, false));
		map.put(9, new ItemDefinition(editorRegion51, 9, ItemType.VEHICLE, false, true));
		map.put(8, new ItemDefinition(editorRegion54, 8, ItemType.VEHICLE, false, true));
		map.put(13, new ItemDefinition(editorRegion55, 13, ItemType.VEHICLE, false, true));
		map.put(4, new ItemDefinition(editorRegion57, 4, ItemType.VEHICLE, false, true));

		map.put(12, new ItemDefinition(editorRegion14, 12, ItemType.VEHICLE, false, false));
		map.put(11, new ItemDefinition(editorRegion58, 11, ItemType.VEHICLE, false, true));
		map.put(10, new ItemDefinition(editorRegion29, 10, ItemType.VEHICLE, false, true));

		return map;
	}

	/*
	 * SINGLETON/CONSTRUCTOR
	 */

	public GameManager() {
	}

	public static GameManager getInstance() {
		// Always the single object created at class load.
		return INSTANCE;
	}

	/*
	 * ATTACH - we need to obtain basic resources from activity
	 */

	public static void attach(ConstructionCityActivity activity, final org.andengine.b.a_2 engine, ShakeCamera shakeCamera) {
		// Every loader reads activity, so attach must come before any of them; a later attach
		// replaces all three references.
		getInstance().activity = activity;
		getInstance().engine = engine;
		getInstance().shakeCamera = shakeCamera;
	}

	public void setEngineSoundVolume(int vol) {
		// Does nothing before loadSounds has set engineSound.
		if (engineSound != null)
			engineSound.a(vol);
	}

	public void startEngineSound() {
		// engineSoundPlaying records the call, not whether sound played. If sound was off, the flag is
		// still set, and a later call does nothing until stopEngineSound().
		if (!engineSoundPlaying) {
			playSound(engineSound);
			engineSoundPlaying = true;
		}
	}

	public void stopEngineSound() {
		// Calls f() only after a startEngineSound, then clears the flag so the next start plays
		// again.
		if (engineSoundPlaying) {
			engineSound.f();
			engineSoundPlaying = false;
		}
	}

	public void resumeMusicIfEnabled() {
		// The "IfEnabled" pair checks the music setting and the null guard; resumeMusic and
		// pauseMusic check only the null guard.
		if (isMusicEnabled() && backgroundMusic != null) {
			backgroundMusic.e();
		}
	}

	public void pauseMusicIfEnabled() {
		if (isMusicEnabled() && backgroundMusic != null) {
			backgroundMusic.d();
		}
	}

	public void resumeMusic() {
		// Ignores the music setting, unlike resumeMusicIfEnabled.
		if (backgroundMusic != null) {
			backgroundMusic.e();

		}
	}

	public void pauseMusic() {
		// Ignores the music setting, unlike pauseMusicIfEnabled.
		if (backgroundMusic != null) {
			backgroundMusic.d();
		}
	}

	public void playBrickHitSound() {
		// No null guard here: with sound on, it needs loadSounds to have set brickHitSound.
		playSound(brickHitSound);
	}

	public void playBrickDestroySound() {
		// Same precondition as playBrickHitSound for brickDestroySound.
		playSound(brickDestroySound);
	}

	public void dismissRatePrompt() {
		// Has no effect unless showRateDialog has run in this process; since shouldShowRate is not
		// stored, the next launch recomputes it in updateLaunchCount.
		if (rateDialogShown) {
			shouldShowRate = false;
		}
	}

	public boolean isAdReady() {
		return adReady;
	}

	// Displays an ad on every second call
	public void showAdIfReady() {
		// Example: the first call moves the counter to 1 and does nothing; the second reaches 2,
		// makes the displayAdvert call and resets to 0; the third starts over at 1.
		adCounter++;

		if (adCounter >= 2) {

			// adReady takes the return value of this call and keeps it until the next attempt.
			adReady = VunglePub.displayAdvert();

			adCounter = 0;

		}
	}

	public void setAdListener() {
		// The listener receives this manager.
		VunglePub.setEventListener(new VungleAdListener(this));
	}

	// Method for creating the in-game dialog
	public void showRateDialog(Context context) {

		// The dialog is built in code: a vertical layout with a 240-wide centred message and three
		// buttons, each listener receiving this manager and the dialog.
		final Dialog dialog = new Dialog(context);
		dialog.setTitle("Rate Construction City");

		LinearLayout ll = new LinearLayout(context);
		ll.setOrientation(LinearLayout.VERTICAL);

		TextView tv = new TextView(context);
		tv.setText("If you enjoy using Construction City, please take a moment to rate it. Thank you for your support!");
		tv.setWidth(240);
		tv.setPadding(4, 0, 4, 10);
		tv.setGravity(Gravity.CENTER);
		ll.addView(tv);

		Button b1 = new Button(context);
		b1.setText("Rate Construction City");
		b1.setOnClickListener(new RateButtonListener(this, context, dialog));
		ll.addView(b1);

		Button b2 = new Button(context);
		b2.setText("Remind me later");
		b2.setOnClickListener(new RemindLaterButtonListener(this, dialog));
		ll.addView(b2);

		Button b3 = new Button(context);
		b3.setText("No, thanks");
		b3.setOnClickListener(new NoThanksButtonListener(this, dialog));
		ll.addView(b3);

		dialog.setContentView(ll);
		dialog.show();
		// Set only after show() returns, which is what lets dismissRatePrompt clear the prompt.
		rateDialogShown = true;
	}

	public void showInterstitial() {

		// Passes the attached activity, so attach must have run first, and null as the second
		// argument.
		com.torreren.hz.sdk.ads.AdWebView.show(activity, null);
	}

}
