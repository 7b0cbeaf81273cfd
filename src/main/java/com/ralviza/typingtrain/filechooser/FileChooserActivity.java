/*
 * Browses the device file system from "/" so that the user can pick a text file. listDirectory
 * refills one shared list with the visible entries of a folder and updates the path label. The
 * grid's adapter wraps that same list, so openDirectory creates it once and later calls only
 * notify it. Tapping a folder descends into it, the back button or back key climbs to the parent,
 * and climbing at the root finishes with RESULT_CANCELED.
 */
package com.ralviza.typingtrain.filechooser;

import android.app.Activity;
import android.os.Bundle;
import android.view.KeyEvent;
import android.view.View;
import android.view.Window;
import android.widget.AdapterView;
import android.widget.GridView;
import android.widget.TextView;
import android.widget.Toast;

import com.ralviza.typingtrain.R;

import java.io.File;
import java.util.ArrayList;

public class FileChooserActivity extends Activity {

	void showToast(CharSequence text) {
		Toast toast = Toast.makeText(this, text, Toast.LENGTH_SHORT);
		toast.show();
	}

	private FileAdapter adapter;
	
	private GridView fileGrid;
	
	private ArrayList files;
	
	private View backButton;

	private TextView pathText;
	
	private View cancelButton;
	
	/**
	 * Path of the folder currently listed; goUp compares it with rootPath to decide whether to
	 * climb or to close.
	 */
	private String currentPath;
	
	private String rootPath;
	
	private void openDirectory(String path){
		listDirectory(path);
		// Must follow listDirectory so that files exists before the adapter wraps it.
		adapter = new FileAdapter(this, files);
		fileGrid.setAdapter(adapter);
	}

	final void listDirectory(String path) {
		currentPath = path;
		// The label changes even when the folder cannot be read, in which case the grid shows the
		// empty view.
		pathText.setText(currentPath);

		if (files == null) {
			files = new ArrayList();
		}
			
		if (!files.isEmpty()) {
			// 清空列表
			files.clear();
		}
		
		// 取得根据指定路径
		File[] entries = listEntries(path);

		// listFiles returns null for a path that is not a readable directory, which leaves the
		// list empty.
		if (entries != null) {
			for (int i = 0; i < entries.length; i++) {
	        	 // 去掉隐藏文件
	    		if(!entries[i].isHidden()) {
					// The absolute path is stored so that a tap can list the folder or return the
					// file without joining paths.
					String filePath = entries[i].getAbsolutePath();
					String fileName = entries[i].getName();
					boolean isDirectory = entries[i].isDirectory();

					FileItem item = new FileItem(filePath, fileName, isDirectory);
					files.add(item);
				}
			}
		}

		// 通过通知Adapter对象更新列表外观
		if (adapter != null) {
			// Skipped on the first call from openDirectory, where the adapter is created right
			// after.
			adapter.notifyDataSetChanged();
		}
	}

	private File[] listEntries(String path){
		 File dir = new File(path);
		 return dir.listFiles();
	}
	
	public void goUp() {
		// The root check comes first because getParent of "/" is null; for example "/sdcard/books"
		// climbs to "/sdcard", while at "/" the activity closes.
		if (!currentPath.equals(rootPath)) {
			File currentFile = new File(currentPath);
			listDirectory(currentFile.getParent());
		} else {
			setResult(RESULT_CANCELED);
			finish();
		}
	}
	
	private View.OnClickListener buttonListener = new FileChooserClickListener(this);
	private AdapterView.OnItemClickListener itemListener = new FileItemClickListener(this);
	
	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		
		requestWindowFeature(Window.FEATURE_NO_TITLE);
		setContentView(R.layout.filechooser_layout);

		// Browsing starts at the file system root and cannot climb above it.
		rootPath = "/";

		backButton = findViewById(R.id.back_button);
		backButton.setOnClickListener(buttonListener);

		cancelButton = findViewById(R.id.cancel_button);
		cancelButton.setOnClickListener(buttonListener);

		pathText = (TextView)findViewById(R.id.path_textView);

		fileGrid = (GridView)findViewById(R.id.file_gridView);
		// 设置GridView对象的空视图
		fileGrid.setEmptyView(findViewById(R.id.empty_view));

		fileGrid.setOnItemClickListener(itemListener);
		// Called last because listDirectory writes pathText and openDirectory sets the grid's
		// adapter, and both views are looked up above.
		openDirectory(rootPath); 
	}
	
	@Override  
	public boolean onKeyDown(int keyCode, KeyEvent event) {  
	    boolean ret;  
	    // Only BACK's key-down is consumed, and it climbs one level rather than closing at once.
	    if(event.getAction() == KeyEvent.ACTION_DOWN){  
	        switch(event.getKeyCode()){  
	            case KeyEvent.KEYCODE_BACK:  
	                goUp();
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
	
}
