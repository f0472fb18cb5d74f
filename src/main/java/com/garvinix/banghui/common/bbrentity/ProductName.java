/*
 * Holds a product name record of id, product type and name strings that can be transferred through
 * Parcels. The write and read order is id, product_type, product_name and must stay identical in
 * both methods. All three values are strings, so a mismatch shifts values between fields rather
 * than failing.
 */
package com.garvinix.banghui.common.bbrentity;

import android.os.Parcel;
import android.os.Parcelable;

import com.garvinix.baselibrary.bbrentity.BaseEntity;

public class ProductName extends BaseEntity {
    private String id;
    private String product_type;
    private String product_name;

    public ProductName(Parcel in) {
        id = in.readString();
        product_type = in.readString();
        product_name = in.readString();
    }

    @Override
    public int describeContents() {
        // Returns zero because the object holds only strings and no file descriptors.
        return 0;
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        dest.writeString(id);
        dest.writeString(product_type);
        dest.writeString(product_name);
    }

    public static final Parcelable.Creator<ProductName> CREATOR = new Parcelable.Creator<ProductName>() {
        @Override
        public ProductName createFromParcel(Parcel in) {
            // Rebuilds a ProductName by reading three strings from the current Parcel position, so
            // the parcel must have been written by writeToParcel.
            return new ProductName(in);
        }

        @Override
        public ProductName[] newArray(int size) {
            return new ProductName[size];
        }
    };

    public String getId() {
        return id;
    }

    public String getProduct_name() {
        return product_name;
    }

    public String getProduct_type() {
        return product_type;
    }

    public void setId(String id) {
        this.id = id;
    }

    public void setProduct_name(String product_name) {
        this.product_name = product_name;
    }

    public void setProduct_type(String product_type) {
        this.product_type = product_type;
    }

    @Override
    public String toString() {
        return "ProductName{" +
                "id='" + id + '\'' +
                ", product_type='" + product_type + '\'' +
                ", product_name='" + product_name + '\'' +
                '}';
    }
}
