/*
 * Cancel-button handler for SingleWubi's level dialog: it only dismisses the dialog, whichever
 * button fired, leaving the level unchanged.
 */
package com.ralviza.typingtrain.wubi;

import android.content.DialogInterface;

class DialogDismissListener implements DialogInterface.OnClickListener {
    final SingleWubi owner;

    DialogDismissListener(SingleWubi owner) {
        this.owner = owner;
    }

    @Override
    public void onClick(DialogInterface dialog, int which) {
        dialog.dismiss();
    }
}
