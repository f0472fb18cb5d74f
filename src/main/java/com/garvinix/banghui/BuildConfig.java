package com.garvinix.banghui;

public final class BuildConfig {
  public static final boolean DEBUG = false;
  public static final String APPLICATION_ID = "com.garvinix.banghui";
  public static final String BUILD_TYPE = "release";
  public static final String FLAVOR = "bbr_yingyongbao";
  public static final int VERSION_CODE = 104001000;
  public static final String VERSION_NAME = "v4.1.0";
  public static final int CHANNEL_TYPE = 3;
  public static final String customReleaseTimeStamp = "1747192680195";
  public static final String exp7 = "604800000";
}
