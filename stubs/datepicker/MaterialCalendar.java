// Stand-in for Material date-picker internals (private in the served library): only what the app calls.
package datepicker;

public class MaterialCalendar {
    public Month current;
    public CalendarConstraints calendarConstraints;
    // 1 shows the day grid, 2 the year grid.
    public int i;

    public void setCurrentMonth(Month month) {
        current = month;
    }

    public void n(int selector) {
        i = selector;
    }
}
