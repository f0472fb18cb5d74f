/*
 * Holds an SMS code request made of a country code, a mobile number, a member id and an int usage,
 * and implements Android Parcelable. CREATOR rebuilds instances through the protected Parcel
 * constructor, so that constructor and writeToParcel must use the same field order.
 */
package com.garvinix.banghui.common.api.body;

import android.os.Parcel;
import android.os.Parcelable;

public class GetSmscodeBody implements Parcelable {

    /**
     * LOGIN, BIND and UNBIND are the usage values 2, 4 and 5; setUsage accepts any int.
     */
    public static final int LOGIN = 2;
    public static final Creator<GetSmscodeBody> CREATOR = new Creator<GetSmscodeBody>() {

        @Override
        public GetSmscodeBody createFromParcel(Parcel source) {

            return new GetSmscodeBody(source);
        }

        @Override
        public GetSmscodeBody[] newArray(int size) {

            return new GetSmscodeBody[size];
        }

    };
    public static final int BIND = 4;
    public static final int UNBIND = 5;
    private String country_code;
    private String mobile;
    private int usage;
    private String member_id;

    /**
     * This no-argument constructor is needed because declaring the Parcel constructor removes
     * Java's implicit default one.
     */
    public GetSmscodeBody() {

    }

    /**
     * Returns 0 because no field holds a file descriptor.
     */
    @Override
    public int describeContents() {

        return 0;
    }

    public String getCountry_code() {

        return country_code;
    }

    public String getMember_id() {

        return member_id;
    }

    public String getMobile() {

        return mobile;
    }

    public int getUsage() {

        return usage;
    }

    public void setCountry_code(String country_code) {

        this.country_code = country_code;
    }

    public void setMember_id(String member_id) {

        this.member_id = member_id;
    }

    public void setMobile(String mobile) {

        this.mobile = mobile;
    }

    public void setUsage(int usage) {

        this.usage = usage;
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {

        // The write order is country_code, mobile, usage, member_id; a new field has to go into
        // the same position here and in the constructor below, or reads shift.
        dest.writeString(this.country_code);
        dest.writeString(this.mobile);
        dest.writeInt(this.usage);
        dest.writeString(this.member_id);
    }

    protected GetSmscodeBody(Parcel in) {

        this.country_code = in.readString();
        this.mobile = in.readString();
        this.usage = in.readInt();
        this.member_id = in.readString();
    }
}
