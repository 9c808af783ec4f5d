package app.dates;

import java.text.ParseException;
import java.text.SimpleDateFormat;
import java.util.Date;
import java.util.Locale;
import java.util.TimeZone;

/**
 * Parses the ISO-8601 dates of user attributes, e.g. "1990-05-21T00:00:00.000Z" (always UTC).
 */
public final class DateParser {

    private DateParser() {
    }

    public static Date parse(String isoDate) throws ParseException {
        SimpleDateFormat format = new SimpleDateFormat("yyyy-MM-dd'T'HH:mm:ss.SSS'Z'", Locale.ENGLISH);
        format.setTimeZone(TimeZone.getTimeZone("UTC"));
        return format.parse(isoDate);
    }
}
