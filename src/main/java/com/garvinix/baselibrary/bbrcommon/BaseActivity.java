/*
 * Provides the base activity that subclasses extend for a presenter and model wiring, AutoSize
 * screen adaptation, language tracking and a press-twice-to-exit helper. In onCreate it measures
 * the screen, pushes that size into AutoSizeConfig, inflates the layout, creates and attaches the
 * presenter, binds views and registers itself with BaseApplication. After that it branches on the
 * app status from AppStatusManager. onResume reapplies the full-screen and status-bar settings and
 * recomputes the static screen size in DisplayUtil. onDestroy runs subclass cleanup before
 * unregistering and detaching the presenter.
 */
package com.garvinix.baselibrary.bbrcommon;

import android.annotation.SuppressLint;
import android.content.Intent;
import android.content.res.Configuration;
import android.content.res.Resources;
import android.os.Build;
import android.os.Bundle;
import android.os.LocaleList;
import android.text.TextUtils;
import android.view.MenuItem;

import butterknife.ButterKnife;
import butterknife.Unbinder;

import com.garvinix.baselibrary.bbrbroadcast.common.BaseModel;
import com.garvinix.baselibrary.bbrutil.AppStatusConstant;
import com.garvinix.baselibrary.bbrutil.AppStatusManager;
import com.garvinix.baselibrary.bbrutil.AppUtil;
import com.garvinix.baselibrary.bbrutil.DisplayUtil;
import com.garvinix.baselibrary.bbrutil.LogUtil;
import com.garvinix.baselibrary.bbrutil.ToastUtil;
import com.trello.rxlifecycle2.components.support.RxAppCompatActivity;

import java.util.Locale;
import java.util.Timer;
import java.util.TimerTask;

import me.jessyan.autosize.AutoSizeConfig;
import me.jessyan.autosize.internal.CustomAdapt;

/**
 * V is the view type the activity itself must implement, T the presenter bound to V and M, and M
 * its model; CustomAdapt lets AutoSize query isBaseOnWidth and getSizeInDp.
 */
