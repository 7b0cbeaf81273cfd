/*
 * Routes taps on the input-method download list to the next screen. The tapped view's id picks the
 * target activity, and the list activity launches it.
 */
package com.ralviza.typingtrain.user;

import android.content.Intent;
import android.view.View;

import com.ralviza.typingtrain.R;

class ImeDownListClickListener implements View.OnClickListener {
  final ImeDownList list;
  ImeDownListClickListener (ImeDownList downList){
  	list = downList;
  }
	public void onClick(View view) {
		Intent i = new Intent();

		switch (view.getId()) {
		// The three vendor buttons all open ImeDown and differ only in the "down_url" extra, which
		// carries a short key naming the vendor.
		case R.id.downlist_btn_qq: {
				i.putExtra("down_url", "qq");
				i.setClass(list, ImeDown.class);
				break;
			}

		case R.id.downlist_btn_sogou: {
				i.putExtra("down_url", "sogou");
				i.setClass(list, ImeDown.class);
				break;
			}

		case R.id.downlist_btn_baidu: {
				i.putExtra("down_url", "baidu");
				i.setClass(list, ImeDown.class);
				break;
			}

		// The cloud and settings buttons open their own activities and add no extra.
		case R.id.downlist_btn_qq_cloud:
			i.setClass(list, ImeDownByQQ.class);
			break;

		case R.id.downlist_btn_settings:
			i.setClass(list, UserInput.class);
			break;
		}

		list.startActivity(i);
	}

}
