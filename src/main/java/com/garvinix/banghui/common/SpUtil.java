/*
 * Wraps SharedPreferences for reading and writing single values and Gson-serialised objects. The
 * private overloads take a file name and do the work; the public overloads without one pass
 * SpKeyManager's file name and delegate. Every write opens a new editor and commits it
 * synchronously, discarding the boolean result, while commit with a listener lets several puts
 * share one write.
 */
package com.garvinix.banghui.common;

import android.app.Activity;
import android.content.SharedPreferences;
import android.text.TextUtils;

import com.garvinix.baselibrary.bbrutil.ContextUtil;
import com.google.gson.Gson;

import java.lang.reflect.Type;

public class SpUtil {

    /**
     * 获取key-value写入sp的editor
     */
    public interface OnCommitToSpListener {
        /**
         * Called with an open editor; whatever the callback puts is committed together once it
         * returns.
         */
        void loadEditor(SharedPreferences.Editor editor);
    }

    private static SharedPreferences getSp(String spName) {
        // Looked up on each call; Android returns the same instance for a given name within a
        // process.
        return ContextUtil.getContext().getSharedPreferences(spName, Activity.MODE_PRIVATE);
    }

    private static SharedPreferences.Editor getEditor(String spName) {
        return getSp(spName).edit();
    }

    /**
     * get操作
     */
    public static String getString(String spName, String key, String defValue) {
        // Returns defValue when the key is absent; a key holding another type makes getString
        // throw ClassCastException.
        return getSp(spName).getString(key, defValue);
    }

    public static int getInt(String spName, String key, int defValue) {
        return getSp(spName).getInt(key, defValue);
    }

    public static long getLong(String spName, String key, long defValue) {
        return getSp(spName).getLong(key, defValue);
    }

    public static float getFloat(String spName, String key, float defValue) {
        return getSp(spName).getFloat(key, defValue);
    }

    public static boolean getBoolean(String spName, String key, boolean defValue) {
        return getSp(spName).getBoolean(key, defValue);
    }

    @SuppressWarnings("unchecked")
    public static <T> T getObjectWithJson(String spName, String key, T clazz){
        // A missing key and an empty string both yield the default object itself, not a copy.
        String json = getString(spName,key,"");
        if(TextUtils.isEmpty(json)){
            return clazz;
        }
        // Parses into the default's runtime class, so the default must be non-null when JSON
        // exists, and generic arguments are lost: an ArrayList default yields Gson's map objects
        // as elements.
        return (T) new Gson().fromJson(json, clazz.getClass());
    }

    /**
     * commit操作
     */
    private static void commitString(String spName, String key, String value) {
        SharedPreferences.Editor editor = getEditor(spName);
        editor.putString(key, value);
        // commit writes to disk on the calling thread before returning; its success flag is
        // ignored.
        editor.commit();
    }

    private static void commitInt(String spName, String key, int value) {
        SharedPreferences.Editor editor = getEditor(spName);
        editor.putInt(key, value);
        editor.commit();
    }

    private static void commitLong(String spName, String key, long value) {
        SharedPreferences.Editor editor = getEditor(spName);
        editor.putLong(key, value);
        editor.commit();
    }

    private static void commitFloat(String spName, String key, float value) {
        SharedPreferences.Editor editor = getEditor(spName);
        editor.putFloat(key, value);
        editor.commit();
    }

    private static void commitBoolean(String spName, String key, boolean value) {
        SharedPreferences.Editor editor = getEditor(spName);
        editor.putBoolean(key, value);
        editor.commit();
    }

    /**
     * set object to sp with json
     */
    private static void commitObjectToSpWithJson(String spName, String key , Object o,Type type){
        Gson gson = new Gson();
        // Serialises by the given Type, keeping generic element types that the runtime-class
        // overload below cannot see.
        String json = gson.toJson(o,type);
        commitString(spName,key,json);
    }

    private static void commitObjectToSpWithJson(String spName, String key , Object o){
        Gson gson = new Gson();
        String json = gson.toJson(o);
        commitString(spName,key,json);
    }

    private static void commit(String spName, OnCommitToSpListener onCommitToSpListener) {
        SharedPreferences.Editor editor = getEditor(spName);
        // One editor and one commit for every put the listener makes.
        onCommitToSpListener.loadEditor(editor);
        editor.commit();
    }

    private static void remove(String spName, String key) {
        SharedPreferences.Editor editor = getEditor(spName);
        editor.remove(key);
        editor.commit();
    }

    /**
     * 默认sp文件
     */

    public static String getString(String key, String defValue) {
        // Resolves to SP_NAME, the single default file all public overloads share.
        return getString(SpKeyManager.getInstance().keyOfSharedPreferences(), key, defValue);
    }

    public static int getInt(String key,int defValue){
        return getInt(SpKeyManager.getInstance().keyOfSharedPreferences(),key,defValue);
    }

    public static long getLong(String key,long defValue){
        return getLong(SpKeyManager.getInstance().keyOfSharedPreferences(),key,defValue);
    }

    public static float getFloat(String key,float defValue){
        return getFloat(SpKeyManager.getInstance().keyOfSharedPreferences(),key,defValue);
    }
    public static boolean getBoolean(String key,boolean defValue){
        return getBoolean(SpKeyManager.getInstance().keyOfSharedPreferences(),key,defValue);
    }

    public static <T> T getObjectWithJson(String key, T clazz){
        return getObjectWithJson(SpKeyManager.getInstance().keyOfSharedPreferences(),key,clazz);
    }

    public static void commitString(String key, String value) {
        commitString(SpKeyManager.getInstance().keyOfSharedPreferences(), key, value);
    }

    public static void commitInt(String key,int value){
        commitInt(SpKeyManager.getInstance().keyOfSharedPreferences(), key, value);
    }

    public static void commitLong(String key,long value){
        commitLong(SpKeyManager.getInstance().keyOfSharedPreferences(), key, value);
    }

    public static void commitFloat(String key,float value){
        commitFloat(SpKeyManager.getInstance().keyOfSharedPreferences(), key, value);
    }

    public static void commitBoolean(String key,boolean value){
        commitBoolean(SpKeyManager.getInstance().keyOfSharedPreferences(), key, value);
    }

    public static void commitObjectToSpWithJson(String key, Object o, Type type) {
        commitObjectToSpWithJson(SpKeyManager.getInstance().keyOfSharedPreferences(), key, o, type);
    }



    public static void commitObjectToSpWithJson(String key, Object o){
        commitObjectToSpWithJson(SpKeyManager.getInstance().keyOfSharedPreferences(),key,o);
    }
    public static void remove(String key) {
        // Removes from the default file; keys from SpKeyManager must be built with the same user
        // prefix used when writing.
        remove(SpKeyManager.getInstance().keyOfSharedPreferences(), key);
    }

    /**
     * 默认sp文件 commit
     */
    public static void commit(OnCommitToSpListener onCommitToSpListener) {
        commit(SpKeyManager.getInstance().keyOfSharedPreferences(), onCommitToSpListener);
    }
}
