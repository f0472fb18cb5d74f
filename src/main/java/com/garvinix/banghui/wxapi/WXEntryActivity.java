package com.garvinix.banghui.wxapi;

import cn.jiguang.share.wechat.WeChatHandleActivity;

/**
 * 监听微信回调
 */
public class WXEntryActivity extends WeChatHandleActivity {
}
