/*
 * Holds shared constants: file name prefixes, request and result codes, timing values, training
 * item ids and squat thresholds. The directory paths are resolved from the context's external
 * files directory when the class is first initialised, so ContextUtil must already hold a context
 * before the first path field is read.
 */
package com.garvinix.banghui.common;

import com.garvinix.baselibrary.bbrutil.ContextUtil;

/**
 * 工程通用常量
 */
public class Constants {

    // 文件路径
    public static final String FILE_PATH = "bbr";
    // 图片文件
    public static final String FILE_IMAGE_NAME = "image_";
    // json文件
    public static final String FILE_JSON_NAME = "json_";
    // 头像
    public static final String AVATAR_FILEPATH = ContextUtil.getContext().getExternalFilesDir("/bbrxzdroidpro/avatar").getPath();
    // 报告
    public static final String REPORT_FILEPATH = ContextUtil.getContext().getExternalFilesDir("/bbrxzdroidpro/report").getPath();
    // 游戏
    public static final String GAME_FILEPATH = ContextUtil.getContext().getExternalFilesDir("/bbrxzdroidpro/game").getPath();

    //运动素材缓存地址
    public static final String GIF_FILEPATH = ContextUtil.getContext().getExternalFilesDir("/bbrgif").getPath();

    //极光推送消息
    public static final int MSG_SET_JPUSH_ALIAS = 0;
    /**
     * 10 000 ms, that is 10 s; the period below is 30 000 ms, or 30 s.
     */
    public static final int INT_MS_SCAN_TIMEOUT = 1000 * 10;
    public static final int INT_MS_SCAN_PERIOD = 1000 * 30;

    public static final long MILLSEC_JOYSTICK_PERIOD = 100;
    public static final int RESULT_CODE_CLICK_AD_DIALOG = 601;
    public static final int REQUEST_CODE_CLICK_AD_DIALOG = 600;

    public static final String SERVICE_PHONE_NUMBER = "400-0000-000";
    public static final String SERVICE_KOREAN_PHONE_NUMBER = "02-0000-0000";

    public static final String TRAIN_SEND_FILEPATH = ContextUtil.getContext().getExternalFilesDir("/bbrtrainsend").getPath();


    public static final String TRAIN_SEND_SEAWORLD_FILEPATH = ContextUtil.getContext().getExternalFilesDir("/bbrtrain_seaworld").getPath();

    public static final String TRAIN_DOWNLOAD_FILEPATH = ContextUtil.getContext().getExternalFilesDir("/bbrtraindl").getPath();

    //训练项
    public static final int TRAIN_ITEM_SQUAT = 1;//蹲起
    public static final int TRAIN_ITEM_GENJIAN = 2;//跟腱
    public static final int TRAIN_ITEM_STAND_BALANCE = 3;//站立平衡
    public static final int TRAIN_ITEM_CORE_POWER = 4;//核心力量


    /**
     * A boxed Integer: 10000 lies outside the default Integer cache of -128 to 127, so == against
     * another Integer compares references; compare with equals or unbox.
     */
    public static final Integer BALANCE_DATA_SCALE = 10000;//获取平衡数据放大倍数

    public static final Integer ONE_SQUAT_THRESHOLD_MAX = 60;//一次蹲下和起身最大间隔
    public static final Integer ONE_SQUAT_THRESHOLD_MIN = 20;//一次蹲下和起身最小间隔

    public static final int DEFAULT_SQUAT_MIN_ANGLE = 350;//默认蹲起取最小角度350
    public static final int DEFAULT_SQUAT_MAX_ANGLE = 3400;//默认蹲起取最大角度3400


}
