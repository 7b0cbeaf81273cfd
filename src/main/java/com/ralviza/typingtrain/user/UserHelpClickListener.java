/*
 * Turns a tap on a help item into an action. Five items launch an activity and the update item
 * starts an update check instead.
 */
package com.ralviza.typingtrain.user;

import android.content.Intent;
import android.view.View;

import com.ralviza.typingtrain.R;
import com.ralviza.typingtrain.user.help.HelpENTyping;
import com.ralviza.typingtrain.user.help.HelpPYTyping;
import com.ralviza.typingtrain.user.help.HelpUsrChapter;
import com.ralviza.typingtrain.user.help.HelpWBTyping;

class UserHelpClickListener implements View.OnClickListener {
  final UserHelp help;
  UserHelpClickListener(UserHelp hp){
  	help = hp;
  }
	public void onClick(View view) {
	  // Cleared only by the update item, so that no activity starts for it.
	  boolean launch = true;
		Intent i = new Intent();
		switch (view.getId()) {
		case R.id.help_item_wb:
			i.setClass(help, HelpWBTyping.class);
			break;
		case R.id.help_item_py:
			i.setClass(help, HelpPYTyping.class);
			break;
		case R.id.help_item_en:
			i.setClass(help, HelpENTyping.class);
			break;
		case R.id.help_item_usr:
			i.setClass(help, HelpUsrChapter.class);
			break;
    case R.id.help_item_version:
      i.setClass(help, AppVersion.class);
      break;
    // This is the last case, so no break is needed. checkUpdate runs here and its outcome reaches
    // the user through the update callback.
    case R.id.help_item_updateversion:
      launch = false;
      help.checkUpdate();
	}
		if(launch)
		  help.startActivity(i);
	}
}
