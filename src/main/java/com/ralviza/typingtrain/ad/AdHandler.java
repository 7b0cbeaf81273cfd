/*
 * Handler that turns message 257, posted when the countdown thread ends, into AdManager.finishAd
 * on the handler's thread; other messages fall through.
 */
package com.ralviza.typingtrain.ad;

import android.os.Handler;
import android.os.Message;

class AdHandler extends Handler
{
  AdHandler(AdManager manager_)
  {
    manager = manager_;
  }

  final AdManager manager;

  @Override
  public void handleMessage(Message msg)
  {
    switch (msg.what)
    {
      // 倒计时结束
      case 257:
        manager.finishAd();
        break;

      default:
        break;
    }
    super.handleMessage(msg);

  }

}
