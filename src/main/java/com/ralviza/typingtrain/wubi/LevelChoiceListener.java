package com.ralviza.typingtrain.wubi;

import android.content.DialogInterface;

/**
 * which is the tapped row, 0..3, which selectLevel maps back to a PracticeLevel.
 */
class LevelChoiceListener implements DialogInterface.OnClickListener {
    final SingleWubi owner;

    LevelChoiceListener(SingleWubi owner) {
        this.owner = owner;
    }

    @Override
    public void onClick(DialogInterface dialog, int which) {
        dialog.dismiss();
        owner.selectLevel(which);
    }
}
