/*
 * Carries a manual record of id, product type and manual URL, all strings, and can cross Parcel
 * boundaries. The Parcel constructor reads the three strings in exactly the order writeToParcel
 * writes them, so adding or reordering a field means changing both together.
 */
package com.garvinix.banghui.common.bbrentity;

import android.os.Parcel;
import android.os.Parcelable;

import com.garvinix.baselibrary.bbrentity.BaseEntity;

public class Manual extends BaseEntity {
    private String id;
    private String product_type;
    private String manual_url;

    public Manual(Parcel in) {
        id = in.readString();
        product_type = in.readString();
        manual_url = in.readString();
    }

    @Override
    public int describeContents() {
        return 0;
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        // A null field is written as a null string and comes back as null, so an unset URL
        // survives the round trip unchanged.
        dest.writeString(id);
        dest.writeString(product_type);
        dest.writeString(manual_url);
    }

    public static final Parcelable.Creator<Manual> CREATOR = new Parcelable.Creator<Manual>() {
        // The framework calls this to rebuild Manual objects, and each call delegates to the
        // Parcel constructor, which consumes three strings from the current position.
        @Override
        public Manual createFromParcel(Parcel in) {
            return new Manual(in);
        }

        @Override
        public Manual[] newArray(int size) {
            return new Manual[size];
        }
    };

    public String getId() {
        return id;
    }

    public String getManual_url() {
        return manual_url;
    }

    public String getProduct_type() {
        return product_type;
    }

    public void setId(String id) {
        this.id = id;
    }

    public void setManual_url(String manual_url) {
        this.manual_url = manual_url;
    }

    public void setProduct_type(String product_type) {
        this.product_type = product_type;
    }

    @Override
    public String toString() {
        return "Manual{" +
                "id='" + id + '\'' +
                ", product_type='" + product_type + '\'' +
                ", manual_url='" + manual_url + '\'' +
                '}';
    }
}
