// Stand-in for FastAccess DateTimePicker (com.fastaccess.datetimepicker, not served by any registry) for this build.
package com.fastaccess.datetimepicker;

import java.io.Serializable;

/**
 * The picker's settings: the date it opens on (milliseconds; now when not set).
 */
public class DateTimeBuilder implements Serializable {

    private long selectedDate;

    private DateTimeBuilder() {
    }

    public static DateTimeBuilder newInstance() {
        return new DateTimeBuilder();
    }

    public DateTimeBuilder withSelectedDate(long selectedDate) {
        this.selectedDate = selectedDate;
        return this;
    }

    public long getSelectedDate() {
        return selectedDate;
    }
}
