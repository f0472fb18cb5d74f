/*
 * Integer codes for device versions, kept as a source-retention annotation that marks int
 * parameters such as DeviceVersionHelper.select.
 */
package com.garvinix.baselibrary.bbrdevice;

import java.lang.annotation.Retention;
import java.lang.annotation.RetentionPolicy;

@Retention(RetentionPolicy.SOURCE)
public @interface DeviceVersion {
    public static final int HOME = 0;
    public static final int SPORT = 1;
    public static final int PRO = 2;
    public static final int CARE = 3;//养老 自平衡版本
    public static final int INTELLIGENCE = 4;//4代
    public static final int CHILDREN = 5;//儿童
    public static final int SPORTLITE = 6;
    public static final int INTELLIGENCE_4K = 7;//4K 5代
    public static final int BBR_WHEELCHAIR = 8;//第一代轮椅设备
    public static final int BBR_WHEELCHAIR_ROBOOTER_Y = 9;
    public static final int BBR_NORLHA = 10;
    /**
     * Default version in DeviceVersionModel, also chosen by selectByUuid for unmatched UUIDs.
     */
    public static final int UNKNOWN = -1;

}
