/*
 * A static front over a WordDatabase and a RecordStore, both created by init. init must run before
 * any query or record call, because both fields start null. It answers lookups for pinyin or for
 * one of three CodeScheme variants, builds per-character CharInfo objects with glyph bitmaps
 * loaded from assets, derives short codes for words and fetches random practice lists. Most
 * dictionary calls catch any exception, recreate the dictionary from MainApp.appContext only if it
 * is null, and return an empty or partly filled result.
 */
package com.ralviza.typingtrain.codec;

import android.content.Context;
import android.content.SharedPreferences;
import android.content.pm.PackageInfo;
import android.content.pm.PackageManager;
import android.content.res.AssetManager;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;

import com.ralviza.typingtrain.MainApp;
import com.ralviza.typingtrain.R;
import com.ralviza.typingtrain.user.PracticeRecord;
import com.ralviza.typingtrain.user.SessionRecord;

import java.io.BufferedReader;
import java.io.IOException;
import java.io.InputStream;
import java.io.InputStreamReader;
import java.util.ArrayList;
import java.util.Iterator;

public class CodeLookup
{
  /**
   * Null until init, so getRecord, saveTop, saveRecord and getTops all need init to have run.
   */
  private static RecordStore recordStore = null;

  /**
   * Created in init, and created again by reinitDictionary when a failed query finds it null.
   */
  private static WordDatabase dictionary = null;

  /**
   * Each of the three flag groups is filled by loadPreferences from keys carrying its own prefix:
   * mini, load or quit.
   */
  private static ButtonState miniFlags = new ButtonState();
  private static ButtonState loadFlags = new ButtonState();
  private static ButtonState quitFlags = new ButtonState();

  /**
   * Set by init. If it is still null, loadAssetBitmap returns null because it catches everything,
   * while readAssetText throws, since it only catches IOException.
   */
  public static Context appContext;
  public static String lastQuery = "";
  /**
   * initFlags sets initialized and then ready copies it, so both become true together during init.
   */
  public static boolean initialized = false;
  public static boolean ready = false;

  /**
   * Returns null when the asset is missing or cannot be decoded. Every exception is swallowed, and
   * decodeStream itself yields null for data it cannot decode.
   */
  public static Bitmap loadAssetBitmap(String path)
  {
    Bitmap result = null;
    try
    {
      AssetManager asset = appContext.getAssets();
      InputStream ims = asset.open(path);
      result = BitmapFactory.decodeStream(ims);
      ims.close();
    }
    catch (Exception e)
    {
    }
    return result;
  }

  public static PracticeRecord getRecord(int type) {
    return recordStore.getRecordByType(type);
  }

  /**
   * Keeps the first code of maximal length, so ties go to the earlier entry. An empty list gives
   * the empty string. For example ["a", "abcd", "wxyz"] gives "abcd".
   */
  private static String longestString(ArrayList codes) {
    String result = "";
    for (Iterator it = codes.iterator(); it.hasNext(); ) { String code = (String)it.next();
      if (code.length() > result.length())
        result = code;
    }
    return result;
  }

  /**
   * Puts the joiner only between elements, so ["a","b","c"] with "-" gives "a-b-c" and an empty
   * list gives "". Elements must be Strings or the cast throws.
   */
  public static String joinWith(ArrayList list, String joiner) {
    String result = "";
    for (int i = 0; i < list.size(); i++)
    {
      if (i > 0)
        result = result + joiner;
      result = result + (String)list.get(i);
    }
    return result;
  }

  // Loads one image per space-separated radical of the code from the scheme's asset folder.
  public static ArrayList splitToGlyphs(String code, CodeScheme scheme) {
    ArrayList result = new ArrayList();
    int separator = code.indexOf(' ');

    // separator always holds the index of the next space in remain. The loop ends after the token
    // that has no space after it, so "ab cd" tries ab.png and then cd.png.
    for (String remain = code; remain != null; )
    {
      String item;
      if (separator != -1) {
        item = remain.substring(0, separator);
      } else {
        item = remain;
      }
      // A scheme matching none of the three, such as null, leaves dir empty, so the image is
      // looked up at the asset root.
      String dir = "";
      if (scheme == CodeScheme.COMP_WB86) {
        dir = "v86/";
      } else if (scheme == CodeScheme.COMP_WB98) {
        dir = "v98/";
      } else if (scheme == CodeScheme.COMP_XSJ) {
        dir = "v06/";
      }
      Bitmap piece = loadAssetBitmap(dir + item + ".png");
      // Tokens with no loadable image are skipped, so the list can be shorter than the number of
      // tokens.
      if (piece != null)
        result.add(piece);
      if (separator == -1) break;
      remain = remain.substring(separator + 1);
      separator = remain.indexOf(' ');
    }

    return result;
  }

