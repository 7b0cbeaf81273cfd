/*
 * Displays the theory layout, binding the title bar before setting its title from the class's
 * title constant; it does nothing else.
 */
package com.ralviza.typingtrain.wubi;

import android.os.Bundle;

import com.ralviza.typingtrain.BaseActivity;
import com.ralviza.typingtrain.R;

public class Theory extends BaseActivity {
    private final String title = "五笔原理";

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.theory);
        initTitleBar();
        setTitleText(title);
    }
}
