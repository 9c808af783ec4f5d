// Stand-in for Material date-picker internals (private in the served library): only what the app calls.
package datepicker;

public final class CalendarConstraints {
    public Month start;
    public Month end;
}
