/*
 * Pairs a video URL with a cover image URL. Gson fills the object from the JSON keys vurl and
 * coverurl. Parcel transfer writes and reads the same two strings in the order videoUrl, then
 * coverUrl.
 */
package com.garvinix.banghui.common.bbrentity;

import android.os.Parcel;
import android.os.Parcelable;

import com.garvinix.baselibrary.bbrentity.BaseEntity;
import com.google.gson.annotations.SerializedName;

public class VideoItem extends BaseEntity {
    /**
     * The JSON key differs from the field name. Renaming the field leaves JSON parsing unaffected,
     * but changing this key string stops existing payloads from filling it.
     */
    @SerializedName("vurl")
    private String videoUrl;
    @SerializedName("coverurl")
    private String coverUrl;

    /**
     * The empty constructor lets Gson create an instance before assigning its fields. Both URLs
     * stay null until they are set.
     */
    public VideoItem() {
    }

    public String getCoverUrl() {
        return coverUrl;
    }

    public String getVideoUrl() {
        return videoUrl;
    }

    public void setCoverUrl(String coverUrl) {
        this.coverUrl = coverUrl;
    }

    public void setVideoUrl(String videoUrl) {
        this.videoUrl = videoUrl;
    }

    @Override
    public String toString() {
        return "VideoItem{" +
                "videoUrl='" + videoUrl + '\'' +
                ", coverUrl='" + coverUrl + '\'' +
                '}';
    }

    public int describeContents() {
        return 0;
    }

    public void writeToParcel(Parcel parcel, int i) {
        parcel.writeString(this.videoUrl);
        parcel.writeString(this.coverUrl);
    }

    public static final Parcelable.Creator<VideoItem> CREATOR = new Parcelable.Creator<VideoItem>() {
        public VideoItem createFromParcel(Parcel parcel) {
            return new VideoItem(parcel);
        }

        public VideoItem[] newArray(int i) {
            return new VideoItem[i];
        }
    };

    public VideoItem(Parcel parcel) {
        // Reads videoUrl first to match writeToParcel; swapping the two reads would exchange the
        // URLs silently.
        this.videoUrl = parcel.readString();
        this.coverUrl = parcel.readString();
    }
}
