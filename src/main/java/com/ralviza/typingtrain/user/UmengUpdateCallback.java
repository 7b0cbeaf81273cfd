/*
 * Receives the update-check result and reacts to each status code: it forwards an available update
 * to the library and shows a short toast for the other three known codes.
 */
package com.ralviza.typingtrain.user;

import android.content.Context;
import android.widget.Toast;

import com.umeng.update.p;

class UmengUpdateCallback implements com.umeng.update.l {
  final UserHelp help;
	private final Context context;
  UmengUpdateCallback (UserHelp hp,Context ctx){
  	help = hp;
  	context = ctx;
  }
	/**
	 * The library's reset call runs first for every status. Codes outside 0–3 get only that call
	 * and show nothing.
	 */
	public void a(int updateStatus, p updateInfo) {
		com.umeng.update.c.a();
		switch (updateStatus) {
		case 0: // has update
			com.umeng.update.c.a(context, updateInfo);
			break;
		case 1: // has no update
			Toast.makeText(context, "已经是最新版本", Toast.LENGTH_SHORT).show();
			break;
		case 2: // none wifi
			Toast.makeText(context, "没有wifi连接， 只在wifi下更新", Toast.LENGTH_SHORT).show();
			break;
		case 3: // time out
			Toast.makeText(context, "链接超时", Toast.LENGTH_SHORT).show();
			break;
		}
	}
}
