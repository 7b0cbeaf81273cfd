/*
 * Displays the wubi_choose layout under a title bar whose text is set from the empty title
 * constant; onCreate is its only behaviour.
 */
package com.ralviza.typingtrain.wubi;

import android.os.Bundle;

import com.ralviza.typingtrain.BaseActivity;
import com.ralviza.typingtrain.R;

public class ChooseWBType extends BaseActivity {
    private final String title = "";

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.wubi_choose);
        initTitleBar();
        setTitleText(title);
    }

}
