package com.ralviza.typingtrain.typing;

import android.view.View;

import com.ralviza.typingtrain.R;

/**
 * 点击按钮后的事件监听器
 */
class PinyinClickListener implements View.OnClickListener{

	final PinyinTyping activity;
	
	PinyinClickListener(PinyinTyping activity){
		this.activity = activity;
	}
	
	@Override
	public void onClick(View v) {
		// Only typing_pinyin_panel is handled; clicks on other views do nothing.
		switch(v.getId()){
		case R.id.typing_pinyin_panel:
			activity.showCompDialog();
			break;
		}
	}

}
