/*
 * Keeps per-world progress and six editor level slots in SQLite, and mirrors both in arrays filled
 * once by the constructor. After that, unlockLevel and updateEditorLevel each write the table row
 * and update the array themselves. The two copies therefore match only while every change goes
 * through those methods. The database opened here is also the one LevelDatabaseHelper upgrades,
 * through the insertWorld methods.
 */
package com.velveria.constructioncity.game;

import android.content.ContentValues;
import android.content.Context;
import android.database.Cursor;
import android.database.sqlite.SQLiteDatabase;

public class LevelDatabase 
{
	/**
	 * Slot worldID - 1 holds that world's highest unlocked level, so the size of 9 covers worlds 1
	 * to 9.
	 */
	private int[] unlockedLevels;
	/**
	 * Slot levelID - 1 holds the editor level with that id; an id with no row leaves its entry
	 * null.
	 */
	private EditorLevel[] editorLevels;
	private final Context context;
	private final SQLiteDatabase database;
	
	public LevelDatabase(final Context context)
	{
		this.context = context;
		// getWritableDatabase may run the helper's onCreate or onUpgrade now, before the arrays
		// below exist. The insertWorld callbacks only use the database they are passed.
		database = new LevelDatabaseHelper(this,this.context).getWritableDatabase();
		
		unlockedLevels = new int[9];
		editorLevels = new EditorLevel[6];
		
		loadUnlockedLevels();
		loadEditorLevels();
	}
	
	/**
	 * Writes only the table, because unlockLevel has already raised the array value. A worldId
	 * with no row changes nothing.
	 */
	private void saveMaxUnlockedLevel(final int worldId, final int maxUnlockedLevel)
	{
		final ContentValues values = new ContentValues();
		values.put("maxUnlockedLevel", maxUnlockedLevel);
		this.database.update("levels", values, "worldID=" + worldId , null);
	}
	
	/**
	 * levelId is the 1-based slot id. The row is written before the array is touched, so an id
	 * outside 1 to 6 updates no row and then throws.
	 */
	public void updateEditorLevel(final int levelId, final int worldId, final String name, final int shared)
	{
		final ContentValues values = new ContentValues();
		values.put("editorLevelWorldID", worldId);
		values.put("editorLevelName", name);
		values.put("levelShared", shared);
		this.database.update("editorLevels", values, "levelID=" + levelId, null);
		this.editorLevels[levelId - 1].update(worldId, name, shared);
	}
	
	private void loadUnlockedLevels()
	{
		final Cursor cursor = this.database.query("levels", new String[]{"worldID","maxUnlockedLevel"}, null, null, null, null, null);
		if (cursor.moveToFirst())
		{
			do
			{
				int worldId = cursor.getInt(0);
				int maxUnlockedLevel = cursor.getInt(1);
				// A worldID outside 1 to 9 throws here; a world with no row keeps 0.
				this.unlockedLevels[(worldId - 1)] = maxUnlockedLevel;
			}
			while (cursor.moveToNext());
		}
		if ((cursor != null) && (!cursor.isClosed()))
			cursor.close();
	}
	
	private void loadEditorLevels()
	{
		// The getInt and getString calls below read these columns by position, 0 to 3.
		final Cursor cursor = this.database.query("editorLevels",new String[]{"levelID","editorLevelWorldID","editorLevelName, levelShared"}, null, null, null, null, null);
		if (cursor.moveToFirst())
		{
			do
			{
				int levelID = cursor.getInt(0);
				EditorLevel editorLevel = new EditorLevel(levelID,cursor.getInt(1), cursor.getString(2), cursor.getInt(3));
				this.editorLevels[(levelID - 1)] = editorLevel;
			} while (cursor.moveToNext());
		}
		if ((cursor != null) && (!cursor.isClosed()))
			cursor.close();
	}
	
	/**
	 * Each insertWorld method adds its world with level 1 unlocked when oldVersion is at or below
	 * its threshold (1, 2, 3, 4). For example, upgrading from version 2 adds worlds 7, 8 and 9.
	 */
	final void insertWorld6(SQLiteDatabase database, int oldVersion, int newVersion) 
	{
		if (oldVersion <= 1)
		{
			final ContentValues contentValues = new ContentValues();
			contentValues.put("worldID", 6);
			contentValues.put("maxUnlockedLevel", 1);
			database.insert("levels", null, contentValues);			
		}
	}
	final void insertWorld7(SQLiteDatabase database, int oldVersion, int newVersion)
	{
		if (oldVersion <= 2)
		{
			final ContentValues contentValues = new ContentValues();
			contentValues.put("worldID", 7);
			contentValues.put("maxUnlockedLevel", 1);
			database.insert("levels", null, contentValues);			
		}
	}
	final void insertWorld8(SQLiteDatabase database, int oldVersion, int newVersion) 
	{
		if (oldVersion <= 3)
		{
			final ContentValues contentValues = new ContentValues();
			contentValues.put("worldID", 8);
			contentValues.put("maxUnlockedLevel", 1);
			database.insert("levels", null, contentValues);			
		}
	}
	final void insertWorld9(SQLiteDatabase database, int oldVersion, int newVersion) 
	{
		if (oldVersion <= 4)
		{
			final ContentValues contentValues = new ContentValues();
			contentValues.put("worldID", 9);
			contentValues.put("maxUnlockedLevel", 1);
			database.insert("levels", null, contentValues);			
		}
	}
	
	public void close()
	{
		this.database.close();
	}
	
	/** Unlocks the next level of a world when the given level is its highest unlocked one (21 levels per world). */
	public void unlockLevel(final int levelNumber, final int world)
	{
		// levelNumber is the global level number and world the 1-based world. For world 2 with 3
		// unlocked, the check is 3 + 21 = 24. Replaying a lower level changes nothing.
		if (levelNumber == this.unlockedLevels[(world - 1)] + (world - 1) * LevelLauncher.LEVELS_PER_WORLD)
		{
			this.unlockedLevels[(world - 1)] += 1;
			saveMaxUnlockedLevel(world,this.unlockedLevels[(world - 1)]);
		}
	}

	/**
	 * Returns the array itself, so a change made by the caller alters this state but not the
	 * table.
	 */
	public int[] getUnlockedLevels()
	{
		return this.unlockedLevels;
	}

	public EditorLevel[] getEditorLevels()
	{
		return this.editorLevels;
	}
}
