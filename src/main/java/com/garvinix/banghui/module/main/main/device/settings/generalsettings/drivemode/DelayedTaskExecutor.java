/*
 * Runs a fixed list of Runnables one after another, 500 ms apart, through a Handler on the main
 * looper. start runs the first task at once on the calling thread and posts each following task
 * after it finishes. cancel drops every post still pending on this Handler, so cancel should come
 * before any restart.
 */
package com.garvinix.banghui.module.main.main.device.settings.generalsettings.drivemode;

import android.os.Handler;
import android.os.Looper;

public class DelayedTaskExecutor {
    private Handler handler;
    private int currentTaskIndex = 0;
    private Runnable[] tasks;

    public DelayedTaskExecutor(Runnable... args) {
        tasks = args;
        handler = new Handler(Looper.getMainLooper());
    }

    private void executeNextTask() {
        if (currentTaskIndex >= tasks.length) return;
        Runnable task = tasks[currentTaskIndex];
        task.run();
        currentTaskIndex++;
        if (currentTaskIndex < tasks.length)
            handler.postDelayed(() -> executeNextTask(), 500);
    }
    public void cancel(){
        handler.removeCallbacksAndMessages(null);
    }
    public void start() {
        if (tasks == null || tasks.length == 0) return;
        currentTaskIndex = 0;
        executeNextTask();
    }
}
