/*
 * Shows a date picker dialog that opens on a given date and can be limited to a range. The
 * constructors store the listener and dates in fields, and onCreateDialog reads them when it
 * builds the dialog, turning each LocalDate into the zero-based month and millisecond bounds the
 * platform picker expects. The chosen date goes straight to the stored listener.
 */
package com.tordavio.fantasy.ui.common;

import android.app.DatePickerDialog;
import android.app.Dialog;
import android.os.Bundle;

import androidx.fragment.app.DialogFragment;
import androidx.fragment.app.FragmentActivity;

import java.util.Calendar;

import org.threeten.bp.LocalDate;
import org.threeten.bp.LocalDateTime;

public class DatePickerFragment extends DialogFragment {

    private DatePickerDialog.OnDateSetListener dateSetListener;
    private LocalDate initialDate;
    private LocalDate minDate;
    private LocalDate maxDate;

    /**
     * Leaves every field null, so the dialog opens on today with no bounds and a null listener.
     */
    public DatePickerFragment() {

    }

    @Override
    public Dialog onCreateDialog(Bundle savedInstanceState) {
        FragmentActivity context = getActivity();

        // Each part falls back to the current date on its own; the month drops by one because
        // DatePickerDialog counts months from zero, so month value 3 becomes 2.
        int year = initialDate != null ? initialDate.getYear() : LocalDateTime.now().getYear();
        int month = initialDate != null ? initialDate.getMonthValue() - 1 : LocalDateTime.now().getMonthValue() - 1;
        int day = initialDate != null ? initialDate.getDayOfMonth() : LocalDateTime.now().getDayOfMonth();

        DatePickerDialog datePickerDialog = new DatePickerDialog(context, dateSetListener, year, month, day);

        if (minDate != null) {
            Calendar calendar = Calendar.getInstance();
            calendar.set(minDate.getYear(), minDate.getMonthValue() - 1, minDate.getDayOfMonth(), 0, 0);
            datePickerDialog.getDatePicker().setMinDate(calendar.getTimeInMillis());
        }

        if (maxDate != null) {
            Calendar calendar = Calendar.getInstance();

            // When the bounds are inverted, no maximum is set and the minimum is applied again, so
            // only the lower bound takes effect.
            if (minDate != null && minDate.isAfter(maxDate)) {
                calendar.set(minDate.getYear(), minDate.getMonthValue() - 1, minDate.getDayOfMonth(), 0, 0);
                datePickerDialog.getDatePicker().setMinDate(calendar.getTimeInMillis());
            } else {
                // The maximum uses 23:00 on its day and the minimum uses midnight, so each bound
                // falls inside its own day.
                calendar.set(maxDate.getYear(), maxDate.getMonthValue() - 1, maxDate.getDayOfMonth(), 23, 0);
                datePickerDialog.getDatePicker().setMaxDate(calendar.getTimeInMillis());
            }
        }

        return datePickerDialog;
    }

    public DatePickerFragment(DatePickerDialog.OnDateSetListener listener, LocalDate initialDate) {
        dateSetListener = listener;
        this.initialDate = initialDate;
    }

    public DatePickerFragment(DatePickerDialog.OnDateSetListener listener, LocalDate initialDate, LocalDate minDate,
                              LocalDate maxDate) {
        dateSetListener = listener;
        this.initialDate = initialDate;
        this.minDate = minDate;
        this.maxDate = maxDate;
    }
}
