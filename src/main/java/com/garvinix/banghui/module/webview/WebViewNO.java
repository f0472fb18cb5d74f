package com.garvinix.banghui.module.webview;

import android.os.Parcel;
import android.os.Parcelable;

import com.garvinix.banghui.common.bbrentity.v4.ArticleInfo;

/**
 * Opens a page in WebViewActivity: its url, the title shown above it, and its type (1 a plain
 * page such as an agreement or a banner link, 2 an article, 3 customer service). For an article,
 * date carries the whole ArticleInfo so the page can change its favourite state and hand it back.
 */
public class WebViewNO implements Parcelable {

    public String url;
    public String title;
    public int type;
    public ArticleInfo date;

    public WebViewNO() {
    }

    protected WebViewNO(Parcel in) {
        url = in.readString();
        title = in.readString();
        type = in.readInt();
        date = in.readParcelable(ArticleInfo.class.getClassLoader());
    }

    public static final Creator<WebViewNO> CREATOR = new Creator<WebViewNO>() {
        @Override
        public WebViewNO createFromParcel(Parcel in) {
            return new WebViewNO(in);
        }

        @Override
        public WebViewNO[] newArray(int size) {
            return new WebViewNO[size];
        }
    };

    @Override
    public int describeContents() {
        return 0;
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        dest.writeString(url);
        dest.writeString(title);
        dest.writeInt(type);
        dest.writeParcelable(date, flags);
    }
}
