/*
 * Groups one training date with the list of TrainHistoryRecordInfo records for that date. The date
 * is a boxed Long and may be null. writeToParcel writes the BaseEntity state, then the date, then
 * the records as a typed list, and the protected constructor reads them in that order. The typed
 * list depends on TrainHistoryRecordInfo.CREATOR to rebuild each record.
 */
package com.garvinix.banghui.common.bbrentity.v4;

import android.os.Parcel;

import com.garvinix.baselibrary.bbrentity.BaseEntity;

import java.util.List;

public class TrainHistoryRecaordInfoList extends BaseEntity {
    private Long training_date;
    private List<TrainHistoryRecordInfo> records;

    public TrainHistoryRecaordInfoList() {
        super();
    }

    public List<TrainHistoryRecordInfo> getRecords() {
        return records;
    }

    public Long getTraining_date() {
        return training_date;
    }

    public void setRecords(List<TrainHistoryRecordInfo> records) {
        this.records = records;
    }

    public void setTraining_date(Long training_date) {
        this.training_date = training_date;
    }

    @Override
    public int describeContents() {
        return 0;
    }

    public static final Creator<TrainHistoryRecaordInfoList> CREATOR = new Creator<TrainHistoryRecaordInfoList>() {
        @Override
        public TrainHistoryRecaordInfoList createFromParcel(Parcel source) {
            return new TrainHistoryRecaordInfoList(source);
        }

        @Override
        public TrainHistoryRecaordInfoList[] newArray(int size) {
            return new TrainHistoryRecaordInfoList[size];
        }
    };

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        super.writeToParcel(dest, flags);
        // writeValue tags the value with its type, so a null date is preserved and comes back as
        // null instead of failing.
        dest.writeValue(this.training_date);
        // A typed list stores no class name for each element, only the elements' data. The reader
        // therefore has to supply the element creator itself.
        dest.writeTypedList(this.records);
    }

    protected TrainHistoryRecaordInfoList(Parcel in) {
        super(in);
        this.training_date = (Long) in.readValue(Long.class.getClassLoader());
        // createTypedArrayList builds a new list from the count written by writeTypedList. A list
        // written as null comes back as null.
        this.records = in.createTypedArrayList(TrainHistoryRecordInfo.CREATOR);
    }
}
