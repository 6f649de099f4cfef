/*
 * Robolectric tests of LevelDatabase's defaults, level unlocking, editor slots and upgrade from an
 * older schema. Persistence is checked by closing the database and opening a new LevelDatabase on
 * the same context. getUnlockedLevels is indexed with world 1 at index 0.
 */
package com.velveria.constructioncity.game;

import static org.junit.Assert.assertArrayEquals;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

import android.content.Context;
import android.database.sqlite.SQLiteDatabase;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

@RunWith(RobolectricTestRunner.class)
public class LevelDatabaseTest {
	private final Context context = RuntimeEnvironment.getApplication();

	@Test
	public void newDatabaseHasNineWorldsAtLevelOneAndSixEmptySlots() {
		LevelDatabase db = new LevelDatabase(context);
		assertArrayEquals(new int[] {1, 1, 1, 1, 1, 1, 1, 1, 1}, db.getUnlockedLevels());
		assertEquals(6, db.getEditorLevels().length);
		for (EditorLevel level : db.getEditorLevels()) {
			assertTrue(level.isEmpty());
			assertFalse(level.isShared());
		}
		db.close();
	}

	@Test
	public void finishingTheHighestUnlockedLevelUnlocksTheNextAndPersists() {
		LevelDatabase db = new LevelDatabase(context);
		// Two identical (1, 1) calls leave world 1 at 2, not 3, so finishing the same level again
		// unlocks nothing more; world 2 reaches 3 after its three calls.
		db.unlockLevel(22, 2);
		db.unlockLevel(23, 2);
		db.unlockLevel(22, 2);
		db.unlockLevel(1, 1);
		db.unlockLevel(1, 1);
		assertEquals(3, db.getUnlockedLevels()[1]);
		assertEquals(2, db.getUnlockedLevels()[0]);
		db.close();
		LevelDatabase reopened = new LevelDatabase(context);
		assertEquals(3, reopened.getUnlockedLevels()[1]);
		assertEquals(2, reopened.getUnlockedLevels()[0]);
		reopened.close();
	}

	@Test
	public void editorSlotUpdatePersists() {
		LevelDatabase db = new LevelDatabase(context);
		// Slot 3 comes back at index 2 of getEditorLevels, with world 4, the name, and a shared
		// flag of 1 read as shared.
		db.updateEditorLevel(3, 4, "My level", 1);
		db.close();
		EditorLevel slot = new LevelDatabase(context).getEditorLevels()[2];
		assertFalse(slot.isEmpty());
		assertEquals(4, slot.getWorldId());
		assertEquals("My level", slot.getName());
		assertTrue(slot.isShared());
	}

	@Test
	public void versionTwoDatabaseGainsWorldsSevenToNine() {
		// Builds the version 2 file by hand, with six worlds, world 6 at level 5 and six empty
		// slots. Opening it must keep world 6 at 5 and add worlds 7 to 9 at level 1.
		SQLiteDatabase old = SQLiteDatabase.openOrCreateDatabase(context.getDatabasePath("constructionCityDB"), null);
		old.execSQL("CREATE TABLE levels (worldID INTEGER PRIMARY KEY, maxUnlockedLevel INTEGER)");
		old.execSQL("CREATE TABLE editorLevels (levelID INTEGER PRIMARY KEY, editorLevelWorldID INTEGER, editorLevelName TEXT, levelShared INTEGER)");
		for (int world = 1; world <= 6; world++)
			old.execSQL("INSERT INTO levels VALUES (?, ?)", new Object[] {world, world == 6 ? 5 : 1});
		for (int slot = 1; slot <= 6; slot++)
			old.execSQL("INSERT INTO editorLevels VALUES (?, 0, '', 0)", new Object[] {slot});
		old.setVersion(2);
		old.close();
		LevelDatabase db = new LevelDatabase(context);
		assertArrayEquals(new int[] {1, 1, 1, 1, 1, 5, 1, 1, 1}, db.getUnlockedLevels());
		db.close();
	}
}
