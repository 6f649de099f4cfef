package com.velveria.constructioncity.game;

import android.content.ContentValues;
import android.content.Context;
import android.database.sqlite.SQLiteDatabase;
import android.database.sqlite.SQLiteOpenHelper;

/**
 * Opens "constructionCityDB" at version 5 and delegates upgrades to the insertWorld steps of
 * LevelDatabase.
 */
class LevelDatabaseHelper extends SQLiteOpenHelper 
{
		final LevelDatabase levelDatabase;

		LevelDatabaseHelper(LevelDatabase paramDatabaseHelper, Context paramContext)
		{
			// Version 5 must stay above the highest threshold, which is oldVersion <= 4 in
			// insertWorld9. Raising it needs a matching upgrade step.
			super(paramContext, "constructionCityDB", null, 5);
			this.levelDatabase = paramDatabaseHelper;
		}

		@Override
		public void onCreate(SQLiteDatabase database)
		{
		    database.execSQL("CREATE TABLE IF NOT EXISTS levels (worldID INTEGER PRIMARY KEY, maxUnlockedLevel INTEGER)");
			database.execSQL("CREATE TABLE IF NOT EXISTS editorLevels (levelID INTEGER PRIMARY KEY, editorLevelWorldID INTEGER, editorLevelName TEXT, levelShared INTEGER)");
			
			// A fresh database gets all nine worlds with level 1 unlocked, so onUpgrade never runs
			// for it. The reused ContentValues is overwritten key by key on each pass.
			final ContentValues localContentValues1 = new ContentValues();
			int i = 1;
			while ( i <= 9)
			{
				localContentValues1.put("worldID", Integer.valueOf(i));
				localContentValues1.put("maxUnlockedLevel", Integer.valueOf(1));
				database.insert("levels", null, localContentValues1);
				i++;				
			}	
			
			// Six editor slots with world 0, an empty name and a shared value of 0.
			final ContentValues localContentValues2 = new ContentValues();
			for (int j = 1; j <= 6; j++)
			{	
				localContentValues2.put("levelID", Integer.valueOf(j));
				localContentValues2.put("editorLevelWorldID", Integer.valueOf(0));
				localContentValues2.put("editorLevelName", "");
				localContentValues2.put("levelShared", Integer.valueOf(0));
				database.insert("editorLevels", null, localContentValues2);
			}
			
		}

		/**
		 * Left empty so that opening with a lower version does not throw the default
		 * SQLiteException.
		 */
		@Override
		public void onDowngrade(SQLiteDatabase paramSQLiteDatabase, int paramInt1, int paramInt2)
		{
		}

		@Override
		public void onUpgrade(SQLiteDatabase database, int oldVersion, int newVersion)
		{
			// All four steps run on every upgrade. Each one checks oldVersion itself.
			levelDatabase.insertWorld6(database, oldVersion, newVersion);
			levelDatabase.insertWorld7(database, oldVersion, newVersion);
			levelDatabase.insertWorld8(database, oldVersion, newVersion);
			levelDatabase.insertWorld9(database, oldVersion, newVersion);
		}
	}
