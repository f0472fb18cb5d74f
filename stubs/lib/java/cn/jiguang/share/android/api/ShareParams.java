// Stand-in for JShare (cn.jiguang.share; not served by any registry) for this build.
package cn.jiguang.share.android.api;

import android.graphics.Bitmap;

/** What to share: a type (the app uses 1 for text, 2 for an image), a text and an image. */
public class ShareParams {

    int shareType;
    String text;
    Bitmap imageData;

    public void setShareType(int shareType) {
        this.shareType = shareType;
    }

    public void setText(String text) {
        this.text = text;
    }

    public void setImageData(Bitmap imageData) {
        this.imageData = imageData;
    }
}
