// Stand-in for JShare (cn.jiguang.share; not served by any registry) for this build.
package cn.jiguang.share.wechat;

/** The WeChat Moments platform: its name, for JShareInterface.share. */
public final class WechatMoments {

    public static final String Name = "WechatMoments";

    private WechatMoments() {
    }
}
