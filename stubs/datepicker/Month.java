// Stand-in for Material date-picker internals (package-private in the served library): only what the app calls.
package datepicker;

import java.util.Calendar;

public final class Month {
    public final Calendar firstOfMonth;
    public final int month;

    private Month(Calendar firstOfMonth) {
        this.firstOfMonth = firstOfMonth;
        this.month = firstOfMonth.get(Calendar.MONTH);
    }

    public static Month create(int year, int month) {
        Calendar calendar = Calendar.getInstance();
        calendar.clear();
        calendar.set(year, month, 1);
        return new Month(calendar);
    }
}
