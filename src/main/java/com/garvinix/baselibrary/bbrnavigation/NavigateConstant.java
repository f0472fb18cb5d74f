/*
 * Holds shared navigation request and result codes plus intent-extra keys. Each result code is its
 * request code plus 1000, so 1001 pairs with 2001, while image picking has no result code.
 */
package com.garvinix.baselibrary.bbrnavigation;

public class NavigateConstant {
    public static final int REQUEST_IMAGE_PICKER = 1000;
    public static final int REQUEST_POST_CHANNEL = 1001;
    public static final int RESULT_POST_CHANNEL = 2001;
    public static final int REQUEST_POST_AT_FRIEND = 1002;
    public static final int RESULT_POST_AT_FRIEND = 2002;
    public static final int REQUEST_SENSOR_SETTINGS = 1003;
    public static final int RESULT_SENSOR_SETTINGS = 2003;
    public static final int REQUEST_COUNTRYCODELIST = 1004;
    public static final int RESULT_COUNTRYCODELIST = 2004;
    //传递序列化数据的Key
    public static final String KEY_SERIALIZABLE_EXTRA = "KEY_SERIALIZABLE_EXTRA";
    public static final String KEY_PARCELABLE_EXTRA = "KEY_PARCELABLE_EXTRA";
}