  /**
   * Only the first non-empty code is split and the rest are ignored. A list that is empty or holds
   * only empty codes yields an empty list.
   */
  public static ArrayList loadFirstGlyphs(ArrayList codes, CodeScheme scheme) {
    ArrayList result = new ArrayList();
    for (Iterator it = codes.iterator(); it.hasNext(); ) { String code = (String)it.next();
      if (code.length() <= 0)
        continue;
      result = splitToGlyphs(code, scheme);
      break;
    }
    return result;
  }

  /**
   * markInitialized must come first, because syncReady only copies initialized. Swapping the two
   * calls would leave ready false.
   */
  public static void initFlags()
  {
    markInitialized();
    syncReady();
  }

  /**
   * appContext is assigned first because loadPreferences opens shared preferences through it.
   */
  public static void init(Context ctx)
  {
    appContext = ctx;
    recordStore = new RecordStore(ctx);
    dictionary = new WordDatabase(ctx);
    initFlags();
    loadPreferences();
  }

  /**
   * Missing keys read as false, so a fresh install has every flag off.
   */
  private static void readFlags(SharedPreferences pref, ButtonState state, String prefix)
  {
    String activeKey = prefix + "active";
    String hideKey = prefix + "hide";
    state.active = pref.getBoolean(activeKey, false);
    state.hidden = pref.getBoolean(hideKey, false);
  }

  public static void saveTop(SessionRecord record)
  {
    recordStore.saveTop(record);
  }

  public static void saveRecord(PracticeRecord record) {
    recordStore.saveRecord(record);
  }

  /**
   * True if a code at least three characters long appears in both lists. Shorter matches are
   * ignored, and a null list gives false. For example ["abc"] and ["ab","abc"] give true, while
   * ["ab"] and ["ab"] give false.
   */
  public static boolean containsAny(ArrayList codes86, ArrayList codes98) {
    boolean result = false;
    if ((codes86 == null) || (codes98 == null)) {
      return result;
    }
    for (String c86 : (ArrayList<String>) codes86) {
      for (String c98 : (ArrayList<String>) codes98) {
        if ((c98.length() < 3) || (!c98.equals(c86))) continue;
        result = true;
        return result;
      }
    }

    return result;
  }

  public static ArrayList queryCodes(String queryString) {
    ArrayList result;
    try {
      result = dictionary.listPinyinCodes(queryString);
    }
    catch (Exception e) {
      // The dictionary is rebuilt only when it was null, and this call still returns an empty
      // list. Only later calls see the new instance.
      if (dictionary == null) {
        reinitDictionary(MainApp.appContext);
      }
      result = new ArrayList();
    }

    return result;
  }

  public static ArrayList queryGlyphs(String queryString, CodeScheme scheme) {
    ArrayList result = new ArrayList();
    try {
      if (scheme == CodeScheme.COMP_WB86) {
        result = loadFirstGlyphs(dictionary.listWb86Chars(queryString), scheme);
      }
      else if (scheme == CodeScheme.COMP_WB98) {
        result = loadFirstGlyphs(dictionary.listWb98Chars(queryString), scheme);
        // For WB98, when no WB98 glyph image loads, the WB86 glyphs are used instead. This happens
        // only if the WB86 and WB98 code lists share a code of three or more characters.
        if (result.size() == 0) {
          ArrayList wb86Chars = dictionary.listWb86Chars(queryString);
          if (containsAny(dictionary.listWb86Codes(queryString), dictionary.listWb98Codes(queryString)))
          {
            result = loadFirstGlyphs(wb86Chars, CodeScheme.COMP_WB86);
          }
        }

      }
      else
      {
        // Any scheme other than the two WB ones, including COMP_XSJ, reads the Xsj glyph list.
        result = loadFirstGlyphs(dictionary.listWbXsjChars(queryString), scheme);
      }
    } catch (Exception e) {
      // The result is whatever was assigned before the failure, which is the initial empty list
      // unless an earlier step had already set it.
      if (dictionary == null) {
        reinitDictionary(MainApp.appContext);
      }
    }

    return result;
  }

  public static void reinitDictionary(Context context)
  {
    dictionary = new WordDatabase(context);
  }

  public static boolean isInitialized() {
    return initialized;
  }

