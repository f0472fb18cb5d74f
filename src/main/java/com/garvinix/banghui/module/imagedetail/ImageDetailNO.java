package com.garvinix.banghui.module.imagedetail;

import android.os.Parcel;
import android.os.Parcelable;

import java.util.ArrayList;
import java.util.List;

/**
 * Opens the image detail: the image URLs and, at the same index, where each image was shown on
 * the previous screen, so the detail can grow out of that spot and shrink back into it.
 */
public class ImageDetailNO implements Parcelable {

    public List<String> imageItems = new ArrayList<>();
    public List<Info> infos = new ArrayList<>();

    public ImageDetailNO() {
    }

    protected ImageDetailNO(Parcel in) {
        imageItems = in.createStringArrayList();
        infos = in.createTypedArrayList(Info.CREATOR);
    }

    public static final Creator<ImageDetailNO> CREATOR = new Creator<ImageDetailNO>() {
        @Override
        public ImageDetailNO createFromParcel(Parcel in) {
            return new ImageDetailNO(in);
        }

        @Override
        public ImageDetailNO[] newArray(int size) {
            return new ImageDetailNO[size];
        }
    };

    @Override
    public int describeContents() {
        return 0;
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        dest.writeStringList(imageItems);
        dest.writeTypedList(infos);
    }

    /**
     * The shown size of one image and its position on screen (locationArr[0] x, [1] y), in px.
     */
    public static class Info implements Parcelable {
        public int width;
        public int height;
        public int[] locationArr = new int[2];

        public Info() {
        }

        protected Info(Parcel in) {
            width = in.readInt();
            height = in.readInt();
            locationArr = in.createIntArray();
        }

        public static final Creator<Info> CREATOR = new Creator<Info>() {
            @Override
            public Info createFromParcel(Parcel in) {
                return new Info(in);
            }

            @Override
            public Info[] newArray(int size) {
                return new Info[size];
            }
        };

        @Override
        public int describeContents() {
            return 0;
        }

        @Override
        public void writeToParcel(Parcel dest, int flags) {
            dest.writeInt(width);
            dest.writeInt(height);
            dest.writeIntArray(locationArr);
        }
    }
}
