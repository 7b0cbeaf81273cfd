/*
 * Click handler that keeps a reference to an AppVersion screen but does nothing on any click.
 */
package com.ralviza.typingtrain.user;

import android.view.View;

class AppVersionNoOpClickListener implements View.OnClickListener {
	final AppVersion version;
	AppVersionNoOpClickListener(AppVersion av){
		version =av;
	}

	public void onClick(View view) {
	}
}
