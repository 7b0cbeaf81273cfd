/*
 * Positive-button handler of WordsWubi's regenerate dialog: after dismissing, it stops tracking,
 * loads and starts a new random phrase round, then sets paused so onLayoutReady will not start
 * another.
 */
package com.ralviza.typingtrain.wubi;

import android.content.DialogInterface;

class RegenerateConfirmListener implements DialogInterface.OnClickListener {
    final WordsWubi owner;

    RegenerateConfirmListener(WordsWubi owner) {
        this.owner = owner;
    }

    @Override
    public void onClick(DialogInterface dialog, int which) {
        dialog.dismiss();
        owner.stopTracking();
        owner.startNewRound();
        owner.paused = true;
    }
}
