package com.velveria.constructioncity.game;

import android.content.ContentValues;
import android.content.Context;
import android.database.Cursor;
import android.database.sqlite.SQLiteDatabase;

/**
 * Holds per-world unlock progress and six editor level slots, cached in arrays that mirror the
 * "levels" and "editorLevels" tables.
 */
public class LevelDatabase 
{
	private int[] unlockedLevels;
	private EditorLevel[] editorLevels;
	private final Context context;
	private final SQLiteDatabase database;
	
	public LevelDatabase(final Context context)
	{
		this.context = context;
		// Opening the helper runs onCreate or onUpgrade first, so the rows for worlds 1 to 9 exist
		// before the loads below. The insertWorld steps run on this object while its constructor
		// is still running; they use only the database they are given.
		database = new LevelDatabaseHelper(this,this.context).getWritableDatabase();
		
		// Sizes match the rows the helper seeds: 9 worlds and 6 editor slots. A stored id outside
		// those ranges makes the load throw ArrayIndexOutOfBoundsException.
		unlockedLevels = new int[9];
		editorLevels = new EditorLevel[6];
		
		loadUnlockedLevels();
		loadEditorLevels();
	}
	
	/**
	 * Persists only. The caller keeps unlockedLevels in step.
	 */
	private void saveMaxUnlockedLevel(final int i, final int j)
	{
		final ContentValues localContentValues1 = new ContentValues();
		localContentValues1.put("maxUnlockedLevel", Integer.valueOf(j));
		this.database.update("levels", localContentValues1, "worldID=" + i , null);
	}
	
	/**
	 * paramInt1 is the 1-based slot id. The row is written before the array is touched, so an id
	 * outside 1 to 6 updates no row and then throws.
	 */
	public void updateEditorLevel(final int paramInt1, final int paramInt2, final String paramString, final int editLevelShare)
	{
		final ContentValues localContentValues = new ContentValues();
		localContentValues.put("editorLevelWorldID", Integer.valueOf(paramInt2));
		localContentValues.put("editorLevelName", paramString);
		localContentValues.put("levelShared", editLevelShare);
		this.database.update("editorLevels", localContentValues, "levelID=" + paramInt1, null);
		this.editorLevels[paramInt1 - 1].update(paramInt2, paramString, editLevelShare);
	}
	
	private void loadUnlockedLevels()
	{
		final Cursor localCursor = this.database.query("levels", new String[]{"worldID","maxUnlockedLevel"}, null, null, null, null, null);
		if (localCursor.moveToFirst())
		{
			do
			{
				int rowID = localCursor.getInt(0);
				int maxUnlockedLevel = localCursor.getInt(1);
				// worldID is 1-based and is stored at index worldID - 1.
				this.unlockedLevels[(rowID - 1)] = maxUnlockedLevel;
			}
			while (localCursor.moveToNext());
		}
		// An empty table skips the loop and leaves every entry at 0.
		if ((localCursor != null) && (!localCursor.isClosed()))
			localCursor.close();
	}
	
	private void loadEditorLevels()
	{
		final Cursor localCursor = this.database.query("editorLevels",new String[]{"levelID","editorLevelWorldID","editorLevelName, levelShared"}, null, null, null, null, null);
		if (localCursor.moveToFirst())
		{
			do
			{
				int levelID = localCursor.getInt(0);
				EditorLevel editorLevel = new EditorLevel(levelID,localCursor.getInt(1), localCursor.getString(2), localCursor.getInt(3));
				this.editorLevels[(levelID - 1)] = editorLevel;
			} while (localCursor.moveToNext());
		}
		if ((localCursor != null) && (!localCursor.isClosed()))
			localCursor.close();
	}
	
	/**
	 * Each upgrade step adds its world only when the stored database predates it. Upgrading from
	 * version 2 adds worlds 7, 8 and 9, and world 6 already exists.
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
	public void unlockLevel(final int paramInt1, final int paramInt2)
	{
		// paramInt1 is the global level number and paramInt2 the 1-based world. For world 2 with 3
		// unlocked, the check is 3 + 21 = 24. Replaying a lower level changes nothing.
		if (paramInt1 == this.unlockedLevels[(paramInt2 - 1)] + (paramInt2 - 1) * 21)
		{
			this.unlockedLevels[(paramInt2 - 1)] += 1;
			saveMaxUnlockedLevel(paramInt2,this.unlockedLevels[(paramInt2 - 1)]);
		}
	}

	/**
	 * This is the live array, so changes made by the caller change this object's state.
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
