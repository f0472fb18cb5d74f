/*
 * Describes an operation video by id, product type, name and URL, all strings, and supports Parcel
 * transfer. Reading and writing follow the same fixed sequence: id, product_type, video_name,
 * video_url. Because all four values are strings, swapping two writes would still parse but would
 * silently put each value into the wrong field.
 */
package com.garvinix.banghui.common.bbrentity;

import android.os.Parcel;
import android.os.Parcelable;

import com.garvinix.baselibrary.bbrentity.BaseEntity;

public class OperationVideo extends BaseEntity {
    private String id;
    private String product_type;
    private String video_name;
    private String video_url;

    public OperationVideo(Parcel in) {
        id = in.readString();
        product_type = in.readString();
        video_name = in.readString();
        video_url = in.readString();
    }

    @Override
    public int describeContents() {
        return 0;
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        // For example, writing "1", "A", "Intro", "u" yields id "1", product_type "A", video_name
        // "Intro" and video_url "u" on the reading side, but only while both sides keep this
        // order.
        dest.writeString(id);
        dest.writeString(product_type);
        dest.writeString(video_name);
        dest.writeString(video_url);
    }

    public static final Parcelable.Creator<OperationVideo> CREATOR = new Parcelable.Creator<OperationVideo>() {
        // Delegates to the Parcel constructor. newArray only allocates an empty array of the
        // requested size for the framework.
        @Override
        public OperationVideo createFromParcel(Parcel in) {
            return new OperationVideo(in);
        }

        @Override
        public OperationVideo[] newArray(int size) {
            return new OperationVideo[size];
        }
    };

    public String getId() {
        return id;
    }

    public String getProduct_type() {
        return product_type;
    }

    public String getVideo_name() {
        return video_name;
    }

    public String getVideo_url() {
        return video_url;
    }

    public void setId(String id) {
        this.id = id;
    }

    public void setProduct_type(String product_type) {
        this.product_type = product_type;
    }

    public void setVideo_name(String video_name) {
        this.video_name = video_name;
    }

    public void setVideo_url(String video_url) {
        this.video_url = video_url;
    }

    @Override
    public String toString() {
        return "OperationVideo{" +
                "id='" + id + '\'' +
                ", product_type='" + product_type + '\'' +
                ", video_name='" + video_name + '\'' +
                ", video_url='" + video_url + '\'' +
                '}';
    }
}
