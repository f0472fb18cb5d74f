/*
 * Wraps a single string for parceling: the BaseEntity state is written first and then str, and the
 * protected constructor reads them back in that order through CREATOR.
 */
package com.garvinix.banghui.common.bbrentity.v4;

import android.os.Parcel;

import com.garvinix.baselibrary.bbrentity.BaseEntity;

public class TestEntity extends BaseEntity {
    private String str;

    public TestEntity() {
        super();
    }

    public String getStr() {
        return str;
    }

    public void setStr(String str) {
        this.str = str;
    }

    @Override
    public int describeContents() {
        return 0;
    }

    public static final Creator<TestEntity> CREATOR = new Creator<TestEntity>() {
        @Override
        public TestEntity createFromParcel(Parcel source) {
            return new TestEntity(source);
        }

        @Override
        public TestEntity[] newArray(int size) {
            return new TestEntity[size];
        }
    };

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        super.writeToParcel(dest, flags);
        dest.writeString(this.str);
    }

    /**
     * super(in) must run before reading str so the base state is consumed first.
     */
    protected TestEntity(Parcel in) {
        super(in);
        this.str = in.readString();
    }
}
