package com.garvinix.baselibrary.bbrbroadcast.common;

import android.content.BroadcastReceiver;

/**
 * 数据模型提供者基座，继承自广播接收者。
 */

public abstract class BaseModelProvider extends BroadcastReceiver {

}
