package com.garvinix.baselibrary.bbrutil;

/**
 * Holds one of the AppStatusConstant values. It starts as STATUS_FORCE_KILLED, so after the
 * process is recreated BaseActivity sends the user back to the splash, which sets STATUS_NORMAL.
 */
public class AppStatusManager {
    private static AppStatusManager instance;
    private int appStatus = AppStatusConstant.STATUS_FORCE_KILLED;

    private AppStatusManager() {
    }

    public static synchronized AppStatusManager getInstance() {
        if (instance == null) {
            instance = new AppStatusManager();
        }
        return instance;
    }

    public int getAppStatus() {
        return appStatus;
    }

    public void setAppStatus(int appStatus) {
        this.appStatus = appStatus;
    }
}
