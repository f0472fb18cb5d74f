/*
 * Static registry of Services: a map keyed by each service's runtime class, plus a separate
 * BleService slot. getService finds a service only by its exact class, and storing another of the
 * same class replaces it.
 */
package com.garvinix.baselibrary.bbrble;

import android.app.Service;

import java.util.HashMap;
import java.util.Map;

public class ServiceUtil {

    private static Map<Class, Service> serviceMap = new HashMap<>();
    private static Service bleService = null;

    /**
     * Returns null until setBleService is called, because storeService never fills this slot.
     */
    public static BleService getBleService() {
        return (BleService)bleService;
    }

    public static void setBleService(BleService bleService) {
        ServiceUtil.bleService = bleService;
    }

    public static <T extends Service> T getService(Class<T> cls) {
        return (T) serviceMap.get(cls);
    }

    public static <T extends Service> void storeService(T service) {
        serviceMap.put(service.getClass(), service);
    }


}
