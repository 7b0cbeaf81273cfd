/*
 * Full-screen page that hosts the splash ad in its container and closes itself once the ad's b
 * callback has fired while the page is in front. readyToFinish links that callback to the
 * lifecycle. onPause clears the flag and onResume sets it. A b that arrives while paused only sets
 * the flag, so the next onResume finishes the page. A load failure reported through a finishes at
 * once.
 */
package com.ralviza.typingtrain.ad;

import android.app.Activity;
import android.os.Bundle;
import android.util.Log;
import android.view.KeyEvent;
import android.view.ViewGroup;

import com.ralviza.typingtrain.R;

/**
 * 广点通开屏广告需要使用此页
 * 
 */
public class WakeupSplashActivity extends Activity implements com.qq.e.ads.e.c
{
  private com.qq.e.ads.e.a_2 splashAd;

  private ViewGroup adContainer;

  public boolean readyToFinish = false;

  /**
   * Two-step close: the first call arms the flag, the second finishes. While resumed the flag is
   * already set, so a single call finishes.
   */
  private void closeIfReturned()
  {
    if (readyToFinish)
    {
      finish();
    }
    else
    {
      readyToFinish = true;
    }
  }

  @Override
  public void a(int errorCode)
  {
    Log.i("AD_DEMO", "LoadSplashADFail, eCode=" + errorCode);
    finish();
    return;
  }

  @Override
  public void b()
  {
    closeIfReturned();
  }

  @Override
  protected void onCreate(Bundle savedInstanceState)
  {
    super.onCreate(savedInstanceState);
    setContentView(R.layout.page_splash);
    adContainer = (ViewGroup) this.findViewById(R.id.page_splash_container);
    splashAd = new com.qq.e.ads.e.a_2(WakeupSplashActivity.this, adContainer, "YOUR_APP_ID",
        "YOUR_SPLASH_POS_ID", this);
  }

  @Override
  public boolean onKeyDown(int keyCode, KeyEvent event)
  {
    // Back and Home key events are consumed here instead of going to the default handling.
    if ((keyCode == KeyEvent.KEYCODE_BACK || keyCode == KeyEvent.KEYCODE_HOME))
    {
      return true;
    }

    return super.onKeyDown(keyCode, event);
  }

  @Override
  protected void onPause()
  {
    super.onPause();
    readyToFinish = false;
  }

  @Override
  protected void onResume()
  {
    super.onResume();
    // True only if b fired while the page was paused.
    if (readyToFinish)
    {
      closeIfReturned();
    }
    readyToFinish = true;
  }

}
