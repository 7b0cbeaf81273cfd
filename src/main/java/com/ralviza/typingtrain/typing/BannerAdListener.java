/*
 * Keeps the practice activity for banner ad events; initBannerAd attaches it.
 */
package com.ralviza.typingtrain.typing;

/**
 * 监听广告事件
 */
class BannerAdListener extends com.qq.e.ads.b.b{

	final PracticeActivity activity;
	
	BannerAdListener(PracticeActivity activity){
		this.activity = activity;
	}

}
