// Stand-in for JShare (cn.jiguang.share; not served by any registry) for this build.
package cn.jiguang.share.android.api;

/** The platform a share went to, by name (e.g. WechatMoments.Name). */
public class Platform {

    private final String name;

    public Platform(String name) {
        this.name = name;
    }

    public String getName() {
        return name;
    }
}
