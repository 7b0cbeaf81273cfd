/*
 * Singleton that ties together the interstitial ad, a loading dialog and a five-second countdown.
 * showAd stores the caller's context and either shows the interstitial, once ten minutes have
 * passed since the last showing, or a non-cancelable progress dialog. startCountdown starts
 * AdCountdownThread; its message makes AdHandler call finishAd, which hands control back through
 * ReadyCheck.isReady.
 */
package com.ralviza.typingtrain.ad;

import android.app.Activity;
import android.app.ProgressDialog;
import android.content.Context;
import android.os.Handler;

import com.ralviza.typingtrain.ReadyCheck;

import java.util.Date;

public class AdManager
{
  private static Context context;

  /**
   * 广告对象
   */
  private com.qq.e.ads.d.b interstitialAd;

  private ProgressDialog loadingDialog;

  /**
   * Set at construction, so a showAd within ten minutes of the first getInstance opens the dialog,
   * not the ad.
   */
  private Date lastShownDate = new Date(System.currentTimeMillis());

  private static AdManager instance;
  
  Handler handler = new AdHandler(this);
  
  /**
   * Shared with AdCountdownThread, which counts it up to 5000; startCountdown and finishAd reset
   * it to 0.
   */
  public static int elapsedMs = 0;
  
  static int stepMs;

  public static AdManager getInstance()
  {
    if (null == instance)
    {
      instance = new AdManager();
    }
    return instance;
  }
  
  final void sleepMs(int ms){
    try
    {
      Thread.sleep(ms);
    }
    catch (InterruptedException e)
    {
      e.printStackTrace();
    }
  }

  private com.qq.e.ads.d.b getInterstitial()
  {
    if (null == interstitialAd)
    {
      // Built with the context current at first use, and again after showAd gets another one.
      interstitialAd = new com.qq.e.ads.d.b((Activity) context,
          "YOUR_APP_ID", "YOUR_INTERSTITIAL_POS_ID");
    }
    return interstitialAd;
  }

  /**
   * 显示插屏广告
   */
  private void showInterstitial()
  {
    getInterstitial().a(new AdLoadListener(this));
    interstitialAd.a();
    lastShownDate = new Date(System.currentTimeMillis());
  }

  private void closeInterstitial()
  {
    if (null != interstitialAd)
    {
      interstitialAd.b();
    }
  }

  public void showAd(Context originContext)
  {
    loadingDialog = null;
    // The cached ad was built from the old context, so it is dropped. The context must be an
    // Activity for getInterstitial and a ReadyCheck for finishAd.
    if (context != originContext)
    {
      interstitialAd = null;
    }
    context = originContext;
    if (isAdExpired())
    {
      showInterstitial();
    }
    else
    {
      loadingDialog = ProgressDialog.show(context, "提示", "正在加载中，请稍后", true,
          false);
    }
  }

  /**
   * 恢复其他操作
   */
  public void finishAd()
  {
    ((ReadyCheck) context).isReady();
    elapsedMs = 0;
  }
  
  public void startCountdown(){
    elapsedMs = 0;
    new AdCountdownThread(this).start();
  }

  /**
   * 判断广告是否过期（距上次显示已满10分钟）
   */
  public boolean isAdExpired()
  {
    Date current = new Date(System.currentTimeMillis());
    // Example: shown at 0 ms, a check at 599999 ms gives false and one at 600000 ms gives true.
    return current.getTime() - lastShownDate.getTime() >= 10 * 60 * 1000;
  }

  public void dismissLoading()
  {
    if (null != loadingDialog)
    {
      loadingDialog.dismiss();
    }
    closeInterstitial();
  }
}
