/*
 * Reads and writes Android system properties through reflection on android.os.SystemProperties,
 * which is not part of the public SDK. Each getter starts from its default and only overwrites it
 * when the reflective call returns. So a missing class, a missing method or a failed invoke all
 * leave the caller with the default, or "" for the one-argument getString.
 */
package com.garvinix.baselibrary.bbrutil;

import android.content.Context;

import java.lang.reflect.Method;

public class SystemPropertiesUtil {

    public static final String TAG = "SystemPropertiesProxy";

    /**
     * The class is loaded through the context's class loader and the static getBoolean(String,
     * boolean) is invoked, so the receiver passed to invoke is ignored. When an
     * IllegalArgumentException is swallowed, ret still holds def, because the assignment never
     * ran.
     */
    public static Boolean getBoolean(Context context, String key, boolean def) {
        Boolean ret = def;
        try {
            ClassLoader classLoader = context.getClassLoader();
            Class classZ = classLoader.loadClass("android.os.SystemProperties");
            //获取类中的getBoolean方法
            Method mc = classZ.getMethod("getBoolean", new Class[]{String.class, boolean.class});
            ret = (Boolean) mc.invoke(classZ, new Object[]{new String(key), new Boolean(def)});

        } catch (IllegalArgumentException iAE) {
        } catch (Exception e) {
            ret = def;
        }
        return ret;
    }

    /**
     * Same reflective lookup as getBoolean, but calls getInt(String, int) and falls back to def on
     * any failure.
     */
    public static Integer getInt(Context context, String key, int def) {
        Integer ret = def;
        try {
            ClassLoader classLoader = context.getClassLoader();
            Class classZ = classLoader.loadClass("android.os.SystemProperties");
            //获取类中的getInt方法
            Method mc = classZ.getMethod("getInt", new Class[]{String.class, int.class});
            ret = (Integer) mc.invoke(classZ, new Object[]{new String(key), new Integer(def)});

        } catch (IllegalArgumentException iAE) {
        } catch (Exception e) {
            ret = def;
        }
        return ret;
    }

    /**
     * Same reflective lookup as getBoolean, but calls getLong(String, long) and falls back to def
     * on any failure.
     */
    public static Long getLong(Context context, String key, long def) {
        Long ret = def;
        try {
            ClassLoader classLoader = context.getClassLoader();
            Class classZ = classLoader.loadClass("android.os.SystemProperties");
            //获取类中的getLong方法
            Method mc = classZ.getMethod("getLong", new Class[]{String.class, long.class});
            ret = (Long) mc.invoke(classZ, new Object[]{new String(key), new Long(def)});

        } catch (IllegalArgumentException iAE) {
        } catch (Exception e) {
            ret = def;
        }
        return ret;
    }

    /**
     * Calls the one-argument get(String). Any failure is swallowed silently and leaves the result
     * as "".
     */
    public static String getString(Context context, String key) {
        String ret = "";
        try {
            ClassLoader classLoader = context.getClassLoader();
            Class classZ = classLoader.loadClass("android.os.SystemProperties");
            //获取类中的get方法
            Method mc = classZ.getMethod("get", new Class[]{String.class});
            // The single String is passed as invoke's varargs array.
            ret = (String) mc.invoke(classZ, new String(key));

        } catch (Exception e) {
        }
        return ret;
    }

    /**
     * Calls get(String, String). On failure the result stays def, with nothing logged.
     */
    public static String getString(Context context, String key, String def) {
        String ret = def;
        try {
            ClassLoader classLoader = context.getClassLoader();
            Class classZ = classLoader.loadClass("android.os.SystemProperties");
            //获取类中的get方法
            Method mc = classZ.getMethod("get", new Class[]{String.class, String.class});
            ret = (String) mc.invoke(classZ, new Object[]{new String(key), new String(def)});

        } catch (Exception e) {
        }
        return ret;
    }

    /**
     * Looks the class up with Class.forName rather than the context loader. Failures are printed
     * and swallowed, so the caller cannot tell whether the value was stored.
     */
    public static void set(Context context, String key, String value) {

        try {
            ClassLoader cl = context.getClassLoader();
            Class c = Class.forName("android.os.SystemProperties");
            //获取类中的set方法
            Method mc = c.getMethod("set", new Class[]{String.class, String.class});
            mc.invoke(c, new Object[]{new String(key), new String(value)});
        } catch (IllegalArgumentException iAE) {
        } catch (Exception e) {
            e.printStackTrace();
        }
    }
}
