/*
 * Listener handed to the interstitial ad that keeps its AdManager.
 */
package com.ralviza.typingtrain.ad;

class AdLoadListener extends com.qq.e.ads.d.a_2
{

  AdLoadListener(AdManager manager_){
    manager = manager_;
  }
  
  final AdManager manager;
}
