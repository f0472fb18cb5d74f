/*
 * Declares a cleanup contract that singleton objects implement to release their resources.
 */
package com.garvinix.baselibrary.bbrcommon;

/***
 * 单例对象的清理接口
 */
public interface BaseSingleInstance {
    void destroy();
}
