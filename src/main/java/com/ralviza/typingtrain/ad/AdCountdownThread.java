/*
 * Runs in the background: after a 200 ms pause it raises the shared AdManager.elapsedMs by 50 ms
 * per 50 ms of sleep until it reaches 5000, then posts message 257 to the manager's handler.
 */
package com.ralviza.typingtrain.ad;

import android.os.Message;

class AdCountdownThread extends Thread
{
  AdCountdownThread(AdManager manager_){
    manager = manager_;
  }
  
  final AdManager manager;
  
  @Override
  public void run(){
    AdManager.stepMs = 50;
    manager.sleepMs(200);
    while (AdManager.elapsedMs < 5000)
    {
      //0-5000ms
      AdManager.elapsedMs += AdManager.stepMs;
      manager.sleepMs(AdManager.stepMs);
    }
    //send message 
     Message msg = new Message();
     msg.what = 257;
     manager.handler.sendMessage(msg);
  }
}
