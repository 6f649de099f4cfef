/*
 * SQLiteOpenHelper for the constructionCityDB file at schema version 5. A new file gets both
 * tables seeded by onCreate, and onUpgrade runs instead for an older file. onUpgrade adds the
 * missing world rows by calling back into the owning LevelDatabase.
 */
package com.velveria.constructioncity.game;

import android.content.ContentValues;
import android.content.Context;
import android.database.sqlite.SQLiteDatabase;
import android.database.sqlite.SQLiteOpenHelper;

class LevelDatabaseHelper extends SQLiteOpenHelper 
{
		final LevelDatabase levelDatabase;

		LevelDatabaseHelper(LevelDatabase levelDatabase, Context context)
		{
			super(context, "constructionCityDB", null, 5);
			this.levelDatabase = levelDatabase;
		}

		@Override
		public void onCreate(SQLiteDatabase database)
		{
		    database.execSQL("CREATE TABLE IF NOT EXISTS levels (worldID INTEGER PRIMARY KEY, maxUnlockedLevel INTEGER)");
			database.execSQL("CREATE TABLE IF NOT EXISTS editorLevels (levelID INTEGER PRIMARY KEY, editorLevelWorldID INTEGER, editorLevelName TEXT, levelShared INTEGER)");
			
			final ContentValues worldValues = new ContentValues();
			int i = 1;
			// Seeds worlds 1 to 9, each with level 1 unlocked. The single ContentValues is reused,
			// and each put replaces the earlier key, so every insert sends the current i.
			while ( i <= 9)
			{
				worldValues.put("worldID", i);
				worldValues.put("maxUnlockedLevel", 1);
				database.insert("levels", null, worldValues);
				i++;				
			}	
			
			// Creates six empty slots with world 0, an empty name and shared 0, matching the six
			// entries of LevelDatabase's editorLevels.
			final ContentValues slotValues = new ContentValues();
			for (int j = 1; j <= 6; j++)
			{	
				slotValues.put("levelID", j);
				slotValues.put("editorLevelWorldID", 0);
				slotValues.put("editorLevelName", "");
				slotValues.put("levelShared", 0);
				database.insert("editorLevels", null, slotValues);
			}
			
		}

		@Override
		public void onDowngrade(SQLiteDatabase database, int oldVersion, int newVersion)
		{
		}

		@Override
		public void onUpgrade(SQLiteDatabase database, int oldVersion, int newVersion)
		{
			// Each call checks oldVersion itself, so all four always run in order; upgrading from
			// version 3 adds worlds 8 and 9.
			levelDatabase.insertWorld6(database, oldVersion, newVersion);
			levelDatabase.insertWorld7(database, oldVersion, newVersion);
			levelDatabase.insertWorld8(database, oldVersion, newVersion);
			levelDatabase.insertWorld9(database, oldVersion, newVersion);
		}
	}
