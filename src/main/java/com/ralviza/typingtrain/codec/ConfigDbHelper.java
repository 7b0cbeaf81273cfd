/*
 * Opens the app's SQLite database at version 1 and creates its tables the first time it is opened.
 * There are three tables: a key/value config table, a typerecord table holding one saved practice
 * state per type, and a top table of speed results.
 */
package com.ralviza.typingtrain.codec;

import android.content.Context;
import android.database.sqlite.SQLiteDatabase;
import android.database.sqlite.SQLiteOpenHelper;

public class ConfigDbHelper
extends SQLiteOpenHelper {
    public ConfigDbHelper(Context context) {
        super(context, "config29.db", null, 1);
    }

    @Override
    public void onCreate(SQLiteDatabase db) {
        db.execSQL("create table IF NOT EXISTS config(config_id INTEGER primary key autoincrement, key   TEXT not null, value TEXT not null);");
        // Makes config keys unique, so a later insert with an existing key conflicts with the
        // stored row.
        db.execSQL("CREATE UNIQUE INDEX IF NOT EXISTS CONFIG_TABLE_INDEX ON config(key)");
        db.execSQL("create table IF NOT EXISTS typerecord(id INTEGER primary key autoincrement, type INTEGER not null,time INTEGER,speed INTEGER,allword INTEGER,curword INTEGER,sCurChapStr TEXT,nCurLineNo INTEGER,sCurLineStr TEXT,sChapName TEXT);");
        db.execSQL("create table IF NOT EXISTS top(top_id INTEGER primary key autoincrement, speed INTEGER not null,type INTEGER not null,time INTEGER not null);");
        // With time unique, two speed results saved with the same time cannot coexist, and a
        // REPLACE overwrites the earlier one.
        db.execSQL("CREATE UNIQUE INDEX IF NOT EXISTS TOP_TABLE_INDEX ON top(time)");
        // With type unique, typerecord keeps at most one row per type, which is what lets
        // saveRecord act as an overwrite.
        db.execSQL("CREATE UNIQUE INDEX IF NOT EXISTS TYPERECORD_TABLE_INDEX ON typerecord(type)");
    }

    @Override
    public void onUpgrade(SQLiteDatabase db, int oldVersion, int newVersion) {
        db.execSQL("ALTER TABLE person ADD COLUMN other STRING");
    }
}
