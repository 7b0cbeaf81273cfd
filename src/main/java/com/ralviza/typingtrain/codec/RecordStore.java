/*
 * Reads and writes practice results in the database that ConfigDbHelper manages. The database is
 * opened writable once, in the constructor, and kept for the object's life. It stores one
 * resumable PracticeRecord per type and ranked SessionRecord speed results. Saves use REPLACE, so
 * the tables' unique indexes decide which existing row is overwritten.
 */
package com.ralviza.typingtrain.codec;

import android.content.Context;
import android.database.Cursor;
import android.database.sqlite.SQLiteDatabase;

import com.ralviza.typingtrain.user.PracticeRecord;
import com.ralviza.typingtrain.user.SessionRecord;

import java.util.ArrayList;
import java.util.Iterator;

public class RecordStore {

  private ConfigDbHelper helper;
  private SQLiteDatabase db;

  public RecordStore(Context ctx) {
    helper = new ConfigDbHelper(ctx);
    db = helper.getWritableDatabase();
  }

  /**
   * Returns null when no row has that type. The unique index allows at most one row, so only the
   * first row is read.
   */
  public PracticeRecord getRecordByType(int type) {
    PracticeRecord result = null;
    String sql = String.format("SELECT * FROM typerecord where type = %d", type);
    Cursor cursor = db.rawQuery(sql, null);
    if (cursor.moveToNext()) {
      result = new PracticeRecord();
      result.type = cursor.getInt(cursor.getColumnIndex("type"));
      result.time = cursor.getInt(cursor.getColumnIndex("time"));
      result.speed = cursor.getInt(cursor.getColumnIndex("speed"));
      result.allWord = cursor.getInt(cursor.getColumnIndex("allword"));
      result.curWord = cursor.getInt(cursor.getColumnIndex("curword"));
      result.curChapStr = cursor.getString(cursor.getColumnIndex("sCurChapStr"));
      result.curLineNo = cursor.getInt(cursor.getColumnIndex("nCurLineNo"));
      result.curLineStr = cursor.getString(cursor.getColumnIndex("sCurLineStr"));
      result.chapName = cursor.getString(cursor.getColumnIndex("sChapName"));
    }
    cursor.close();

    return result;
  }

  /**
   * Collects results for types 0 through 8, up to ten each, so at most 90 records. They are
   * grouped by ascending type, and each group is ordered by speed with its own ranks.
   */
  public ArrayList getAllTops() {
    ArrayList result = new ArrayList();
    for (int i = 0; i < 9; i++) {
      for (Iterator it = getTopsByType(i).iterator(); it.hasNext(); ) {
        SessionRecord elem = (SessionRecord)it.next();
        result.add(elem);
      }
    }

    return result;
  }

  public void saveTop(SessionRecord record) {
    Integer speed = record.speed;
    Integer type = record.type;
    Integer time = record.time;
    // Because time is unique in top, REPLACE deletes any row with the same time before inserting
    // this one.
    db.execSQL("replace  into top(speed, type, time) VALUES(?,  ?, ?)", new Object[] { speed, type, time });
  }

  public void saveRecord(PracticeRecord record) {
    Integer type = record.type;
    Integer time = record.time;
    Integer speed = record.speed;
    Integer allWord = record.allWord;
    Integer curWord = record.curWord;
    String curChapStr = record.curChapStr;
    Integer curLineNo = record.curLineNo;
    String curLineStr = record.curLineStr;
    String chapName = record.chapName;
    String sql = "replace  into typerecord(type, time, speed , allword, curword, sCurChapStr, nCurLineNo, sCurLineStr, sChapName) VALUES(?, ?, ?, ?, ?, ?, ?, ?, ?)";

    // An existing row with the same type is replaced, so each type keeps only its latest saved
    // state.
    db.execSQL(sql, new Object[] { type, time, speed, allWord, curWord, curChapStr, curLineNo, curLineStr, chapName });
  }

  public ArrayList<SessionRecord> getTopsByType(int type) {
    ArrayList result = new ArrayList();
    int rank = 1;
    // At most ten rows come back, fastest first. rank counts from 1 in that order, so the fastest
    // result gets rank 1.
    String sql = String.format("SELECT * FROM top  where type = %d order by speed desc limit 10", type);
    Cursor cursor = db.rawQuery(sql, null);
    for (;cursor.moveToNext();) {
      SessionRecord record = new SessionRecord();
      record.speed = cursor.getInt(cursor.getColumnIndex("speed"));
      record.type = cursor.getInt(cursor.getColumnIndex("type"));
      record.time = cursor.getInt(cursor.getColumnIndex("time"));
      record.rank = rank;
      result.add(record);

      rank++;
    }

    cursor.close();
    return result;
  }
}
