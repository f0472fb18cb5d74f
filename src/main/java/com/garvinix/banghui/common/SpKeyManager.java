/*
 * Builds the key strings under which settings live in the default SharedPreferences file. Most
 * keys are prefixed with the stored user's id and an underscore, read through BbrManager on every
 * call, so each account's values are kept apart; the user record, logged-in flag, JPush alias and
 * file name are fixed strings. Changing any constant's text leaves values written under the old
 * key unread. One instance lives in a lazily created holder and is registered with SingleInstances
 * on every getInstance call.
 */
package com.garvinix.banghui.common;

import android.bluetooth.BluetoothDevice;

import com.garvinix.baselibrary.bbrcommon.BaseSingleInstance;
import com.garvinix.baselibrary.manager.SingleInstances;

/**
 * 设置偏好设置的key
 */
public class SpKeyManager implements BaseSingleInstance {
    /**
     * SP文件名
     */
    public static final String SP_NAME="SP_NAME";

    /**
     * 蓝牙设备名
     */
    public static final String SP_KEY_DEVICE_NAME = "SP_KEY_ALIAS";

    /**
     * 设备状态码
     */
    public static final String SP_KEY_DEVSTATE = "SP_KEY_DEVSTATE";

    /**
     * 用户信息
     */
    public static final String SP_KEY_BBRUSER = "SP_KEY_BBRUSER";

    /**
     * 是否已登陆
     */
    public static final String SP_KEY_ISLOGINED = "SP_KEY_ISLOGINED";

    /**
     * jpush alias
     */
    public static final String SP_KEY_JPUSH_ALIAS = "SP_KEY_JPUSH_ALIAS";
    /**
     * sos手机号
     */
    public static final String SP_KEY_SETTINGSSOSPHONENUMBER = "SP_KEY_SETTINGSSOSPHONENUMBER";

    private static final String SP_KEY_HAS_INTRO_GAME_TO_USER="SP_KEY_HAS_INTRO_GAME_TO_USER";

    private static final String SP_KEY_IS_SCAN_CONNECTION="SP_KEY_IS_SCAN_CONNECTION";
    public static SpKeyManager getInstance(){
        SingleInstances.getInstance().addInstance(SpKeyManagerHolder.instance);

        return SpKeyManagerHolder.instance;
    }

    @Override
    public void destroy() {

    }

    /**
     * 获取蓝牙设备名的key
     *
     * @param devId
     */
    public String keyOfDeviceName(String devId){


        // User 7 and device id AB give 7_AB_SP_KEY_ALIAS; the stored suffix is SP_KEY_ALIAS, not
        // the field name.
        return getLoginedUserKey()+devId+"_"+SP_KEY_DEVICE_NAME;
    }

    public String keyOfJPushAlias(String alias){
        // Not user-scoped: alias abc gives abc_SP_KEY_JPUSH_ALIAS.
        return alias+"_"+SP_KEY_JPUSH_ALIAS;
    }
    /**
     * 获取异常错误码的key
     *
     * @param key 区分设备的标识
     */
    public String keyOfDevErrorCode(String key) {
        return getLoginedUserKey() + key + "_" + SP_KEY_DEVSTATE;
    }


    /**
     * 获取用户信息的key
     */
    public String keyOfBbruser() {
        // Must stay fixed: getLoginedUserKey reads the user through this key, so prefixing it with
        // the user id would recurse.
        return SP_KEY_BBRUSER;
    }

    /**
     * 获取已登陆的key
     */
    public String keyOfIslogined() {
        return SP_KEY_ISLOGINED;
    }

    /**
     * sos号码的key
     */
    public String keyOfSettingsSosPhoneNumber() {
        // No separator before the suffix: user 7 gives 7_SP_KEY_SETTINGSSOSPHONENUMBER.
        return getLoginedUserKey() + SP_KEY_SETTINGSSOSPHONENUMBER;
    }

    /**
     * token
     */

