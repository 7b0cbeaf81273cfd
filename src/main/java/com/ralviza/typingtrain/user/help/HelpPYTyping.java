/*
 * Shows a static help screen: onCreate inflates the helppatyping layout, binds the title bar with
 * initTitleBar, and only then sets its title text.
 */
package com.ralviza.typingtrain.user.help;

import android.os.Bundle;

import com.ralviza.typingtrain.BaseActivity;
import com.ralviza.typingtrain.R;

public class HelpPYTyping extends BaseActivity {
    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.helppatyping);
        initTitleBar();
        setTitleText("拼音训练");
    }
}
