package com.garvinix.banghui.module.transition;

import android.os.Handler;
import android.os.Looper;
import android.view.View;

import com.garvinix.banghui.R;
import com.garvinix.banghui.common.BbrManager;
import com.garvinix.banghui.module.login.LoginActivity;
import com.garvinix.banghui.module.main.main.squatgame.rank.RankActivity;
import com.garvinix.baselibrary.bbrcommon.BaseActivity;
import com.garvinix.baselibrary.bbrcommon.BasePresenter;
import com.garvinix.baselibrary.bbrnavigation.NavigateManager;
import com.garvinix.baselibrary.bbrutil.ResUtil;
import com.garvinix.baselibrary.bbrutil.ToastUtil;

/**
 * The way into the sea world: its title fades in, then the sea world game opens as it does from
 * the training plan page (the ranks, or the login screen first for a user who is not logged in),
 * and this screen closes.
 */
public class SeaWorldTransitionActivity extends BaseActivity {

    private static final long TRANSITION_MS = 1500;

    private final Handler handler = new Handler(Looper.getMainLooper());
    private final Runnable goOnTask = this::goOn;

    @Override
    protected int getLayoutId() {
        return R.layout.activity_sea_world_transition;
    }

    @Override
    protected BasePresenter createPresenter() {
        return null;
    }

    @Override
    protected void onCreateCrashTasks() {

    }

    @Override
    protected void otherCreateTasks() {
        View tvSeaWorld = findViewById(R.id.tv_sea_world);
        tvSeaWorld.animate().alpha(1f).setDuration(TRANSITION_MS);
        handler.postDelayed(goOnTask, TRANSITION_MS);
    }

    private void goOn() {
        if (BbrManager.getInstance().isLogined()) {
            NavigateManager.overlay(this, RankActivity.class);
        } else {
            ToastUtil.setToast(ResUtil.getString(R.string.login_firstly));
            NavigateManager.overlay(this, LoginActivity.class);
        }
        finish();
    }

    @Override
    protected void otherResumeTasks() {

    }

    @Override
    protected void otherPauseTasks() {

    }

    @Override
    protected void otherDestroyTasks() {
        // leaving during the transition opens nothing
        handler.removeCallbacks(goOnTask);
    }
}
