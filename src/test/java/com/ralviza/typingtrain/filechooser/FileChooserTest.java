/*
 * Walks from the English chapter screen through the user chapter screen into the file chooser,
 * then lists a temporary folder holding a text file, a non-text file and a subfolder. It checks
 * that a folder that cannot be read lists nothing, and that an unrecognised file type only shows a
 * toast. It also checks that a text file is returned and read as UTF-8 into the chapter editor.
 */
package com.ralviza.typingtrain.filechooser;

import android.app.Activity;
import android.content.Intent;
import android.os.Environment;
import android.widget.EditText;
import android.widget.GridView;

import com.ralviza.typingtrain.R;
import com.ralviza.typingtrain.english.ChapterEnglish;
import com.ralviza.typingtrain.typing.UsrChapter;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowEnvironment;
import org.robolectric.shadows.ShadowToast;

import java.io.File;
import java.nio.charset.StandardCharsets;
import java.nio.file.Files;

import static com.ralviza.typingtrain.AppTestSupport.*;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.robolectric.Shadows.shadowOf;

@RunWith(RobolectricTestRunner.class)
public class FileChooserTest {
	@Test
	public void aChosenTextFileIsReadAsUtf8() throws Exception {
		File dir = Files.createTempDirectory("chapters").toFile();
		// The content is written as UTF-8, so the editor text matches only if the chooser's reader
		// decodes that charset.
		Files.write(new File(dir, "课文.txt").toPath(), "你好，世界".getBytes(StandardCharsets.UTF_8));
		new File(dir, "notes.doc").createNewFile();
		File gone = new File(dir, "gone");
		gone.mkdir();

		ChapterEnglish screen = open(startMain(), ENGLISH, R.id.btn_item3, ChapterEnglish.class);
		screen.findViewById(R.id.usr_chapter_button).performClick();
		UsrChapter usr = startNext(screen, UsrChapter.class);
		// btn_clear is the button that starts FileChooserActivity here, and storage is reported
		// mounted just before it is clicked.
		ShadowEnvironment.setExternalStorageState(Environment.MEDIA_MOUNTED);
		usr.findViewById(R.id.btn_clear).performClick();
		FileChooserActivity chooser = startNext(usr, FileChooserActivity.class);
		chooser.listDirectory(dir.getPath());
		GridView grid = chooser.findViewById(R.id.file_gridView);
		assertEquals(3, grid.getCount());
		int folder = 0;
		// Grid order is not assumed; the loop finds the folder's position.
		while (!((FileItem) grid.getItemAtPosition(folder)).isDirectory()) {
			folder++;
		}
		// A folder that can no longer be read lists nothing, and the grid shows that.
		gone.delete();
		grid.performItemClick(null, folder, 0);
		assertEquals(0, grid.getCount());

		chooser.listDirectory(dir.getPath());
		// With the subfolder deleted, relisting shows only the two files.
		assertEquals(2, grid.getCount());
		// Only two items remain, so the non-text file sits at 1 - txt.
		int txt = ((FileItem) grid.getItemAtPosition(0)).isTextFile() ? 0 : 1;

		grid.performItemClick(null, 1 - txt, 0);
		assertEquals(chooser.getString(R.string.fileType_not_recgonized), ShadowToast.getTextOfLatestToast());
		assertFalse(chooser.isFinishing());

		grid.performItemClick(null, txt, 0);
		assertEquals(Activity.RESULT_OK, shadowOf(chooser).getResultCode());
		// Results are not passed between activities automatically here, so the request the user
		// chapter started is answered with the chooser's own result code and intent.
		Intent request = shadowOf(usr).getNextStartedActivityForResult().intent;
		shadowOf(usr).receiveResult(request, Activity.RESULT_OK, shadowOf(chooser).getResultIntent());
		assertEquals("你好，世界", ((EditText) usr.findViewById(R.id.chapter_edit)).getText().toString());
	}
}
