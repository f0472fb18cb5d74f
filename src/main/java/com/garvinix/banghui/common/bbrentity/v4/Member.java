/*
 * Holds a member profile: numeric id, nickname, an AvatarInfo avatar, gender, birthday, phone,
 * province and city ids, address, emergency contact and an opening_game number. It is carried
 * between Android components as a Parcelable. writeToParcel writes the BaseEntity state and then
 * every field in a fixed order. The protected Parcel constructor reads them in that same order,
 * and CREATOR calls that constructor. Setters and getters only store and return the values, with
 * no checks.
 */
package com.garvinix.banghui.common.bbrentity.v4;

import android.os.Parcel;
import android.os.Parcelable;

import com.garvinix.baselibrary.bbrentity.BaseEntity;

public class Member extends BaseEntity {
    private int id;
    private String nickname;
    /**
     * This nested Parcelable object is the only field that is not a primitive or String, so it is
     * the only one written with writeParcelable.
     */
    private AvatarInfo head_portrait;
    private int gender;
    private String birthday;
    private String mobile;//Phone
    private int province_id;
    private int city_id;
    private String address;
    private String emergency_contact;
    private int opening_game;

    public String getAddress() {
        return address;
    }

    public String getBirthday() {
        return birthday;
    }

    public int getCity_id() {
        return city_id;
    }

    public String getEmergency_contact() {
        return emergency_contact;
    }

    public int getGender() {
        return gender;
    }

    public AvatarInfo getHead_portrait() {
        return head_portrait;
    }

    public int getId() {
        return id;
    }

    public String getMobile() {
        return mobile;
    }

    public String getNickname() {
        return nickname;
    }

    public int getOpening_game() {
        return opening_game;
    }

    public int getProvince_id() {
        return province_id;
    }

    public void setAddress(String address) {
        this.address = address;
    }

    public void setBirthday(String birthday) {
        this.birthday = birthday;
    }

    public void setCity_id(int city_id) {
        this.city_id = city_id;
    }

    public void setEmergency_contact(String emergency_contact) {
        this.emergency_contact = emergency_contact;
    }

    public void setGender(int gender) {
        this.gender = gender;
    }

    public void setHead_portrait(AvatarInfo head_portrait) {
        this.head_portrait = head_portrait;
    }

    public void setId(int id) {
        this.id = id;
    }

    public void setMobile(String mobile) {
        this.mobile = mobile;
    }

    public void setNickname(String nickname) {
        this.nickname = nickname;
    }

    public void setOpening_game(int opening_game) {
        this.opening_game = opening_game;
    }

    public void setProvince_id(int province_id) {
        this.province_id = province_id;
    }

    public Member() {
        super();
    }

    @Override
    public int describeContents() {
        return 0;
    }

    /**
     * The nested creator is inside Member, so it can call the protected Parcel constructor. Code
     * outside the class rebuilds members only through this CREATOR.
     */
    public static final Parcelable.Creator<Member> CREATOR = new Parcelable.Creator<Member>() {
        @Override
        public Member createFromParcel(Parcel source) {
            return new Member(source);
        }

        @Override
        public Member[] newArray(int size) {
            return new Member[size];
        }
    };

    @Override
    public String toString() {
        // The avatar is printed through its own toString, wrapped in quotes like the string
        // fields.
        return "Member{" +
                "id=" + id +
                ", nickname='" + nickname + '\'' +
                ", head_portrait='" + head_portrait + '\'' +
                ", gender=" + gender +
                ", birthday='" + birthday + '\'' +
                ", mobile='" + mobile + '\'' +
                ", province_id=" + province_id +
                ", city_id=" + city_id +
                ", address='" + address + '\'' +
                ", emergency_contact='" + emergency_contact + '\'' +
                ", opening_game=" + opening_game +
                '}';
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        // The base state goes first so that super(in) in the constructor reads it back before the
        // member fields.
        super.writeToParcel(dest, flags);
        dest.writeInt(this.id);
        dest.writeString(this.nickname);
        // writeParcelable records the object's class name before its data so the reader can
        // instantiate it. A null avatar is written as a null marker and comes back as null.
        dest.writeParcelable(this.head_portrait, flags);
        dest.writeInt(this.gender);
        dest.writeString(this.birthday);
        dest.writeString(this.mobile);
        dest.writeInt(this.province_id);
        dest.writeInt(this.city_id);
        dest.writeString(this.address);
        dest.writeString(this.emergency_contact);
        dest.writeInt(this.opening_game);
    }

    /**
     * The reads must match writeToParcel one for one. For example, swapping the province_id and
     * city_id lines on one side alone would not throw, because both are ints, but the two values
     * would silently trade places.
     */
    protected Member(Parcel in) {
        super(in);
        this.id = in.readInt();
        this.nickname = in.readString();
        // The class name stored in the parcel is resolved with AvatarInfo's class loader.
        this.head_portrait = in.readParcelable(AvatarInfo.class.getClassLoader());
        this.gender = in.readInt();
        this.birthday = in.readString();
        this.mobile = in.readString();
        this.province_id = in.readInt();
        this.city_id = in.readInt();
        this.address = in.readString();
        this.emergency_contact = in.readString();
        this.opening_game = in.readInt();
    }
}
