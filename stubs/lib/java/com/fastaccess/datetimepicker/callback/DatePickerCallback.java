// Stand-in for FastAccess DateTimePicker (com.fastaccess.datetimepicker, not served by any registry) for this build.
package com.fastaccess.datetimepicker.callback;

/**
 * Implemented by the fragment or activity that shows a DatePickerFragmentDialog; told the picked
 * date in milliseconds.
 */
public interface DatePickerCallback {
    void onDateSet(long date);
}
