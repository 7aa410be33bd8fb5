package com.fenvevex.shared.pojo;

import android.app.Application;
import android.content.Context;
import android.content.Intent;

import androidx.appcompat.app.AppCompatActivity;

/**
 * Lifecycle callbacks let an implementation follow the top activity, which hosts permission
 * requests and dialogs.
 */
public interface IAppActivity extends Application.ActivityLifecycleCallbacks {

    Intent getHomeIntent(Context context);

    AppCompatActivity getTopActivity();

    boolean isAppActive();
}
