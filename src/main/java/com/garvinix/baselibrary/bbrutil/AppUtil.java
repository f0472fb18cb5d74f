/*
 * Static helpers that ask the package manager, activity manager and default locale about this app
 * or another package. Most lookups catch the lookup exception and return a fixed fallback (false,
 * -1, empty string, 0 or null) instead of throwing. The metadata and application-id helpers take
 * their Context from ContextUtil, so ContextUtil.init must run before them; the rest take a
 * Context argument.
 */
package com.garvinix.baselibrary.bbrutil;

import android.app.ActivityManager;
import android.content.ComponentName;
import android.content.Context;
import android.content.pm.ApplicationInfo;
import android.content.pm.PackageInfo;
import android.content.pm.PackageManager;
import android.content.pm.Signature;
import android.os.Bundle;

import java.io.ByteArrayInputStream;
import java.security.cert.CertificateException;
import java.security.cert.CertificateFactory;
import java.security.cert.X509Certificate;
import java.util.List;
import java.util.Locale;

import javax.security.auth.x500.X500Principal;

public class AppUtil {
    /**
     * Subject of the certificate the Android SDK uses for debug signing; isDebuggable compares
     * each signing certificate's subject to it.
     */
    private static final X500Principal DEBUG_DN = new X500Principal(
            "CN=Android Debug,O=Android,C=US");

    /**
     * @Description 判断app程序是否存活
     */
    public static boolean appAlived(Context context) {
        LogUtil.logIDebug("appAlived context.getPackageName():" + context.getPackageName());
        ActivityManager manager = ((ActivityManager) context
                .getSystemService(Context.ACTIVITY_SERVICE));
        // Scans at most 100 running tasks and returns true as soon as one has this package as its
        // top or base activity.
        List<ActivityManager.RunningTaskInfo> taskInfos = manager.getRunningTasks(100);
        for (ActivityManager.RunningTaskInfo info : taskInfos) {
            if (info.topActivity.getPackageName().equals(context.getPackageName())
                    || info.baseActivity.getPackageName().equals(context.getPackageName())) {
                return true;
            }
        }
        return false;
    }

    public static boolean checkPackageExisted(Context context, String pkgName) {
        // Null or empty names return false without calling the package manager.
        if (pkgName == null || "".equals(pkgName)) {
            return false;
        }
        try {
            // The flag also matches packages uninstalled with their data kept; a missing package
            // raises NameNotFoundException, which maps to false.
            ApplicationInfo info = context.getPackageManager().getApplicationInfo(pkgName,
                    PackageManager.GET_UNINSTALLED_PACKAGES);
            return true;
        } catch (PackageManager.NameNotFoundException e) {
            return false;
        }
    }

    /**
     * 获取Activity布尔类型的MetaData
     *
     * @param activityClass Activity的字节码类
     * @param metaDataName  key
     * @return 获取到的Activity的MetaData信息
     */
    public static boolean getActivityMetaDataBoolean(Class<?> activityClass, String metaDataName) {
        boolean bResult = false;
        try {
            // Context comes from ContextUtil, so ContextUtil.init must have run; a missing
            // metadata bundle or key yields false.
            ComponentName cn = new ComponentName(ContextUtil.getContext(), activityClass);
            Bundle result = ContextUtil.getContext().getPackageManager()
                    .getActivityInfo(cn, PackageManager.GET_META_DATA).metaData;
            if (result != null) {
                bResult = result.getBoolean(metaDataName);
            }
        } catch (PackageManager.NameNotFoundException e) {
            e.printStackTrace();
        }
        return bResult;
    }