  /**
   * text is always set. If a lookup throws, the fields filled so far are kept and the rest stay at
   * their defaults: an empty code list, a null preview and null images.
   */
  public static CharInfo buildCharInfo(String ch, CodeScheme scheme) {
    CharInfo result = new CharInfo();
    result.text = ch;
    try {
      ArrayList glyphs;
      if (scheme == CodeScheme.COMP_WB86) {
        result.codes = dictionary.listWb86Codes(ch);
        glyphs = dictionary.listWb86Chars(ch);
      }
      else if (scheme == CodeScheme.COMP_WB98) {
        result.codes = dictionary.listWb98Codes(ch);
        glyphs = dictionary.listWb98Chars(ch);
      }
      else {
        result.codes = dictionary.listWbXsjCodes(ch);
        glyphs = dictionary.listWbXsjChars(ch);
      }

      result.images = loadFirstGlyphs(glyphs, scheme);

      // The preview is decoded only when the database holds an image blob for the character.
      // Otherwise preview stays null.
      byte[] rawBlob = dictionary.getSplitBlob(ch);
      if (rawBlob != null)
        result.preview = BitmapFactory.decodeByteArray(rawBlob, 0, rawBlob.length);
    }
    catch (Exception e) {
      if (dictionary == null) {
        reinitDictionary(MainApp.appContext);
      }
    }

    return result;
  }

  public static String getVersionName(Context context) {
    String result = null;
    try {
      PackageInfo packageInfo = context.getPackageManager().getPackageInfo(context.getPackageName(), 0);
      result = packageInfo.versionName;
    } catch (PackageManager.NameNotFoundException e) {
      e.printStackTrace();
      // Falls back to a string resource when the package name cannot be resolved.
      result = context.getString(R.string.version_unknown);
    }
    return result;
  }

  public static ArrayList getTops() {
    return recordStore.getAllTops();
  }

  public static ArrayList lookupCodes(String input) {
    return queryCodes(input);
  }

  /**
   * Any scheme other than the two WB ones reads Xsj codes. On failure an empty list is returned.
   */
  public static ArrayList queryCodesByMode(String input, CodeScheme scheme) {
    ArrayList words;
    try {
      if (scheme == CodeScheme.COMP_WB86)
        words = dictionary.listWb86Codes(input);
      else if (scheme == CodeScheme.COMP_WB98)
        words = dictionary.listWb98Codes(input);
      else
        words = dictionary.listWbXsjCodes(input);
    }
    catch (Exception e) {
      if (dictionary == null) {
        reinitDictionary(MainApp.appContext);
      }
      words = new ArrayList();
    }

    return words;
  }

  public static ArrayList getWordList() {
    ArrayList words;
    try {
      words = dictionary.randomEnSingles();
    } catch (Exception e) {
      if (dictionary == null) {
        reinitDictionary(MainApp.appContext);
      }
      words = new ArrayList();
    }

    return words;
  }

  /**
   * queryWb86, queryWb98 and queryXsj differ only in the scheme they pass to splitCharInfos.
   */
  public static ArrayList queryWb86(String input) {
    return splitCharInfos(input, CodeScheme.COMP_WB86);
  }

  public static ArrayList randomEnWords() {
    ArrayList result;
    try {
      result = dictionary.randomEnWords();
    }
    catch (Exception e) {
      if (dictionary == null) {
        reinitDictionary(MainApp.appContext);
      }
      result = new ArrayList();
    }

    return result;
  }

  public static ArrayList queryWb98(String input) {
    return splitCharInfos(input, CodeScheme.COMP_WB98);
  }

  // Builds a word's short code from the longest codes of its first, second, third and last characters.
  public static ArrayList buildAbbreviation(String word, CodeScheme scheme) {
    ArrayList result;
    int len = word.length();
    // A single character, or the empty string, gets the scheme's full code list unchanged.
    if (len <= 1) {
      result = queryCodesByMode(word, scheme);
    } else {
      result = new ArrayList();
      String first = word.substring(0, 1);
      String second = word.substring(1, 2);
      String code1 = longestString(queryCodesByMode(first, scheme));
      String code2 = longestString(queryCodesByMode(second, scheme));
      // Every character that contributes needs a code of at least two letters, otherwise an empty
      // list is returned. For two or more characters the result holds at most one code.
      if ((code1.length() < 2) || (code2.length() < 2))
        return result;

      if (len == 2) {
        // Two characters take two letters from each code: "abcd" and "efgh" give "abef".
        result.add(code1.substring(0, 2) + code2.substring(0, 2));
      } else {
        String third = word.substring(2, 3);
        String code3 = longestString(queryCodesByMode(third, scheme));
        if (code3.length() < 2)
          return result;

        if (len == 3) {
          // Three characters take one letter from each of the first two codes and two from the
          // third: "abcd", "efgh" and "ijkl" give "aeij".
          result.add(code1.substring(0, 1) + code2.substring(0, 1) + code3.substring(0, 2));
        } else {
          String last = word.substring(len - 1);
          String lastCode = longestString(queryCodesByMode(last, scheme));
          // Four or more characters take the first letter of the first three codes and of the last
          // one. Characters between the third and the last are skipped, so "abcd", "efgh", "ijkl"
          // and "mnop" give "aeim".
          if ((lastCode.length() >= 2) && (len >= 4)) {
            result.add(code1.substring(0, 1) + code2.substring(0, 1) + code3.substring(0, 1) + lastCode.subSequence(0, 1));
          }
        }
      }
    }

    return result;
  }

