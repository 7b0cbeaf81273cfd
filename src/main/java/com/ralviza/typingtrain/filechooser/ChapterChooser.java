/*
 * Lets the user pick a chapter from a book stored in the app assets, and keeps the result in
 * static fields read through getSelectedChapter and getCurrentBook. A caller first sets the book
 * name and loads its ini config; the grid then lists each asset file of that book whose name has a
 * dot, under the name the config gives its prefix. Picking a file enables the buttons. Confirm
 * reads that asset into selectedChapter and finishes with RESULT_OK. The system-chapter button
 * opens SysChapter and, if that returns RESULT_OK, copies its chapter and finishes the same way.
 * The back key finishes with RESULT_CANCELED.
 */
package com.ralviza.typingtrain.filechooser;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.graphics.Color;
import android.os.Bundle;
import android.view.KeyEvent;
import android.view.View;
import android.view.Window;
import android.widget.AdapterView;
import android.widget.GridView;

import com.ralviza.typingtrain.R;
import com.ralviza.typingtrain.codec.CodeLookup;
import com.ralviza.typingtrain.codec.IniConfig;
import com.ralviza.typingtrain.typing.SysChapter;

import java.io.IOException;
import java.util.ArrayList;

public class ChapterChooser extends Activity {
	/**
	 * Display name of the chosen book, set by readCurrentBook from the config or by
	 * ChapterItemClickListener when a file cell is tapped.
	 */
	static String currentBook;
	/**
	 * 系统文章书名
	 */
	private static String bookName;
	
	/**
	 * 系统章节配置文件
	 */
	private static IniConfig bookConfig;
	
	private static Context appContext;
	
	public static String getBookName() {
		return bookName;
	}
	
	public static void loadBookConfig(Context ctx) {
		try {
			// The file name is built from the book name, so setBookName must run first; for "en"
			// this opens "booken.ini". On IOException the stack trace is printed and bookConfig
			// keeps its previous value, which is null if no load has succeeded.
			bookConfig = new IniConfig(ctx, "book" + bookName + ".ini");
		} catch (IOException e) {
			e.printStackTrace();
		}
	}

	/**
	 * 系统文章书名
	 */
	public static void setBookName(String book) {
		bookName = book;
	}

	/**
	 * 选中章节的文本
	 */
	private static String selectedChapter;
	
	private GridView chapterGrid;
	
	private ArrayList chapters;
	
	ChapterAdapter adapter;

	ChapterItem selectedItem = null;
	
	/**
	 * The colors follow the enabled state: color_blue when usable, gray when not.
	 */
	void setButtonsEnabled(boolean enabled) {
		if (enabled) {
			int color = getResources().getColor(R.color.color_blue);
			confirmButton.setBackgroundColor(color);
			sysChapterButton.setBackgroundColor(color);
		} else {
			confirmButton.setBackgroundColor(Color.GRAY);
			sysChapterButton.setBackgroundColor(Color.GRAY);
		}
		confirmButton.setEnabled(enabled);
		sysChapterButton.setEnabled(enabled);
	}
	
	public static boolean isChineseBook() {
		// Comparing from the literal side returns false rather than throwing when no book name has
		// been set.
		return "cn".equals(bookName);
	} 
	
	public static String getSelectedChapter() {
		return selectedChapter;
	}
	
	public static void readCurrentBook() {
		// Uses the same section and key lookup that loadChapterFiles uses for a file whose name
		// starts with "1", so the title matches how 1.txt is listed.
		currentBook = bookConfig.getValue("book","1");
	}

	public static String loadChapterText() {
		readCurrentBook();
		// Always reads the book's 1.txt, for example "en/1.txt", whatever cell is selected.
		String bookPath = getBookName() + "/1.txt";
		String chapter = CodeLookup.readAssetText(bookPath);
		// Only Chinese books are trimmed; for other books the leading and trailing whitespace
		// stays in the text.
		if(isChineseBook()) {
			chapter = chapter.trim();
		}
		// Drops the first character of the text; an empty text makes substring throw
		// StringIndexOutOfBoundsException.
		return chapter.substring(1);
	}
	
	public static String getCurrentBook() {
		return currentBook;
	}

	/**
	 * 打开当前文件的章节
	 */
	final void openSysChapter() {
		Intent intent = new Intent();
		intent.setClass(this, SysChapter.class);
		// SysChapter receives the selected asset file name under the "book" extra;
		// onActivityResult does not check request code 1.
		intent.putExtra("book", selectedItem.getFileName());
		startActivityForResult(intent, 1);
	}
	
