/*
 * Parcelable carrier of a chosen day and a report form type. The Date travels as a Serializable
 * and the type as an int, in that order, on both the write side and the read side.
 */
package com.garvinix.banghui.common.navigateobject;

import android.os.Parcel;
import android.os.Parcelable;

import java.util.Date;

/**
 * Opens one report form: the selected day and the form type (1 open time, 2 distance, 3 squats,
 * 4 equipment alarms).
 */
public class MyDataPageNO implements Parcelable {

    public Date date;
    public int type;

    public MyDataPageNO(Date date, int type) {
        this.date = date;
        this.type = type;
    }

    protected MyDataPageNO(Parcel in) {
        // Date is not Parcelable, so it is read back through Java serialization. The cast matches
        // the writeSerializable call in writeToParcel.
        date = (Date) in.readSerializable();
        type = in.readInt();
    }

    public static final Creator<MyDataPageNO> CREATOR = new Creator<MyDataPageNO>() {
        @Override
        public MyDataPageNO createFromParcel(Parcel in) {
            return new MyDataPageNO(in);
        }

        @Override
        public MyDataPageNO[] newArray(int size) {
            return new MyDataPageNO[size];
        }
    };

    @Override
    public int describeContents() {
        return 0;
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        dest.writeSerializable(date);
        // Must follow the date, because the Parcel constructor reads the int second.
        dest.writeInt(type);
    }
}
