/*
 * Tracks whether the app process is in the foreground, and launches WakeupSplashActivity when it
 * comes back after five minutes have passed since the last splash. updateForegroundState asks
 * ActivityManager for the running processes and stores the result in inForeground.
 * showSplashIfNeeded acts only when that stored flag says background, and it marks the app
 * foreground again afterwards.
 */
package com.ralviza.typingtrain.ad;

import android.app.ActivityManager;
import android.app.ActivityManager.RunningAppProcessInfo;
import android.content.Context;
import android.content.Intent;
import android.util.Log;

import java.util.Date;
import java.util.List;

public class AppForegroundChecker
{
  private boolean inForeground = true;

  private static AppForegroundChecker instance;

  private Date lastBackgroundDate = new Date(System.currentTimeMillis());

  public static AppForegroundChecker getInstance()
  {
    if (null == instance)
    {
      instance = new AppForegroundChecker();
    }
    return instance;
  }

  public boolean isAppInForeground(Context context_)
  {
    ActivityManager activityManager = (ActivityManager) context_
        .getSystemService(Context.ACTIVITY_SERVICE);
    String packageName = context_.getPackageName();
    List<RunningAppProcessInfo> appProcesses = activityManager
        .getRunningAppProcesses();
    // A missing process list is counted as background.
    if (appProcesses == null)
      return false;
    for (RunningAppProcessInfo appProcess : appProcesses)
    {
      // 前台程序
      if (appProcess.processName.equals(packageName)
          && appProcess.importance == RunningAppProcessInfo.IMPORTANCE_FOREGROUND)
      {
        Log.i("前台", appProcess.processName);
        return true;
      }
    }
    Log.i("后台", packageName);
    return false;
  }

  public void updateForegroundState(Context context_)
  {
    if (isAppInForeground(context_))
    {
      inForeground = true;
    }
    else
    {
      inForeground = false;
    }
  }

  public boolean isBackgroundTimeout()
  {
    Date current = new Date(System.currentTimeMillis());
    return current.getTime() - lastBackgroundDate.getTime() >= 5 * 60 * 1000;
  }

  public void showSplashIfNeeded(Context context_)
  {
    if (inForeground == false)
    {
      if (isBackgroundTimeout())
      {
        Intent intent = new Intent(context_, WakeupSplashActivity.class);
        context_.startActivity(intent);
        // The timer restarts only when a splash is launched, so the five minutes run from the last
        // splash or from creation of the singleton, not from when the app left the foreground.
        lastBackgroundDate = new Date(System.currentTimeMillis());
      }
      // Set even when no splash was due, so later calls do nothing until updateForegroundState
      // sees the background again.
      inForeground = true;
    }
  }
}
