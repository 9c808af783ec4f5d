/*
 * Checks a date picked on the edit-profile screen, shows a toast for users under 18 and otherwise
 * writes the date into the date-of-birth field.
 */
package app.callbacks;

import android.app.DatePickerDialog;
import android.widget.DatePicker;
import android.widget.Toast;

import com.wd.games.EditProfileActivity;

import java.util.Calendar;
import java.util.GregorianCalendar;

public final class BirthDateListener implements DatePickerDialog.OnDateSetListener {
    public final DatePickerClickListener holder;

    public BirthDateListener(DatePickerClickListener holder) {
        this.holder = holder;
    }

    @Override
    public final void onDateSet(DatePicker datePicker, int year, int month, int dayOfMonth) {
        GregorianCalendar birthDate = new GregorianCalendar(year, month, dayOfMonth);
        Calendar eighteenYearsAgo = new GregorianCalendar();
        // The cutoff keeps the current time of day while the picked date is at midnight, so
        // someone turning 18 today passes.
        eighteenYearsAgo.add(Calendar.YEAR, -18);
        EditProfileActivity activity = this.holder.activity;
        if (eighteenYearsAgo.before(birthDate)) {
            Toast.makeText(activity.activity, "You are below 18", Toast.LENGTH_SHORT).show();
            return;
        }
        // Calendar months start at 0, so 5 March 2000 arrives as month 2 and is written as
        // 5-3-2000.
        activity.dobEditText.setText(dayOfMonth + "-" + (month + 1) + "-" + year);
    }
}
