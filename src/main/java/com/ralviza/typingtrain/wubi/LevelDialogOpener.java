/*
 * Click handler set on SingleWubi's action button and choose row; it calls
 * owner.startChapterChooserActivity, which shows the level picker dialog.
 */
package com.ralviza.typingtrain.wubi;

import android.view.View;

class LevelDialogOpener implements View.OnClickListener {
    final SingleWubi owner;

    LevelDialogOpener(SingleWubi owner) {
        this.owner = owner;
    }

    @Override
    public void onClick(View v) {
        owner.startChapterChooserActivity();
    }
}
