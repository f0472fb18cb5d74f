/*
 * Parcelable entity that carries a JPush custom message's title, message and extra strings.
 * JPushModelProvider takes it from the Intent bundle under the key "jpush" and hands it to message
 * consumers.
 */
package com.garvinix.banghui.common.bbrbroadcast.modelprovider.jpush;

import android.os.Parcel;
import android.os.Parcelable;

import com.garvinix.baselibrary.bbrentity.BaseEntity;

public class JPushCustomMessage extends BaseEntity{


    public JPushCustomMessage() {
    }

    @Override
    public int describeContents() {
        return super.describeContents();
    }

    @Override
    public void writeToParcel(Parcel parcel, int i) {
        // The three strings follow the superclass data in the order title, message, extra, which
        // is the same order the Parcel constructor reads them back in.
        super.writeToParcel(parcel, i);
        parcel.writeString(title);
        parcel.writeString(message);
        parcel.writeString(extra);
    }

    public static final Parcelable.Creator<JPushCustomMessage> CREATOR = new Creator<JPushCustomMessage>() {
        @Override
        public JPushCustomMessage createFromParcel(Parcel parcel) {
            return new JPushCustomMessage(parcel);
        }

        @Override
        public JPushCustomMessage[] newArray(int i) {
            return new JPushCustomMessage[i];
        }
    };

    public JPushCustomMessage(Parcel parcel) {
        title = parcel.readString();
        message = parcel.readString();
        extra = parcel.readString();
    }

    public String title;
    public String message;
    public String extra;
}
