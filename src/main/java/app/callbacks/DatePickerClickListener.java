/*
 * Opens a date picker for an EditProfileActivity. The picker starts at the birth date given at
 * construction, and the chosen date goes to a BirthDateListener built around this listener.
 */
package app.callbacks;

import android.app.DatePickerDialog;
import android.view.View;

import com.wd.games.EditProfileActivity;

public final class DatePickerClickListener implements View.OnClickListener {
    public final int day;
    public final int month;
    public final EditProfileActivity activity;
    public final int year;

    /**
     * The month is handed unchanged to DatePickerDialog, which counts months from 0, so January
     * must be passed as 0 and December as 11.
     */
    public DatePickerClickListener(EditProfileActivity activity, int birthMonth, int birthDayOfMonth, int birthYear) {
        this.activity = activity;
        this.month = birthMonth;
        this.day = birthDayOfMonth;
        this.year = birthYear;
    }

    @Override
    public final void onClick(View v) {
        // Create DatePickerDialog with the date listener and the stored date values
        DatePickerDialog datepicker = new DatePickerDialog(this.activity, new BirthDateListener(this), this.year, this.month, this.day);
        // No dates after today
        datepicker.getDatePicker().setMaxDate(System.currentTimeMillis());
        datepicker.show();
    }
}
