package app.ui;

import app.dates.DateParser;

/**
 * Tells whether a text is an ISO-8601 date in the form DateParser reads.
 */
public final class DateValidator {

    private DateValidator() {
    }

    public static boolean isIsoDate(String text) {
        try {
            return DateParser.parse(text) != null;
        } catch (Exception e) {
            return false;
        }
    }
}
