/*
 * Parcelable entity for a JPush notification the user opened, holding title, message and extra
 * strings. JPushModelProvider reads it from the "jpush" bundle entry and passes it to
 * notification-opened consumers.
 */
package com.garvinix.banghui.common.bbrbroadcast.modelprovider.jpush;

import android.os.Parcel;
import android.os.Parcelable;

import com.garvinix.baselibrary.bbrentity.BaseEntity;

public class JPushNotificationOpened extends BaseEntity{


    public JPushNotificationOpened() {
    }

    @Override
    public int describeContents() {
        return super.describeContents();
    }

    @Override
    public void writeToParcel(Parcel parcel, int i) {
        // After the superclass data, title, message and extra are written in the same order the
        // Parcel constructor reads them.
        super.writeToParcel(parcel, i);
        parcel.writeString(title);
        parcel.writeString(message);
        parcel.writeString(extra);
    }

    /**
     * Android calls this CREATOR to rebuild instances from a Parcel, for example when the bundle
     * inside an Intent is read back.
     */
    public static final Parcelable.Creator<JPushNotificationOpened> CREATOR = new Creator<JPushNotificationOpened>() {
        @Override
        public JPushNotificationOpened createFromParcel(Parcel parcel) {
            return new JPushNotificationOpened(parcel);
        }

        @Override
        public JPushNotificationOpened[] newArray(int i) {
            return new JPushNotificationOpened[i];
        }
    };

    public JPushNotificationOpened(Parcel parcel) {
        title = parcel.readString();
        message = parcel.readString();
        extra = parcel.readString();
    }

    public String title;
    public String message;
    public String extra;
}
