/*
 * Opens a bundled SQLite word database and serves typing-practice text and input codes from it.
 * The constructor copies the raw resource into the app database directory when the file is
 * missing, tries external storage if that copy or open fails, then caches the highest mpos of the
 * paged tables. The random* methods turn that cached maximum into a start offset and read one page
 * of mdata ordered by mpos. The list*Codes and list*Chars methods match their argument against the
 * mdata column and collect mcode or mfc values. The list helpers close their cursors, while the
 * public query* methods leave closing to the caller.
 */
package com.ralviza.typingtrain.codec;

import android.content.Context;
import android.database.Cursor;
import android.database.sqlite.SQLiteDatabase;
import android.database.sqlite.SQLiteException;
import android.os.Environment;

import com.ralviza.typingtrain.R;

import java.io.File;
import java.io.FileOutputStream;
import java.io.InputStream;
import java.util.ArrayList;
import java.util.Random;

/**
 * 文词素材数据库
 * 
 */
public class WordDatabase
{
  /**
   * Directory path with a trailing slash; static, so all instances share the value set by the
   * latest constructor.
   */
  private static String dbPath;

  private final String dbFileName = "typing28.data";

  private Context context = null;

  private SQLiteDatabase database = null;

  private final String enSingleTable = "en_single";

  private final String enWordTable = "en_word";

  private final String enChapterTable = "en_chapter";

  private final String cnSingleTable = "cn_single";

  private final String cnWordTable = "cn_word";

  private final String cnChapterTable = "cn_chapter";

  private final String wb86Table = "wb_86";

  private final String wb98Table = "wb_98";

  private final String wbXsjTable = "wb_xsj";

  private final String pinyinTable = "pinyin";

  private final String wbJm1Table = "wb_jm1";

  private final String wbJm2Table = "wb_jm2";

  private final String wbJm3Table = "wb_jm3";

  private final String wb86GenTable = "wb86gen";

  private final String wb98GenTable = "wb98gen";

  private final String wbXsjGenTable = "wbXsjgen";

  private final String splitTable = "split";

  /**
   * Highest mpos of each paged table, filled once by loadMaxPositions; they stay 0 if no database
   * opened.
   */
  private int enSingleMaxPos = 0;

  private int enWordMaxPos = 0;

  private int cnSingleMaxPos = 0;

  private int cnWordMaxPos = 0;

  private int wbJm1MaxPos = 0;

  private int wbJm2MaxPos = 0;

  private int wbJm3MaxPos = 0;

  /**
   * Rows per random page, and the margin randomOffset keeps from the end of a table.
   */
  private int pageSize = 50;

  private final String externalDir = Environment.getExternalStorageDirectory()
      .getAbsolutePath();

  public WordDatabase(Context context_)
  {
    context = context_;
    dbPath = context.getDatabasePath(dbFileName).getParent() + "/";
    // The open must come first: loadMaxPositions skips its queries while database is null.
    openDatabase();
    loadMaxPositions();
  }

  private int randomOffset(int maxPos)
  {
    Random ran = new Random();
    // maxPos must be positive: Random.nextInt throws IllegalArgumentException for 0, the value an
    // empty table or unopened database leaves.
    int s = ran.nextInt(maxPos);
    // Keeps a full page in range. With maxPos 1000, a draw of 980 is moved to between 901 and 950.
    // With maxPos 30 the shifted value is negative and is clamped to 0.
    if ((s + pageSize) > maxPos)
    {
      s = maxPos - pageSize - ran.nextInt(pageSize);
      if (s < 0)
      {
        s = 0;
      }
    }
    return s;
  }

  /**
   * Linear String.equals scan that keeps queryMcodes' result free of duplicates.
   */
  private boolean containsString(ArrayList<String> arrayList_, String str_)
  {
    for (String str : arrayList_)
    {
      if (str.equals(str_))
      {
        return true;
      }

    }
    return false;
  }

  /**
   * Collects the distinct mcode values of the rows whose mdata equals the given text, in cursor
   * order.
   */
  private ArrayList<String> queryMcodes(String tableName_, String mfc_)
  {
    ArrayList<String> mcodes = new ArrayList<String>();
    Cursor cursor = queryByData(tableName_, mfc_);
    while (cursor.moveToNext())
    {
      String mcode = cursor.getString(cursor.getColumnIndex("mcode"));
      if (!containsString(mcodes, mcode))
      {
        mcodes.add(mcode);
      }
    }
    cursor.close();
    return mcodes;
  }

  /**
   * Collects the mfc values of the rows whose mdata equals the given code, skipping null and empty
   * ones but keeping duplicates.
   */
  private ArrayList<String> queryMfcs(String tableName_, String mcode_)
  {
    ArrayList<String> mfcs = new ArrayList<String>();
    Cursor cursor = queryByData(tableName_, mcode_);
    while (cursor.moveToNext())
    {
      String mfc = cursor.getString(cursor.getColumnIndex("mfc"));
      if (mfc != null && !"".equals(mfc))
      {
        mfcs.add(mfc);
      }
    }
    cursor.close();
    return mfcs;
  }

