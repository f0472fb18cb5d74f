/*
 * Provides the application singleton that records global display flags and the debug state, and
 * tracks live activities in a static stack. BaseActivity pushes itself in onCreate and removes
 * itself in onDestroy. The finish helpers walk the stack to close some or all screens, and appExit
 * finishes everything and then terminates the process.
 */
package com.garvinix.baselibrary.bbrcommon;

import android.app.Activity;
import android.content.pm.ApplicationInfo;

import androidx.multidex.MultiDexApplication;

import com.garvinix.baselibrary.bbrutil.ContextUtil;
import com.garvinix.baselibrary.bbrutil.LogUtil;

import java.util.ArrayList;
import java.util.Stack;

public class BaseApplication extends MultiDexApplication {
    // 全局透明状态栏，仅在非全屏时生效
    public boolean statusBarTranculent = true;
    // 全局全屏，true：全局全屏，false：全局非全屏
    public boolean isFullScreen = false;
    private static BaseApplication instance;
    /**
     * True when the app was built with the debuggable flag in its ApplicationInfo.
     */
    private boolean DEBUG;

    public static BaseApplication getInstance() {
        return instance;
    }

    public boolean isDEBUG() {
        return DEBUG;
    }

    /**
     * Created lazily by addActivity; the other methods expect at least one addActivity call to
     * have happened first.
     */
    private static Stack<Activity> mActivityStack;

    @Override
    public void onCreate() {
        super.onCreate();
        instance = this;
        ContextUtil.init(getApplicationContext());
        DEBUG = (getApplicationContext().getApplicationInfo() != null && (getApplicationContext()
                .getApplicationInfo().flags & ApplicationInfo.FLAG_DEBUGGABLE) != 0);
    }

    public void addActivity(Activity act) {
        if (mActivityStack == null) {
            mActivityStack = new Stack<Activity>();
        }
        mActivityStack.add(act);
        for (Activity activity : mActivityStack) {
            LogUtil.logIDebug("dev->addActivity->addactivity:"
                    +activity.getLocalClassName()+"->index:"+mActivityStack.indexOf(activity));
        }
    }

    /**
     * lastElement throws NoSuchElementException when the stack is empty.
     */
    public Activity currentActivity() {
        return mActivityStack.lastElement();
    }

    public void removeActivity(){
        removeActivity(mActivityStack.lastElement());
    }
    public void removeActivity(Activity activity) {
        if (activity != null) {
            mActivityStack.remove(activity);
        }
    }

    public void removeActivity(Class<?> activityClass) {
        // 遍历副本，避免遍历时修改栈
        for (Activity activity : new ArrayList<>(mActivityStack)) {
            if (activity.getClass().equals(activityClass)) {
                removeActivity(activity);
            }
        }
    }

    /**
     * Finishes the activities from the bottom of the stack up, then clears the stack in one step.
     */
    public void finishAllActivity() {
        int size = mActivityStack.size();
        for (int i = 0; i < size; i++) {
            if (null != mActivityStack.get(i)) {
                mActivityStack.get(i).finish();
            }
        }
        mActivityStack.clear();
    }

    /**
     * Example: with the stack [A, B, C] and act = B, C is finished and removed, then B, leaving
     * [A]. If act is absent, indexOf gives -1, every entry is removed, and get(-1) then throws
     * into the catch.
     */
    public void finishActivityFrom(Activity act) {
        try {
            int index = mActivityStack.indexOf(act);
            int currentIndex = mActivityStack.size()-1;
            for (int activityIndex = currentIndex; activityIndex >= index; activityIndex--) {
                LogUtil.logIDebug("dev->addActivity->finishactivity:"
                        +mActivityStack.get(activityIndex).getLocalClassName()
                        +"->index:"+activityIndex);
                mActivityStack.get(activityIndex).finish();
                removeActivity(mActivityStack.get(activityIndex));
            }
        }
        catch (Exception e){
            e.printStackTrace();
        }
    }
    /**
     * System.exit runs right after the finish calls are issued, without waiting for the activities
     * to be destroyed.
     */
    public void appExit() {
        try {
            finishAllActivity();
            System.exit(0);
        } catch (Exception e) {
        }
    }
}