  public static ArrayList listWbJm1() {
    ArrayList result;
    try {
      result = dictionary.listWbJm1();
    }
    catch (Exception e) {
      if (dictionary == null) {
        reinitDictionary(MainApp.appContext);
      }
      result = new ArrayList();
    }

    return result;
  }

  public static ArrayList queryXsj(String input) {
    return splitCharInfos(input, CodeScheme.COMP_XSJ);
  }

  /**
   * Looks up each UTF-16 unit of the word separately, in order. An empty word gives an empty list.
   */
  public static ArrayList splitCharInfos(String word, CodeScheme scheme) {
    ArrayList result = new ArrayList();
    int len = word.length();
    for (int i = 0; i < len; i++)
    {
      CharInfo info = buildCharInfo(word.substring(i, i + 1), scheme);
      result.add(info);
    }

    return result;
  }

  public static ArrayList listWbJm2() {
    ArrayList result;
    try {
      result = dictionary.listWbJm2();
    } catch (Exception e) {
      if (dictionary == null) {
        reinitDictionary(MainApp.appContext);
      }
      result = new ArrayList();
    }

    return result;
  }

  /**
   * queryWb86Codes, queryWb98Codes and queryXsjCodes wrap buildAbbreviation with a fixed scheme
   * and turn any exception into an empty list.
   */
  public static ArrayList queryWb86Codes(String word) {
    ArrayList codes;
    try {
      codes = buildAbbreviation(word, CodeScheme.COMP_WB86);
    } catch (Exception e) {
      if (dictionary == null) {
        reinitDictionary(MainApp.appContext);
      }
      codes = new ArrayList();
    }
    return codes;
  }

  public static ArrayList randomWbJm3()
  {
    ArrayList result;
    try
    {
      result = dictionary.randomWbJm3();
    } catch (Exception e) {
      if (dictionary == null) {
        reinitDictionary(MainApp.appContext);
      }
      result = new ArrayList();
    }
    return result;
  }

  public static ArrayList queryWb98Codes(String word) {
    ArrayList result;
    try {
      result = buildAbbreviation(word, CodeScheme.COMP_WB98);
    } catch (Exception e) {
      if (dictionary == null) {
        reinitDictionary(MainApp.appContext);
      }
      result = new ArrayList();
    }

    return result;
  }

  public static ArrayList randomCnSingles() {
    ArrayList chars;
    try {
      chars = dictionary.randomCnSingles();
    } catch (Exception e) {
      if (dictionary == null) {
        reinitDictionary(MainApp.appContext);
      }
      chars = new ArrayList();
    }
    return chars;
  }

  public static ArrayList queryXsjCodes(String word) {
    ArrayList codes;
    try {
      codes = buildAbbreviation(word, CodeScheme.COMP_XSJ);
    } catch (Exception e) {
      if (dictionary == null) {
        reinitDictionary(MainApp.appContext);
      }
      codes = new ArrayList();
    }
    return codes;
  }

  public static ArrayList randomCnWords() {
    ArrayList result;
    try {
      result = dictionary.randomCnWords();
    }
    catch (Exception e) {
      if (dictionary == null) {
        reinitDictionary(MainApp.appContext);
      }
      result = new ArrayList();
    }
    return result;
  }

  public static String readAssetText(String path)
  {
    String content = "";
    try {
      InputStream in = appContext.getAssets().open(path);
      InputStreamReader reader = new InputStreamReader(in);
      BufferedReader bufReader = new BufferedReader(reader);
      String line = "";
      // Lines are concatenated with no separator, so a file with lines "ab" and "cd" gives "abcd".
      // On an IOException the text read so far is returned.
      for (;;) { line = bufReader.readLine();

        if (line == null) break;
        content = content + line;
      }
      bufReader.close();
    } catch (IOException e) {
      e.printStackTrace();
    }
    return content;
  }

  private static void loadPreferences() {
    // All three flag groups come from the same private preferences file, usr.config.
    SharedPreferences pref = appContext.getSharedPreferences("usr.config", Context.MODE_PRIVATE);
    readFlags(pref, miniFlags, "mini");
    readFlags(pref, loadFlags, "load");
    readFlags(pref, quitFlags, "quit");
  }

  private static void markInitialized() {
    initialized = true;
  }

  private static void syncReady()
  {
    // ready takes the value initialized has at this moment. Nothing shown updates it later.
    ready = initialized;
  }
}
