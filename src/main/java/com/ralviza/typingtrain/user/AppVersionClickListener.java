/*
 * Click handler that calls setupDefault on the bound AppVersion screen whenever any view it serves
 * is clicked.
 */
package com.ralviza.typingtrain.user;

import android.view.View;

class AppVersionClickListener implements View.OnClickListener {
  final AppVersion version;
  AppVersionClickListener (AppVersion av){
  	version = av;
  }
	public void onClick(View view) {
		version.setupDefault();
		}

	}
