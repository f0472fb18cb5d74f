/*
 * Carries one article's data (id, title, cover, description, view count, url, favorite and hot
 * flags, collection and creation time) behind getters and setters, and moves it between Android
 * components as a Parcelable. writeToParcel first lets BaseEntity write its own state, then
 * appends this class's fields. The protected Parcel constructor reads them back in the same order
 * after super(in), and CREATOR builds instances only through that constructor. A new field must go
 * into both lists at the same position, or every later read picks up the wrong value.
 */
package com.garvinix.banghui.common.bbrentity.v4;

import android.annotation.SuppressLint;
import android.os.Parcel;
import android.os.Parcelable;

import com.garvinix.baselibrary.bbrentity.BaseEntity;

@SuppressLint("ParcelCreator")
public class ArticleInfo extends BaseEntity
{
    private int id;
    private String title;
    private String cover;
    private String description;
    private int view;
    private String url;
    private boolean favorite;
    private String collection;
    private long created_at;
    private boolean hot;


    public String getCollection() {
        return collection;
    }

    public String getCover() {
        return cover;
    }

    public long getCreated_at() {
        return created_at;
    }

    public String getDescription() {
        return description;
    }

    public int getId() {
        return id;
    }

    public String getTitle() {
        return title;
    }

    public String getUrl() {
        return url;
    }

    public int getView() {
        return view;
    }

    public boolean isFavorite() {
        return favorite;
    }

    public boolean isHot() {
        return hot;
    }

    public void setCollection(String collection) {
        this.collection = collection;
    }

    public void setCover(String cover) {
        this.cover = cover;
    }

    public void setCreated_at(long created_at) {
        this.created_at = created_at;
    }

    public void setDescription(String description) {
        this.description = description;
    }

    public void setFavorite(boolean favorite) {
        this.favorite = favorite;
    }

    public void setHot(boolean hot) {
        this.hot = hot;
    }

    public void setId(int id) {
        this.id = id;
    }

    public void setTitle(String title) {
        this.title = title;
    }

    public void setUrl(String url) {
        this.url = url;
    }

    /**
     * The parameter is named hits but fills the view field, which getView returns and which is
     * parcelled as an int.
     */
    public void setView(int hits) {
        this.view = hits;
    }

    @Override
    public int describeContents() {
        return 0;
    }

    /**
     * No-argument constructor leaves every field at its default (0, null or false), so instances
     * built this way depend on the setters for their content.
     */
    public ArticleInfo(){}

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        super.writeToParcel(dest, flags);
        dest.writeInt(this.id);
        dest.writeString(this.title);
        dest.writeString(this.cover);
        dest.writeString(this.description);
        dest.writeInt(this.view);
        dest.writeString(this.url);
        // The flag is written as one byte, 1 for true and 0 for false; the reader treats any
        // non-zero byte as true.
        dest.writeByte(this.favorite ? (byte) 1 : (byte) 0);
        dest.writeString(this.collection);
        dest.writeLong(this.created_at);
        dest.writeByte(this.hot ? (byte) 1 : (byte) 0);
    }

    protected ArticleInfo(Parcel in) {
        super(in);
        this.id = in.readInt();
        this.title = in.readString();
        this.cover = in.readString();
        this.description = in.readString();
        this.view = in.readInt();
        this.url = in.readString();
        this.favorite = in.readByte() != 0;
        this.collection = in.readString();
        this.created_at = in.readLong();
        this.hot = in.readByte() != 0;
    }

    public static final Parcelable.Creator<ArticleInfo> CREATOR = new Parcelable.Creator<ArticleInfo>() {
        @Override
        public ArticleInfo createFromParcel(Parcel source) {
            return new ArticleInfo(source);
        }

        @Override
        public ArticleInfo[] newArray(int size) {
            return new ArticleInfo[size];
        }
    };
}
