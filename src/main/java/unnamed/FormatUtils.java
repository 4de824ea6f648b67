/*
 * Turns raw numbers into display text: epoch milliseconds into a dd/MM/yyyy HH:mm:ss date, a byte
 * count into a one-decimal size with a unit prefix, and a millisecond string into s, mm:ss or
 * hh:mm:ss form.
 */
package unnamed;

import java.text.SimpleDateFormat;
import java.util.Calendar;
import java.util.Locale;

public class FormatUtils {

    private static String padTwoDigits(int n) {
        return n < 10 ? "0" + n : n + "";
    }

    public static String formatDate(long milliseconds) {
        SimpleDateFormat simpleDateFormat = new SimpleDateFormat("dd/MM/yyyy HH:mm:ss", Locale.US);
        Calendar calendar = Calendar.getInstance();
        // SimpleDateFormat formats in the default time zone, so one instant prints differently
        // across zones.
        calendar.setTimeInMillis(milliseconds);
        return simpleDateFormat.format(calendar.getTime());
    }

    public static String formatFileSize(long bytes, boolean useSI) {
        int unit = useSI ? 1000 : 1024;
        // Negative counts also take this branch, e.g. "-5 B".
        if (bytes < unit) {
            return bytes + " B";
        }
        // The exponent is floor(log of bytes to base unit). With 5,000,000 bytes and 1024 it is 2,
        // so the prefix index is 1, giving "M", and 5000000/1048576 gives "4.8 MB".
        String pre = (useSI ? "kMGTPE" : "KMGTPE").charAt((int) (Math.log(bytes) / Math.log(unit) - 1)) + "";
        return String.format(Locale.US, "%.1f %sB", bytes / Math.pow(unit, (int) (Math.log(bytes) / Math.log(unit))), pre);
    }

    public static String formatDuration(String duration) {
        if (duration == null) {
            return "";
        }
        // Parses milliseconds; a non-numeric string throws NumberFormatException. For example,
        // "3725000" is 3725 s, so the result is "01:02:05", while "45000" gives "45s".
        long seconds = Long.parseLong(duration.trim()) / 1000;
        if (seconds <= 59) {
            return padTwoDigits((int) seconds) + "s";
        }
        long minutes = seconds / 60;
        String hours = "";
        if (minutes > 59) {
            hours = padTwoDigits((int) (minutes / 60)) + ":";
            minutes %= 60;
        }
        return hours + padTwoDigits((int) minutes) + ":" + padTwoDigits((int) (seconds % 60));
    }
}
