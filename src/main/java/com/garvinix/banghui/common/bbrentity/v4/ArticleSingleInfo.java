/*
 * Holds a single article entry with id, title, cover, description, sort value and creation time,
 * and parcels these after BaseEntity's own state. The Parcel constructor and writeToParcel share
 * one field order: id, title, cover, description, sort, created_at. CREATOR builds instances only
 * through that constructor.
 */
package com.garvinix.banghui.common.bbrentity.v4;

import android.annotation.SuppressLint;
import android.os.Parcel;
import android.os.Parcelable;

import com.garvinix.baselibrary.bbrentity.BaseEntity;

@SuppressLint("ParcelCreator")
public class ArticleSingleInfo extends BaseEntity {

    private int id;
    private String title;
    private String cover;
    private String description;
    private int sort;
    private long created_at;

    /**
     * This is the only constructor, and it is protected, so code outside this package and its
     * subclasses gets instances through CREATOR. super(in) runs first because writeToParcel puts
     * the base state before these fields.
     */
    protected ArticleSingleInfo(Parcel in) {
        super(in);
        id = in.readInt();
        title = in.readString();
        cover = in.readString();
        description = in.readString();
        sort = in.readInt();
        created_at = in.readLong();
    }

    public static final Parcelable.Creator<ArticleSingleInfo> CREATOR = new Parcelable.Creator<ArticleSingleInfo>() {
        @Override
        public ArticleSingleInfo createFromParcel(Parcel in) {
            return new ArticleSingleInfo(in);
        }

        @Override
        public ArticleSingleInfo[] newArray(int size) {
            return new ArticleSingleInfo[size];
        }
    };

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

    public int getSort() {
        return sort;
    }

    public String getTitle() {
        return title;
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

    public void setId(int id) {
        this.id = id;
    }

    public void setSort(int sort) {
        this.sort = sort;
    }

    public void setTitle(String title) {
        this.title = title;
    }

    @Override
    public int describeContents() {
        return 0;
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        super.writeToParcel(dest, flags);
        dest.writeInt(id);
        dest.writeString(title);
        dest.writeString(cover);
        dest.writeString(description);
        // sort is written between description and created_at; keep it there, because the
        // constructor reads an int at exactly this point.
        dest.writeInt(sort);
        dest.writeLong(created_at);
    }
}