    public static int getAppMetaDataInt(String metaDataName) {
        // -1 means no metadata bundle or a failed lookup; when the bundle exists but lacks the
        // key, Bundle.getInt yields 0 instead.
        int result = -1;
        try {
            ApplicationInfo appInfo = ContextUtil.getContext().getPackageManager()
                    .getApplicationInfo(
                            ContextUtil.getContext().getPackageName(),
                            PackageManager.GET_META_DATA);
            if (appInfo.metaData != null) {
                result = appInfo.metaData.getInt(metaDataName);
            }
        } catch (PackageManager.NameNotFoundException e) {
            e.printStackTrace();
        }
        return result;
    }

    public static String getAppMetaDataString(String metaDataName) {
        // The empty string comes back only when the bundle is absent or the lookup fails; a bundle
        // without the key makes getString return null.
        String result = "";
        try {
            ApplicationInfo appInfo = ContextUtil.getContext().getPackageManager()
                    .getApplicationInfo(
                            ContextUtil.getContext().getPackageName(),
                            PackageManager.GET_META_DATA);
            if (appInfo.metaData != null) {
                result = appInfo.metaData.getString(metaDataName);
            }
        } catch (PackageManager.NameNotFoundException e) {
            e.printStackTrace();
        }
        return result;
    }


    /**
     * @Description:获取当前应用版本号
     */
    public static int getAppVersionCode(Context c) {
        try {
            // Flags 0 fetch only basic package info; any exception gives 0.
            PackageInfo info = c.getPackageManager().getPackageInfo(c.getPackageName(), 0);
            return info.versionCode;
        } catch (Exception e) {
        }
        return 0;

    }

    /**
     * @Description:获取当前应用版本名称
     */
    public static String getAppVersionName(Context c) {
        try {
            PackageInfo info = c.getPackageManager().getPackageInfo(c.getPackageName(), 0);
            // A null versionName and an empty one both come back as "".
            if(info.versionName != null && info.versionName.length() > 0)
            {
                return info.versionName;
            }
            else
            {
                return "";
            }
        } catch (Exception e) {
        }
        return "";
    }

    /**
     * 获取ApplicationId
     */
    public static String getApplicationId() {
        return ContextUtil.getContext().getPackageName();
    }

    public static Class<?> getClassByName(String name) {
        Class<?> clazz = null;
        try {
            // Returns null when the class cannot be loaded, so callers must check the result.
            clazz = Class.forName(name);
        } catch (ClassNotFoundException e) {
            e.printStackTrace();
        }
        return clazz;
    }

    /**
     * 是否是debug模式
     */
    public static boolean isDebuggable(Context context) {
        boolean debuggable = false;

        try {
            // GET_SIGNATURES fills pinfo.signatures, and each loop pass parses one entry as an
            // X.509 certificate.
            PackageInfo pinfo = context.getPackageManager().getPackageInfo(
                    context.getPackageName(), PackageManager.GET_SIGNATURES);
            Signature signatures[] = pinfo.signatures;
            CertificateFactory cf = CertificateFactory.getInstance("X.509");
            for (int i = 0; i < signatures.length; i++) {
                ByteArrayInputStream stream = new ByteArrayInputStream(
                        signatures[i].toByteArray());
                X509Certificate cert = (X509Certificate) cf
                        .generateCertificate(stream);
                // Stops at the first certificate whose subject matches DEBUG_DN; lookup or parsing
                // failures leave the result false.
                debuggable = cert.getSubjectX500Principal().equals(DEBUG_DN);
                if (debuggable) {
                    break;
                }
            }
        } catch (PackageManager.NameNotFoundException e) {
        } catch (CertificateException e) {
        }

        return debuggable;
    }

    public static boolean isKorean() {
        // Substring test on the locale string: "ko_KR" contains "ko", so it is true; "en_US" is
        // false.
        return Locale.getDefault().toString().contains(Locale.KOREAN.toString());
    }

    /**
     * 非中国地区
     */
    public static boolean isNotChinese() {
        // Negated substring test: "zh_CN" or "zh_TW" gives false, "en_US" gives true.
        return !Locale.getDefault().toString().contains(Locale.CHINESE.toString());
    }
}
