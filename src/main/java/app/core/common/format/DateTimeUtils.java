package app.core.common.format;

import java.text.SimpleDateFormat;
import java.util.Date;
import java.util.Locale;

/**
 * Date and time texts of a transaction timestamp (milliseconds since the epoch), in the device
 * time zone.
 */
public final class DateTimeUtils {

    // For example "05 Mar 2024".
    public static String formatDate(long millis) {
        return new SimpleDateFormat("dd MMM yyyy", Locale.getDefault()).format(new Date(millis));
    }

    // For example "09:41 PM".
    public static String formatTime(long millis) {
        return new SimpleDateFormat("hh:mm a", Locale.getDefault()).format(new Date(millis));
    }
}