    private static final String SP_KEY_TOKEN="SP_KEY_TOKEN";

    public String keyOfToken(){
        // With no user stored, the prefix comes from the id of a fresh Member, so a token
        // committed then sits under that default id's key.
        return getLoginedUserKey()+SP_KEY_TOKEN;
    }
    /**
     * 刷新Token
     */

    private static final String SP_KEY_REFRESH_TOKEN="SP_KEY_REFRESH_TOKEN";

    public String keyOfRefreshToken(){
        return getLoginedUserKey()+SP_KEY_REFRESH_TOKEN;
    }

    private static final String SP_KEY_CONNECT_LAST_DEVICE_MAC="SP_KEY_CONNECT_LAST_DEVICE";

    public String keyOfConnectLastDeviceMac(){
        return getLoginedUserKey()+SP_KEY_CONNECT_LAST_DEVICE_MAC;
    }

    private static final String SP_KEY_SWING_ARM_HORIZANTOL_POSITION="SP_KEY_SWING_ARM_HORIZANTOL_POSITION";
    public String keyOfSwingArmHorizantolPosition(BluetoothDevice bluetoothDevice){
        // A null device contributes an empty address, so all null-device calls share
        // 7__SP_KEY_SWING_ARM_HORIZANTOL_POSITION for user 7; a real device adds its address
        // between the separators.
        return getLoginedUserKey()+(bluetoothDevice==null?"":bluetoothDevice.getAddress())+"_"+SP_KEY_SWING_ARM_HORIZANTOL_POSITION;
    }
    private static final String SP_KEY_SWING_ARM_VERTICAL_POSITION="SP_KEY_SWING_ARM_VERTICAL_POSITION";
    public String keyOfSwingArmVerticalPosition(BluetoothDevice bluetoothDevice){
        return getLoginedUserKey()+(bluetoothDevice==null?"":bluetoothDevice.getAddress())+"_"+SP_KEY_SWING_ARM_VERTICAL_POSITION;
    }


    private static final String SP_KEY_FIRST_ENTER_APP="SP_KEY_FIRST_ENTER_APP";
    public String keyOfFirstEnterApp(){
        return getLoginedUserKey()+SP_KEY_FIRST_ENTER_APP;
    }

    private static final String SP_KEY_PASSIVE_SQUAT_ANGLE="SP_KEY_PASSIVE_SQUAT_ANGLE";
    public String keyOfPassiveSquatAngle(){
        // The extra underscore gives a double separator: 7__SP_KEY_PASSIVE_SQUAT_ANGLE; the count,
        // minimum angle and scan-connection keys follow the same form.
        return getLoginedUserKey()+"_"+SP_KEY_PASSIVE_SQUAT_ANGLE;
    }
    private static final String SP_KEY_PASSIVE_SQUAT_COUNT="SP_KEY_PASSIVE_SQUAT_COUNT";
    public String keyOfPassiveSquatCount(){
        return getLoginedUserKey()+"_"+SP_KEY_PASSIVE_SQUAT_COUNT;
    }
    private static final String SP_KEY_PASSIVE_SQUAT_MIN_ANGLE="SP_KEY_PASSIVE_SQUAT_MIN_ANGLE";
    public String keyOfPassiveSquatMinAngle(){
        return getLoginedUserKey()+"_"+SP_KEY_PASSIVE_SQUAT_MIN_ANGLE;
    }

    private static final String SP_KEY_SQUAT_GAME_SEA_WORLD_ROLE="SP_KEY_SQUAT_GAME_SEA_WORLD_ROLE";
    public String keyOfSquatGameSeaWorldRole(){
        return getLoginedUserKey()+SP_KEY_SQUAT_GAME_SEA_WORLD_ROLE;
    }


    public String keyOfSharedPreferences() {
        // Names the preferences file itself rather than a key; SpUtil's single-file overloads pass
        // it as the file name.
        return SP_NAME;
    }

