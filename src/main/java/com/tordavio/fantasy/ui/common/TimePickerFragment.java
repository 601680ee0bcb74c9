/*
 * Shows a time picker dialog that opens on a stored hour and minute and reports the choice to the
 * listener given to the constructor.
 */
package com.tordavio.fantasy.ui.common;

import android.app.Dialog;
import android.app.TimePickerDialog;
import android.os.Bundle;
import android.text.format.DateFormat;

import androidx.fragment.app.DialogFragment;

public class TimePickerFragment extends DialogFragment {

    private TimePickerDialog.OnTimeSetListener timeSetListener;
    private int hour = 0;
    private int minute = 0;

    /**
     * Keeps hour and minute at 0, so the dialog opens at midnight with a null listener.
     */
    public TimePickerFragment() {

    }

    @Override
    public Dialog onCreateDialog(Bundle savedInstanceState) {
        // The clock style follows the device's 12- or 24-hour setting.
        return new TimePickerDialog(
                getActivity(),
                timeSetListener,
                hour,
                minute,
                DateFormat.is24HourFormat(getActivity()));
    }

    public TimePickerFragment(TimePickerDialog.OnTimeSetListener listener, int hour, int minute) {
        timeSetListener = listener;
        this.hour = hour;
        this.minute = minute;
    }
}