  private void loadMaxPositions()
  {
    if (database != null)
    {
      enSingleMaxPos = getMaxPos(enSingleTable);
      enWordMaxPos = getMaxPos(enWordTable);
      cnSingleMaxPos = getMaxPos(cnSingleTable);
      cnWordMaxPos = getMaxPos(cnWordTable);
      wbJm1MaxPos = getMaxPos(wbJm1Table);
      wbJm2MaxPos = getMaxPos(wbJm2Table);
      wbJm3MaxPos = getMaxPos(wbJm3Table);

    }
  }

  /**
   * A copy that failed part way is closed and removed, so it is not opened as the database.
   */
  private void discardCopy(InputStream inputStream, FileOutputStream fileOutputStream, String fullPath)
  {
    try
    {
      inputStream.close();
      if (fileOutputStream != null)
      {
        fileOutputStream.close();
      }
    }
    catch (Exception closeError)
    {
    }
    // Close errors are ignored above so the partial file still gets deleted.
    new File(fullPath).delete();
  }

  private boolean openExternalDb()
  {
    boolean success = false;
    String fullPath = externalDir + "/" + dbFileName;

    File dir = new File(externalDir);
    if (!dir.exists())
    {
      dir.mkdir();
    }
    // An existing file is reused unchanged; the raw resource is copied only when no file is there.
    if (!new File(fullPath).exists())
    {
      InputStream inputStream = context.getResources().openRawResource(
          R.raw.typing28);
      FileOutputStream fileOutputStream = null;
      try
      {
        fileOutputStream = new FileOutputStream(fullPath);
        byte[] buffer = new byte[1024];
        int count = 0;
        // read returns -1 at end of stream, ending the loop, and each pass writes only the bytes
        // just read.
        while ((count = inputStream.read(buffer)) > 0)
        {
          fileOutputStream.write(buffer, 0, count);
        }
        fileOutputStream.close();
        inputStream.close();
      }
      catch (Exception e)
      {
        // A failed copy is deleted and reported as failure, so a truncated file is not opened on a
        // later run.
        discardCopy(inputStream, fileOutputStream, fullPath);
        return false;
      }
    }
    database = SQLiteDatabase.openOrCreateDatabase(fullPath, null);
    if (database != null)
    {
      success = true;
    }
    return success;
  }

  private boolean openInternalDb()
  {
    boolean success = false;
    String fullPath = dbPath + dbFileName;

    File dir = new File(dbPath);
    if (!dir.exists())
    {
      dir.mkdir();
    }
    if (!new File(fullPath).exists())
    {
      InputStream inputStream = context.getResources().openRawResource(
          R.raw.typing28);
      FileOutputStream fileOutputStream = null;
      try
      {
        fileOutputStream = new FileOutputStream(fullPath);
        byte[] buffer = new byte[1024];
        int count = 0;
        while ((count = inputStream.read(buffer)) > 0)
        {
          fileOutputStream.write(buffer, 0, count);
        }
        fileOutputStream.close();
        inputStream.close();
      }
      catch (Exception e)
      {
        discardCopy(inputStream, fileOutputStream, fullPath);
        return false;
      }
    }
    try
    {
      database = SQLiteDatabase.openOrCreateDatabase(fullPath, null);
    }
    catch (SQLiteException e)
    {
      // Left null, so openDatabase tries external storage.
    }
    if (database != null)
    {
      success = true;
    }
    return success;
  }

  private void openDatabase()
  {
    boolean success = openInternalDb();
    if (!success)
    {
      // External storage is tried only when the internal copy or open fails; if both fail,
      // database stays null.
      success = openExternalDb();
    }
  }

  /**
   * 根据表名获取最大位置（总数）
   */
  public int getMaxPos(String tableName_)
  {
    String sql = String
        .format("SELECT * FROM %s order  by mpos desc", tableName_);
    // Sorting by mpos descending puts the highest value on the first row; the loop returns there,
    // and an empty table gives 0.
    Cursor cursor = database.rawQuery(sql, null);
    while (cursor.moveToNext())
    {
      int maxPos = cursor.getInt(cursor.getColumnIndex("mpos"));
      cursor.close();
      return maxPos;
    }
    cursor.close();
    return 0;
  }

  /**
   * 从指定表中查询分页数据
   * 
   * @return 通过 cursor.getString(cursor.getColumnIndex("mdata")); 得到数据
   */
  public Cursor queryPage(String tableName_, int start, int pageSize)
  {
    // start is exclusive: with consecutive mpos values, start 950 and limit 50 give mpos 951 to
    // 1000. The pageSize parameter shadows the field, and the caller must close the cursor.
    String sql = String.format(
        "SELECT mdata FROM %s where mpos > '%d' order  by mpos asc limit %d",
        tableName_, start, pageSize);
    Cursor cursor = database.rawQuery(sql, null);
    return cursor;
  }

