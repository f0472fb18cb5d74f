// Stand-in for FastAccess DateTimePicker (com.fastaccess.datetimepicker, not served by any registry) for this build.
package com.fastaccess.datetimepicker;

import android.app.DatePickerDialog;
import android.app.Dialog;
import android.content.Context;
import android.os.Bundle;
import android.widget.DatePicker;

import androidx.annotation.NonNull;
import androidx.fragment.app.DialogFragment;

import com.fastaccess.datetimepicker.callback.DatePickerCallback;

import java.util.Calendar;

/**
 * A date picker dialog. It opens on the builder's selected date; on OK the picked day (keeping the
 * selected date's time of day) goes to the host that implements DatePickerCallback: the parent
 * fragment if it does, else the activity.
 */
public class DatePickerFragmentDialog extends DialogFragment implements DatePickerDialog.OnDateSetListener {

    private static final String EXTRA_BUILDER = "datetimepicker.builder";

    private DatePickerCallback callback;

    public static DatePickerFragmentDialog newInstance(DateTimeBuilder builder) {
        DatePickerFragmentDialog fragment = new DatePickerFragmentDialog();
        Bundle args = new Bundle();
        args.putSerializable(EXTRA_BUILDER, builder);
        fragment.setArguments(args);
        return fragment;
    }

    @Override
    public void onAttach(@NonNull Context context) {
        super.onAttach(context);
        if (getParentFragment() instanceof DatePickerCallback) {
            callback = (DatePickerCallback) getParentFragment();
        } else if (context instanceof DatePickerCallback) {
            callback = (DatePickerCallback) context;
        }
    }

    @Override
    public void onDetach() {
        callback = null;
        super.onDetach();
    }

    @NonNull
    @Override
    public Dialog onCreateDialog(Bundle savedInstanceState) {
        Calendar c = selected();
        return new DatePickerDialog(requireContext(), this,
                c.get(Calendar.YEAR), c.get(Calendar.MONTH), c.get(Calendar.DAY_OF_MONTH));
    }

    @Override
    public void onDateSet(DatePicker view, int year, int month, int dayOfMonth) {
        Calendar c = selected();
        c.set(year, month, dayOfMonth);
        if (callback != null) {
            callback.onDateSet(c.getTimeInMillis());
        }
    }

    private Calendar selected() {
        Calendar c = Calendar.getInstance();
        DateTimeBuilder builder = getArguments() == null ? null
                : (DateTimeBuilder) getArguments().getSerializable(EXTRA_BUILDER);
        if (builder != null && builder.getSelectedDate() != 0) {
            c.setTimeInMillis(builder.getSelectedDate());
        }
        return c;
    }
}
