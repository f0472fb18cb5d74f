/*
 * Parcelable entity for a received JPush notification, holding title, message and extra strings.
 * JPushModelProvider reads it from the "jpush" bundle entry and passes it to notification
 * consumers.
 */
package com.garvinix.banghui.common.bbrbroadcast.modelprovider.jpush;

import android.os.Parcel;
import android.os.Parcelable;

import com.garvinix.baselibrary.bbrentity.BaseEntity;

public class JPushNotification extends BaseEntity {


    public JPushNotification() {
    }

    @Override
    public int describeContents() {
        return super.describeContents();
    }

    @Override
    public void writeToParcel(Parcel parcel, int i) {
        // After the superclass data, title, message and extra are written in the order the Parcel
        // constructor reads them back.
        super.writeToParcel(parcel, i);
        parcel.writeString(title);
        parcel.writeString(message);
        parcel.writeString(extra);
    }

    /**
     * Android uses CREATOR to rebuild instances from a Parcel, for example when an Intent's bundle
     * is unpacked.
     */
    public static final Parcelable.Creator<JPushNotification> CREATOR = new Creator<JPushNotification>() {
        @Override
        public JPushNotification createFromParcel(Parcel parcel) {
            return new JPushNotification(parcel);
        }

        @Override
        public JPushNotification[] newArray(int i) {
            return new JPushNotification[i];
        }
    };

    public JPushNotification(Parcel parcel) {
        title = parcel.readString();
        message = parcel.readString();
        extra = parcel.readString();
    }

    public String title;
    public String message;
    public String extra;
}
