/*
 * Updates the scheme label to match the checked radio button and then refreshes the results. Any
 * other id, such as -1 when the group is cleared, leaves the label unchanged but still triggers a
 * refresh.
 */
package com.ralviza.typingtrain.user;

import android.widget.RadioGroup;

 class WubiFCCheckedListener implements RadioGroup.OnCheckedChangeListener {
  final WubiFC wubiFc;
  WubiFCCheckedListener(WubiFC fc){
  	wubiFc = fc;
  } 
	public void onCheckedChanged(RadioGroup radioGroup, int id) {
		if (id == wubiFc.wb86Button.getId()) {
			wubiFc.modeLabel.setText("五笔86");
		}
		if (id == wubiFc.wb98Button.getId()) {
			wubiFc.modeLabel.setText("五笔98");
		}
		if (id == wubiFc.xsjButton.getId()) {
			wubiFc.modeLabel.setText("五笔新世纪");
		}

		wubiFc.refreshResults();
	}
}
