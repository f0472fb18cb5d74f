/*
 * Registry of BaseSingleInstance objects, used so that one batchDestroy call can destroy every
 * registered singleton. Singletons add themselves from their getInstance, and batchDestroy calls
 * destroy on each one in registration order. The list is never cleared, so a later batchDestroy
 * calls destroy on the same objects again.
 */
package com.garvinix.baselibrary.manager;

import com.garvinix.baselibrary.bbrcommon.BaseSingleInstance;

import java.util.ArrayList;
import java.util.List;

/**
 * 单例集合  统一管理单例
 */

public class SingleInstances {
    public void destroy() {

    }


    private List<BaseSingleInstance> singleInstances = new ArrayList<>();

    public static SingleInstances getInstance() {
        return SingleInstancesHolder.instance;
    }

    public void addInstance(BaseSingleInstance instance) {
        // contains() compares with equals, so repeated getInstance calls register an object only
        // once.
        if (singleInstances.contains(instance)) {
            return;
        }
        singleInstances.add(instance);
    }

    /**
     * 程序完全退出,各个实例自己调用各自的销毁
     */
    public void batchDestroy() {
        for (BaseSingleInstance instance : singleInstances) {
            if (instance != null) {
                instance.destroy();
            }
        }
        destroy();
    }

    private SingleInstances() {
    }

    /**
     * The holder class is initialised on the first getInstance call, and JVM class initialisation
     * creates the registry exactly once.
     */
    private static class SingleInstancesHolder {
        private static final SingleInstances instance = new SingleInstances();
    }

}
