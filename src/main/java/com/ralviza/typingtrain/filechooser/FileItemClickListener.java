/*
 * Handles a tap on a file cell. A folder is listed in place, a file whose extension is in
 * FileAdapter.textExtensions is returned to the caller, and anything else only shows a toast. The
 * returned file's absolute path travels in the RESULT_OK intent, and finish closes the chooser.
 */
package com.ralviza.typingtrain.filechooser;

import android.app.Activity;
import android.content.Intent;
import android.view.View;
import android.widget.AdapterView;

import com.ralviza.typingtrain.R;

class FileItemClickListener implements AdapterView.OnItemClickListener {
	final FileChooserActivity owner;
	
	FileItemClickListener(FileChooserActivity chooser){
		owner = chooser;
	}
	
	@Override
	public void onItemClick(AdapterView parent, View view, int position,
			long id) {
		FileAdapter adapter = (FileAdapter) parent.getAdapter();
		FileItem item = adapter.getFileItem(position);

		if (item.isDirectory()) {
			String dirPath = item.getFilePath();
			owner.listDirectory(dirPath);
		} else if (item.isTextFile()) {
			// 将要打开的文件路径保存到Intent对象中，并返回。
			Intent intent = new Intent();
			// The caller reads the chosen path from this "file_chooser" extra.
			intent.putExtra("file_chooser", item.getFilePath());
			owner.setResult(Activity.RESULT_OK, intent);
			owner.finish();
		} else {
			owner.showToast(owner.getText(R.string.fileType_not_recgonized));
		}
	}
}
