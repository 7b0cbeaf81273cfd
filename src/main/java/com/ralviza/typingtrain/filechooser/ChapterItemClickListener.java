/*
 * Handles a tap on a chapter cell by storing the tapped item as the chooser's selection. For a
 * directory it refreshes the list and disables the buttons; for a file it enables them and records
 * the item's display name as the current book. In both cases the tapped position becomes the
 * highlighted cell.
 */
package com.ralviza.typingtrain.filechooser;

import android.view.View;
import android.widget.AdapterView;

class ChapterItemClickListener implements AdapterView.OnItemClickListener {
	final ChapterChooser owner;
	
	public ChapterItemClickListener(ChapterChooser chooser) {
		owner = chooser;
	}

	@Override
	public void onItemClick(AdapterView parent, View view, int position,
			long id) {
		ChapterAdapter adapter = (ChapterAdapter) parent.getAdapter();
		owner.selectedItem = adapter.getChapterItem(position);

		if (owner.selectedItem.isDirectory()) {
			owner.refreshChapters();
			owner.setButtonsEnabled(false);
		}else {
			owner.setButtonsEnabled(true);
			ChapterChooser.currentBook = owner.selectedItem.getDisplayName();
		}
		// The new highlight only repaints after notifyDataSetChanged.
		owner.adapter.setSelectedPosition(position);
		owner.adapter.notifyDataSetChanged();
	}
}
