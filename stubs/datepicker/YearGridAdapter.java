// Stand-in for Material date-picker internals (package-private in the served library): only what the app calls.
package datepicker;

public class YearGridAdapter {
    public MaterialCalendar materialCalendar;
}
