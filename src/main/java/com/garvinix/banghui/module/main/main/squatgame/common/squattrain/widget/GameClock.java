/*
 * A process-wide tick counter that the game loop advances through tick(). Each tick also posts one
 * pass over the registered triggers to a dedicated HandlerThread, so triggers run off both the
 * game thread and the main thread. Callers save getCurrentClockTimes() and later pass it to
 * isSampleIntervalTriggered to measure spans.
 */
package com.garvinix.banghui.module.main.main.squatgame.common.squattrain.widget;

import android.os.Handler;
import android.os.HandlerThread;
import android.os.Looper;

import com.garvinix.baselibrary.bbrcommon.BaseSingleInstance;
import com.garvinix.baselibrary.manager.SingleInstances;

import java.util.concurrent.CopyOnWriteArrayList;

/**
 * 游戏时钟.
 *
 * 时钟节拍是由{@linkplain GameClock#CLOCK_TICK_TIME_MILLIS}决定的.
 *
 *
 *
 */

public class GameClock implements BaseSingleInstance{

    /**
     * The sleep the game loop uses between ticks; the counter itself counts ticks, not
     * milliseconds.
     */
    public static final int CLOCK_TICK_TIME_MILLIS = 5;

    private static class GameClockHolder {
        private static final GameClock instance = new GameClock();
    }

    private Handler mUIHandler = new Handler(Looper.getMainLooper());

    /**
     * A copy-on-write list lets triggers be added or removed while the trigger thread is
     * iterating.
     */
    private CopyOnWriteArrayList<IGameClockTrigger> triggers ;

    private long mClockTimes;

    private HandlerThread triggerThread;
    private Handler triggerHandler;

    private GameClock(){
        triggers = new CopyOnWriteArrayList<>();
        mClockTimes = 0;
        // Started once with the singleton, so every trigger pass runs on this one thread in
        // posting order.
        triggerThread = new HandlerThread("GameClock_Triggers");
        triggerThread.start();
        triggerHandler = new Handler(triggerThread.getLooper());
    }

    private Runnable triggerRunnable;
    /**
     * One Runnable is reused and posted again on every tick; if a pass takes longer than a tick,
     * posts queue up and run back to back.
     */
    private void doTrigger(){
        if (triggerRunnable == null){
            triggerRunnable = new Runnable() {
                @Override
                public void run() {
                    if (triggers != null) {
                        for (IGameClockTrigger trigger : triggers) {
                            trigger.onClockTickTriggered();
                        }
                    }
                }
            };
        }
        triggerHandler.post(triggerRunnable);
    }

    /**
     * The holder class creates the instance lazily and thread-safely; each call registers it with
     * SingleInstances again.
     */
    public static GameClock getInstance() {
        SingleInstances.getInstance().addInstance(GameClockHolder.instance);
        return GameClockHolder.instance;
    }

    public void addTrigger(IGameClockTrigger trigger){
        if (trigger != null) {
            triggers.add(trigger);
        }
    }

    @Override
    public void destroy() {

    }

    public long getCurrentClockTimes() {
        return mClockTimes;
    }

    /**
     * 初始化本时钟.
     */
    public void init(){
        mClockTimes = 0;
    }

    /**
     * 计算时钟时间片的经过时间.
     *
     * @param timeSpanMillis 需要的时间间隔.
     * @param previousTimes 上一个时间点.
     * @return 超过时间跨度，返回true.
     */
    public boolean isSampleIntervalTriggered(int timeSpanMillis,long previousTimes){
        // Compares tick counts directly against timeSpanMillis with a strict >; e.g. span 100 from
        // previous 0 first becomes true at count 101.
        return mClockTimes - previousTimes > timeSpanMillis;
    }

    public void removeTrigger(IGameClockTrigger trigger){
        if (trigger != null && triggers.contains(trigger)) {
            triggers.remove(trigger);
        }
    }

    /**
     * 时钟前进一个节拍并触发所有触发器.
     */
    public void tick(){
        // Increments before posting, so triggers see the new count or a later one.
        mClockTimes++;
        doTrigger();
    }


}
