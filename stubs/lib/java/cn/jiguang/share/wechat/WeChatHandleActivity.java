// Stand-in for JShare (cn.jiguang.share; not served by any registry) for this build.
package cn.jiguang.share.wechat;

import android.app.Activity;
import android.os.Bundle;

/**
 * The activity WeChat calls back into after a share (the app's wxapi.WXEntryActivity extends it).
 * With no WeChat service in this build there is no reply to read: it just closes.
 */
public class WeChatHandleActivity extends Activity {

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        finish();
    }
}
