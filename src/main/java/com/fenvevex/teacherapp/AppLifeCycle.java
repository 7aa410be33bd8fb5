/*
 * Tracks activity lifecycle callbacks to know the current activity and whether any is visible.
 * Created, started and resumed callbacks each record the activity and increment their own counter;
 * destroyed, stopped and paused decrement the matching counter. isAppActive reads the started
 * count and getTopActivity returns the last recorded activity.
 */
package com.fenvevex.teacherapp;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.content.pm.ActivityInfo;
import android.os.Bundle;

import androidx.appcompat.app.AppCompatActivity;

import com.fenvevex.shared.pojo.IAppActivity;
import com.fenvevex.teacherapp.ui.activity.HomeActivity;

public class AppLifeCycle implements IAppActivity {

    private Activity currentActivity;
    private int appStarted = 0;
    private int appCreated = 0;
    private int appResumed = 0;

    @Override
    public void onActivityCreated(Activity activity, Bundle bundle) {
        currentActivity = activity;
        // Each activity is locked to portrait as soon as it is created.
        currentActivity.setRequestedOrientation(ActivityInfo.SCREEN_ORIENTATION_PORTRAIT);
        appCreated += 1;
    }

    @Override
    public void onActivityDestroyed(Activity activity) {
        appCreated -= 1;
    }

    @Override
    public void onActivityStarted(Activity activity) {
        currentActivity = activity;
        appStarted += 1;
    }

    @Override
    public void onActivityStopped(Activity activity) {
        appStarted -= 1;
    }

    @Override
    public void onActivityResumed(Activity activity) {
        currentActivity = activity;
        appResumed += 1;
    }

    @Override
    public void onActivityPaused(Activity activity) {
        appResumed -= 1;
    }

    @Override
    public void onActivitySaveInstanceState(Activity activity, Bundle outState) {

    }

    @Override
    public boolean isAppActive() {
        // True while any activity is between start and stop, e.g. A started, B started, A stopped
        // leaves 1.
        return appStarted > 0;
    }

    @Override
    public Intent getHomeIntent(Context context) {
        return new Intent(context, HomeActivity.class);
    }

    @Override
    public AppCompatActivity getTopActivity() {
        // Returns null before any callback; throws ClassCastException if the recorded activity is
        // not an AppCompatActivity.
        return (AppCompatActivity) currentActivity;
    }
}
