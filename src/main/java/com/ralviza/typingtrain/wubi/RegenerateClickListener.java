/*
 * Click handler on WordsWubi's action button and choose row; it asks for confirmation before new
 * phrases are generated.
 */
package com.ralviza.typingtrain.wubi;

import android.view.View;

class RegenerateClickListener implements View.OnClickListener {
    final WordsWubi owner;

    RegenerateClickListener(WordsWubi owner) {
        this.owner = owner;
    }

    @Override
    public void onClick(View v) {
        owner.confirmNewPhrases();
    }
}
