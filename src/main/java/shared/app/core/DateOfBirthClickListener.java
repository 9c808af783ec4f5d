package shared.app.core;

import android.app.DatePickerDialog;
import android.view.View;
import android.widget.Toast;

import com.wd.games.KycActivity1;

import java.util.Calendar;
import java.util.GregorianCalendar;

/**
 * The KYC form's date of birth: a date picker (no date after today); a date less than 18 years
 * ago is refused, any other is written as day-month-year, for example "5-3-2000".
 */
public final class DateOfBirthClickListener implements View.OnClickListener {
    public final KycActivity1 activity;

    public DateOfBirthClickListener(KycActivity1 activity) {
        this.activity = activity;
    }

    @Override
    public void onClick(View v) {
        Calendar today = Calendar.getInstance();
        DatePickerDialog datePicker = new DatePickerDialog(activity, (view, year, month, dayOfMonth) -> {
            Calendar eighteenYearsAgo = new GregorianCalendar();
            eighteenYearsAgo.add(Calendar.YEAR, -18);
            if (eighteenYearsAgo.before(new GregorianCalendar(year, month, dayOfMonth))) {
                Toast.makeText(activity, "You are below 18", Toast.LENGTH_SHORT).show();
                return;
            }
            activity.dateOfBirthText.setText(dayOfMonth + "-" + (month + 1) + "-" + year);
        }, today.get(Calendar.YEAR), today.get(Calendar.MONTH), today.get(Calendar.DAY_OF_MONTH));
        datePicker.getDatePicker().setMaxDate(System.currentTimeMillis());
        datePicker.show();
    }
}