  /**
   * 根据字段查询数据
   */
  public Cursor queryByData(String tableName_, String mfc_)
  {
    // The table name is formatted into the SQL, while the looked-up text is bound as a ? argument.
    String sql = String.format("SELECT * FROM %s where mdata = ?",
        tableName_);
    Cursor cursor = database.rawQuery(sql, new String[] { mfc_ });
    return cursor;
  }

  /**
   * 从 en_single 表随机返回一页数据
   */
  public ArrayList<String> randomEnSingles()
  {
    int s = randomOffset(enSingleMaxPos);
    return listPage(enSingleTable, s, pageSize);
  }

  /**
   * 根据表名查询
   */
  public Cursor queryAllData(String tableName_)
  {
    String sql = String.format("SELECT mdata FROM %s", tableName_);
    Cursor cursor = database.rawQuery(sql, null);
    return cursor;
  }

  /**
   * 根据项名查询
   */
  public Cursor queryByName(String tableName_, String name_)
  {
    String sql = String.format("SELECT * FROM %s where name = ?",
        tableName_);
    Cursor cursor = database.rawQuery(sql, new String[] { name_ });
    return cursor;
  }

  public ArrayList<String> randomEnWords()
  {
    int s = randomOffset(enWordMaxPos);
    return listPage(enWordTable, s, pageSize);
  }

  public ArrayList<String> listPage(String tableName_, int start, int pageSize)
  {
    ArrayList<String> datas = new ArrayList<String>();
    // Near the end of a table fewer than pageSize items come back.
    Cursor cursor = queryPage(tableName_, start, pageSize);
    while (cursor.moveToNext())
    {
      datas.add(cursor.getString(cursor.getColumnIndex("mdata")));
    }
    cursor.close();
    return datas;
  }

  public ArrayList<String> randomCnSingles()
  {
    int s = randomOffset(cnSingleMaxPos);
    return listPage(cnSingleTable, s, pageSize);
  }

  public ArrayList<String> listAllData(String tableName_)
  {
    ArrayList<String> datas = new ArrayList<String>();
    Cursor cursor = queryAllData(tableName_);
    while (cursor.moveToNext())
    {
      datas.add(cursor.getString(cursor.getColumnIndex("mdata")));
    }
    cursor.close();
    return datas;
  }

  /**
   * 列出 wb_jm1 表的全部数据
   */
  public ArrayList<String> listWbJm1()
  {
    return listAllData(wbJm1Table);
  }

  /**
   * 从86五笔中查找编码
   * 
   * @param mfc_
   *          查找的字
   * @return 编码列表
   */
  public ArrayList<String> listWb86Codes(String mfc_)
  {
    return queryMcodes(wb86Table, mfc_);
  }

  public ArrayList<String> listWbJm2()
  {
    return listAllData(wbJm2Table);
  }

  public ArrayList<String> listPinyinCodes(String mfc_)
  {
    return queryMcodes(pinyinTable, mfc_);
  }

  public ArrayList<String> randomWbJm3()
  {
    int startPos = randomOffset(wbJm3MaxPos);
    return listPage(wbJm3Table, startPos, pageSize);
  }

  public ArrayList<String> listWb98Codes(String mfc_)
  {
    return queryMcodes(wb98Table, mfc_);
  }

  public ArrayList<String> randomCnWords()
  {
    return listPage(cnWordTable, randomOffset(cnWordMaxPos), pageSize);
  }

  public ArrayList<String> listWbXsjCodes(String mfc_)
  {
    return queryMcodes(wbXsjTable, mfc_);
  }

  /**
   * 根据名称获取分解二进制码
   */
  public byte[] getSplitBlob(String name)
  {
    byte[] data = null;
    Cursor cursor = queryByName(splitTable, name);
    // If several rows share the name, the last row's blob is kept; no match returns null.
    while (cursor.moveToNext())
    {
      data = cursor.getBlob(cursor.getColumnIndex("mdata"));
    }
    cursor.close();
    return data;
  }

  /**
   * 得到86五笔编码对应的字
   */
  public ArrayList<String> listWb86Chars(String code)
  {
    // Passes the code to the same mdata lookup that listWb86Codes uses for characters, and reads
    // mfc instead of mcode.
    return queryMfcs(wb86Table, code);
  }

  public ArrayList<String> listWb98Chars(String code)
  {
    return queryMfcs(wb98Table, code);
  }

  public ArrayList<String> listWbXsjChars(String code)
  {
    return queryMfcs(wbXsjTable, code);
  }
}
