/*
 * Formats a date with a pattern the caller supplies, building a new SimpleDateFormat in the
 * default locale on each call.
 */
package app.support;

import java.text.SimpleDateFormat;
import java.util.Date;

public class DateFormatter {




    public static String formatDate(String format, Date date) {
        SimpleDateFormat dateFormat = new SimpleDateFormat(format);
        return dateFormat.format(date);
    }
}