public abstract class BaseActivity<V, T extends BasePresenter<V, M>, M extends BaseModel>
        extends RxAppCompatActivity implements CustomAdapt {
    public boolean isLandscape;//根据Display判断
    /**
     * Read once from the application meta-data keys design_width_in_dp and design_height_in_dp and
     * shared by every subclass.
     */
    private static final int DesignWidth = AppUtil.getAppMetaDataInt("design_width_in_dp");
    private static final int DesignHeight = AppUtil.getAppMetaDataInt("design_height_in_dp");
    protected boolean isPause;
    protected boolean canExit = false;
    protected T mPresenter;
    protected int mScreenWidth;
    protected int mScreenHeight;

    private String mLanguage;
    private Unbinder unbinder;
    protected boolean fullscreen;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        // Captured before anything else so that onConfigurationChanged has a baseline to compare
        // the new locale against.
        mLanguage = getLanguage();
        boolean isScreenLandscape = DisplayUtil.isScreenLandscape(this);//根据Display判断是否为横屏
        isLandscape = isScreenLandscape;
        // On a first creation fullscreen still holds its initial false, because only onResume
        // reads the activity's fullscreen meta-data.
        mScreenWidth = DisplayUtil.getScreenWidthPx(fullscreen, isScreenLandscape);
        mScreenHeight = DisplayUtil.getScreenHeightPx(fullscreen, isLandscape);
        // Set before super.onCreate and setContentView so that density conversion during inflation
        // uses this activity's measured size.
        AutoSizeConfig.getInstance().setScreenWidth(getActivityScreenWidth());
        AutoSizeConfig.getInstance().setScreenHeight(getActivityScreenHeight());
        try{
            super.onCreate(savedInstanceState);

            setContentView(getLayoutId());
            if (mPresenter == null) {
                mPresenter = createPresenter();
            }
            if (mPresenter != null) {
                if (!mPresenter.isViewAttached()) {
                    // Unchecked cast: a subclass must itself implement V, or the presenter later
                    // fails when it uses the view.
                    mPresenter.attachView((V) this);
                }
                if (!mPresenter.hasModel()) {
                    mPresenter.initModel();
                }
            }
            // Must follow setContentView, since ButterKnife looks up views in the inflated layout.
            unbinder = ButterKnife.bind(this);
            BaseApplication.getInstance().addActivity(this);
            // A force-killed app sends the user to the splash screen and a normal one runs
            // otherCreateTasks; any other status does neither.
            switch (AppStatusManager.getInstance().getAppStatus()) {
                case AppStatusConstant.STATUS_FORCE_KILLED://重新进入启动页
                    protectApp();
                    break;
                case AppStatusConstant.STATUS_NORMAL:
                    otherCreateTasks();
                    break;
            }
        }
        catch (Error e) {
            e.printStackTrace();
            onCreateCrashTasks();
        }
    }

    /**
     * On API 24 and above, reads the first entry of the default LocaleList, for example yielding
     * "zh-CN", or "zh-" when the locale has no country.
     */
    public static String getLanguage(){
        Locale locale = null;
        String language = null;

        if (Build.VERSION.SDK_INT >= 24) {
            locale = LocaleList.getDefault().get(0);
        }
        else{
            locale = Locale.getDefault();
        }

        language = locale.getLanguage() + "-" + locale.getCountry();
        LogUtil.logIDebug("获取到的系统语言:" + language);
        return language;
    }

    /**
     * Returns "-" when the locale has no language, and "en-" when it has language "en" but no
     * country.
     */
    public static String getLanguage(Locale locale){
        String language = "-";

        if (!TextUtils.isEmpty(locale.getLanguage())) {
            if(TextUtils.isEmpty(locale.getCountry())){
                language = locale.getLanguage() + "-";
            }
            else{
                language = locale.getLanguage() + "-" + locale.getCountry();
            }
        }
        LogUtil.logIDebug("获取到的系统语言1:" + language);
        return language;
    }

    /**
     * Uses an implicit intent, so startActivity succeeds only if some manifest entry declares this
     * action with the DEFAULT category.
     */
    private void protectApp() {
        Intent i = new Intent();
        i.setAction("my.android.action.splash");
        i.addCategory(Intent.CATEGORY_DEFAULT);
        startActivity(i);
    }

    /**
     * Skipping super means no view or fragment state is written into outState.
     */
    @SuppressLint("MissingSuperCall")
    @Override
    protected void onSaveInstanceState(Bundle outState) {
        // 不保存状态
    }

    protected abstract void onCreateCrashTasks();

    /** 其他onCreate任务，仅在应用状态正常时执行
     *  onCreate出错时不会执行
     * */
    protected abstract void otherCreateTasks();

    /** 其他onDestroy任务
     * */
    protected abstract void otherDestroyTasks();

    /** 其他onResume任务
     * */
    protected abstract void otherResumeTasks();
    protected abstract int getLayoutId();

    protected abstract T createPresenter();

    /***
     *  退出应用，两秒内再次调用才会退出
     * */
    protected void exit(String prompt) {
        if (!canExit) {
            canExit = true;
            ToastUtil.setToast(prompt);
            // Each first press starts its own Timer thread; the task cancels that Timer after
            // clearing the flag.
            final Timer tExit = new Timer();
            tExit.schedule(new TimerTask() {
                @Override
                public void run() {
                    canExit = false; // 取消退出
                    tExit.cancel();
                }
            }, 2000);
        } else {
            BaseApplication.getInstance().appExit();
        }
    }

    @Override
    protected void onResume() {
        super.onResume();
        isPause = false;

        // The global full-screen flag takes precedence, so the translucent status bar applies only
        // when isFullScreen is false.
        if (BaseApplication.getInstance().isFullScreen) {
            DisplayUtil.hideNavigationBarAndStatusBar(this);
        } else if (BaseApplication.getInstance().statusBarTranculent) {
            DisplayUtil.transculentStatusBar(this, true);
        }
        // The per-activity fullscreen meta-data is read on every resume, and the resulting sizes
        // overwrite the static DisplayUtil fields shared by all screens.
        fullscreen = AppUtil.getActivityMetaDataBoolean(this.getClass(),"fullscreen");
        if(fullscreen){
            DisplayUtil.hideNavigationBarAndStatusBar(this);
        }
        DisplayUtil.screenWidthPx = DisplayUtil.getScreenWidthPx(fullscreen, isLandscape);
        DisplayUtil.screenHeightPx = DisplayUtil.getScreenHeightPx(fullscreen, isLandscape);
        LogUtil.logIDebug("dev->decorview->55->w:" + DisplayUtil.screenWidthPx
                + "->h:" + DisplayUtil.screenHeightPx);
        otherResumeTasks();

        LogUtil.logIDebug(
                "\n【"+"Activity"+"】"
                        +"\n【"+getLocalClassName()+"】"
                        +"\ndev->autosize->screenWidth:" + getActivityScreenWidth()
                        +"\n->screenHeight:" + getActivityScreenHeight()
                        +"\n->getSizeInDp:" + getSizeInDp()
                        +"\n->横屏[Display]："+DisplayUtil.isScreenLandscape(this)
                        +"->横屏[isLandscape]："+ isLandscape);
    }
    @Override
    protected void onPause() {
        super.onPause();
        isPause = true;
        otherPauseTasks();
    }
    /** 其他onPause任务
     * */
    protected abstract void otherPauseTasks();

    @Override
    public void onBackPressed() {
        // Finishes directly rather than delegating to super.
        finish();
    }

    @Override
    protected void onDestroy() {
        // Subclass cleanup runs first, while the presenter is still attached and the activity is
        // still registered.
        otherDestroyTasks();
        BaseApplication.getInstance().removeActivity(this);
        if (mPresenter != null) {
            mPresenter.detachView();
            mPresenter.unbindModel();
        }
        super.onDestroy();
    }


    @Override
    public boolean onOptionsItemSelected(MenuItem item) {
        switch (item.getItemId()) {
            case android.R.id.home:
                finish();
                return true;
        }
        return super.onOptionsItemSelected(item);
    }

    @Override
    public boolean isBaseOnWidth() {
        return true;
    }

    @Override
    public float getSizeInDp() {
        // isBaseOnWidth is always true here; with meta-data 360 and 640, portrait returns 360 and
        // landscape returns 640, the design size of the current horizontal side.
        return isBaseOnWidth()?(isLandscape? DesignHeight : DesignWidth)
                :(isLandscape? DesignWidth:DesignHeight);
    }
    public int getActivityScreenWidth(){
        return mScreenWidth;
    }
    public int getActivityScreenHeight(){
        return mScreenHeight;
    }

    @Override
    public Resources getResources() {
        // Every call resets the resources to default Configuration values, for example a font
        // scale of 1, so the system font-size setting does not change layouts.
        final Resources resources = super.getResources();
        Configuration configuration = new Configuration();
        configuration.setToDefaults();
        resources.updateConfiguration(configuration, resources.getDisplayMetrics());
        return resources;
    }

    @Override
    public void onConfigurationChanged(Configuration newConfig) {
        super.onConfigurationChanged(newConfig);
        // Produces the same "lang-country" form as mLanguage for the comparison.
        String currentLanguage = getLanguage(newConfig.locale);
        LogUtil.logIDebug("获取到的系统语言0:" + currentLanguage);
        // When the baseline is empty nothing is compared; a change only updates the baseline and
        // shows a toast, and the activity is not recreated.
        if (!TextUtils.isEmpty(mLanguage)) {
            //语言发生改变
            if(!TextUtils.equals(currentLanguage,mLanguage)){
                mLanguage = currentLanguage;
                ToastUtil.setToast("切换语言成功，请重启app");

            }
        }
    }
}
