/*
 * Parcelable carrier of the uid and nickname that are handed to the home page screen.
 * writeToParcel and the Parcel constructor must read and write the fields in the same order.
 */
package com.garvinix.banghui.common.navigateobject;

import android.os.Parcel;
import android.os.Parcelable;

/**
 * Opens a user's home page: the user's id and nickname.
 */
public class HomepageNO implements Parcelable {

    public String uid;
    public String nickname;

    /**
     * A caller builds an empty object and sets the public fields directly.
     */
    public HomepageNO() {
    }

    protected HomepageNO(Parcel in) {
        // Reads back in the same order writeToParcel wrote them, uid before nickname; swapping
        // either side would mix the two strings.
        uid = in.readString();
        nickname = in.readString();
    }

    public static final Creator<HomepageNO> CREATOR = new Creator<HomepageNO>() {
        @Override
        public HomepageNO createFromParcel(Parcel in) {
            return new HomepageNO(in);
        }

        @Override
        public HomepageNO[] newArray(int size) {
            return new HomepageNO[size];
        }
    };

    @Override
    public int describeContents() {
        return 0;
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        dest.writeString(uid);
        dest.writeString(nickname);
    }
}
