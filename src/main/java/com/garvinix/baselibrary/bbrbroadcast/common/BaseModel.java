/*
 * Subclasses supply both hooks; an instance stays subscribed from construction until unsubscribe()
 * runs.
 */
package com.garvinix.baselibrary.bbrbroadcast.common;

/**
 * BaseModel，即数据模型的基座。构造时订阅对应的数据模型提供者，调用 unsubscribe() 时取消订阅。
 */

public abstract class BaseModel {

    /**
     * Runs before subclass field initializers, so the hook sees those fields at their defaults.
     */
    public BaseModel() {
        this.subscribeModelProvider();
    }

    protected abstract void subscribeModelProvider();
    protected abstract void unsubscribeModelProvider();

    public void unsubscribe() {
        this.unsubscribeModelProvider();
    }
}
