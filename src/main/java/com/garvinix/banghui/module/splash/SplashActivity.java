package com.garvinix.banghui.module.splash;

import android.content.Intent;
import android.os.Bundle;

import androidx.appcompat.app.AppCompatActivity;

import com.garvinix.banghui.module.main.MainV2Activity;
import com.garvinix.baselibrary.bbrutil.AppStatusConstant;
import com.garvinix.baselibrary.bbrutil.AppStatusManager;

/**
 * The launcher, and the screen that BaseActivity.protectApp() opens by the action
 * my.android.action.splash while the app's status is not normal: it marks the app as started
 * normally and opens the main screen.
 */
public class SplashActivity extends AppCompatActivity {

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        AppStatusManager.getInstance().setAppStatus(AppStatusConstant.STATUS_NORMAL);
        startActivity(new Intent(this, MainV2Activity.class));
        finish();
    }
}