    private static final String SP_KEY_SQUAT_GAME_PLAY_GUIDE="SP_KEY_SQUAT_GAME_PLAY_GUIDE";

    public String keyOfNotAutoTipSquatgamePlayGuideAnyMore(){
        return getLoginedUserKey()+SP_KEY_SQUAT_GAME_PLAY_GUIDE;
    }


    private static final String SP_KEY_FREQDIFFICULTY_GRADE="SP_KEY_FREQDIFFICULTY_GRADE";


    public String keyOfFreqDifficultyGrade(){
        return getLoginedUserKey()+SP_KEY_FREQDIFFICULTY_GRADE;
    }


    private static final String SP_KEY_AMPDIFFICULTY_GRADE="SP_KEY_AMPDIFFICULTY_GRADE";


    public String keyOfAmpDifficultyGrade(){
        return getLoginedUserKey()+SP_KEY_AMPDIFFICULTY_GRADE;
    }

    private static final String SP_KEY_AGREE_TO_PRIVACY_POLICY="SP_KEY_AGREE_TO_PRIVACY_POLICY";

    public String keyOfAgreeToPrivacyPolicy(){
        // User-scoped like the rest, so agreement recorded under one account is not seen under
        // another.
        return getLoginedUserKey()+SP_KEY_AGREE_TO_PRIVACY_POLICY;
    }

    private static final String SP_ALLOW_REMOTE_CTRL_WHEN_PIP="SP_ALLOW_REMOTE_CTRL_WHEN_PIP";

    public String keyOfAllowRemoteCtrlWhenPIP(){
        return getLoginedUserKey()+SP_ALLOW_REMOTE_CTRL_WHEN_PIP;
    }


    private static final String SP_KEY_GOLD_TIP="SP_KEY_GOLD_TIP";

    public String keyOfNotAutoTipGold(){
        return getLoginedUserKey()+SP_KEY_GOLD_TIP;
    }


    private static final String SP_KEY_DIAMOND_TIP="SP_KEY_DIAMOND_TIP";

    public String keyOfNotAutoTipDiamond(){
        return getLoginedUserKey()+SP_KEY_DIAMOND_TIP;
    }

    private static final String SP_KEY_BOTTLE_TIP="SP_KEY_BOTTLE_TIP";

    public String keyOfNotAutoTipBottle(){
        return getLoginedUserKey()+SP_KEY_BOTTLE_TIP;
    }


    private static final String SP_UPDATE_AVATAR_TIME="SP_UPDATE_AVATAR_TIME";

    public String keyOfUpdateAvatarTime(){
        return getLoginedUserKey()+SP_UPDATE_AVATAR_TIME;
    }

    private final static  class SpKeyManagerHolder{
        /**
         * Created on first access to the holder, through class initialisation.
         */
        private static final SpKeyManager instance=new SpKeyManager();
    }

    private SpKeyManager(){

    }

    /**
     * 使用户间的key隔离
     */
    private String getLoginedUserKey() {
        // Each call parses the stored user JSON again via BbrManager.
        return BbrManager.getInstance().getLoginedUser().getId() + "_";
    }

    public String keyOfIsScanConnection(){
        return getLoginedUserKey()+"_"+SP_KEY_IS_SCAN_CONNECTION;

    }


    public String keyOfHasIntroGameToUser(){
        return getLoginedUserKey()+SP_KEY_HAS_INTRO_GAME_TO_USER;
    }

    public String keyOfNotAutoTipAdAnymore(int id){
        // The id segment separates these keys from keyOfHasIntroGameToUser, which shares the
        // suffix: user 7 and id 3 give 7_3_SP_KEY_HAS_INTRO_GAME_TO_USER versus
        // 7_SP_KEY_HAS_INTRO_GAME_TO_USER.
        return getLoginedUserKey()+id+"_"+SP_KEY_HAS_INTRO_GAME_TO_USER;

    }
}