	/**
	 * 使用系统回调数据返回
	 */
	final void finishWithResult() {
		// The result carries no Intent, so callers read the chapter through getSelectedChapter.
		setResult(RESULT_OK);
		finish();
	}
 
	private void loadSystemChapter() {
		selectedChapter = SysChapter.getChapter();
	}
	
	/**
	 * 选择章节
	 */
	final void chooseLocalChapter() {
		selectedChapter = readChapterFile();
	}
	
	private String readChapterFile() {
		// Builds the asset path from the book folder and the tapped file, so "en" and "3.txt" give
		// "en/3.txt"; the text is then trimmed and cut the same way as in loadChapterText.
		String bookPath = getBookName() + 
				"/" + selectedItem.getFileName();
		String chapter = CodeLookup.readAssetText(bookPath);
		if(isChineseBook()) {
			chapter = chapter.trim();
		}
		return chapter.substring(1);
	}
	
	private void setupAdapter() {
		// 刷新列表
		refreshChapters();
		// refreshChapters runs first while adapter is still null, so its notify calls are skipped;
		// the adapter then wraps the same list object that later refreshes refill.
		adapter = new ChapterAdapter(this, chapters);
		
		// 设置控件的适配器
		chapterGrid.setAdapter(adapter);
	}
	
	private void loadChapterFiles() {
		try {
			String[] files = getAssets().list(bookName);
			for (String file : files) {
				 // 查找文件名分隔符
				 int index = file.indexOf(".");
				 // Names with no dot are skipped; for "3.txt" the prefix "3" is the config key for
				 // the cell's display name.
				 if(index != -1) {
					 String prefix = file.substring(0, index);
					 String fileDisplay = bookConfig.getValue("book", prefix);
					 ChapterItem item = new ChapterItem(bookName, 
							 fileDisplay, file, false);
					 chapters.add(item);
				 }
			 }
		} catch (IOException e) {
			e.printStackTrace();
		}

		if (adapter != null) {
			adapter.notifyDataSetChanged();
		}
	}
	
	final void refreshChapters() {
		if (chapters == null) {
			chapters = new ArrayList();
		}

		if (!chapters.isEmpty()) {
			// 清空列表
			chapters.clear();
		}
		
		// The list is cleared and refilled in place rather than replaced, because the adapter
		// keeps a reference to this exact object.
		loadChapterFiles();

		if (adapter != null) {
			adapter.notifyDataSetChanged();
		}
	}
	
	private View.OnClickListener buttonListener = new ChapterChooserClickListener(this); 
		
	private View sysChapterButton;
	private View confirmButton;
	
	public void cancel(){
		setResult(RESULT_CANCELED);
		finish();  
	}
	
    private Intent sysChapterIntent;
	
	/**
	 * 接收回调数据
	 */
    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent data) {  
       // Any other result leaves this chooser open with its current selection.
       if(resultCode == Activity.RESULT_OK) {
    	   loadSystemChapter();
    	   finishWithResult(); 
       }
    }  
	
	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		
		requestWindowFeature(Window.FEATURE_NO_TITLE);
		setContentView(R.layout.chapterchooser_layout);
		
		chapterGrid = (GridView)findViewById(R.id.file_gridView);
		
		// 设置GridView对象的空视图
		chapterGrid.setEmptyView(findViewById(R.id.empty_view));
		chapterGrid.setOnItemClickListener(itemListener);
		
		setupAdapter();
		
		sysChapterButton = findViewById(R.id.sys_chapter_button);
		sysChapterButton.setOnClickListener(buttonListener);
		
		confirmButton = findViewById(R.id.confirm_button);
		confirmButton.setOnClickListener(buttonListener);
		
		// The buttons start disabled because selectedItem stays null until a cell is tapped, and
		// both buttons read it.
		setButtonsEnabled(false);
		
		sysChapterIntent = new Intent(this, SysChapter.class);
		appContext = getApplicationContext();
	} 
	
	@Override  
	public boolean onKeyDown(int keyCode, KeyEvent event) {  
	    boolean ret;  
	    // Only the key-down of BACK is consumed, and it finishes with RESULT_CANCELED; other keys
	    // and actions get the default handling.
	    if(event.getAction() == KeyEvent.ACTION_DOWN){  
	        switch(event.getKeyCode()){  
	            case KeyEvent.KEYCODE_BACK:  
	                cancel();  
	                ret = true;  
	                break;  
	            default:  
	                ret = super.onKeyDown(keyCode, event);  
	                break;  
	        }  
	    }else{  
	        ret = super.onKeyDown(keyCode, event);  
	    }  
	    return ret;  
	}  

	private AdapterView.OnItemClickListener itemListener = new ChapterItemClickListener(this);
}
