package unnamed;

import java.text.SimpleDateFormat;
import java.util.Calendar;
import java.util.Locale;

public class FormatUtils {

    /**
     * Adds a leading zero below 10, so 5 becomes "05".
     */
    private static String padTwoDigits(int n) {
        return n < 10 ? "0" + n : n + "";
    }

    public static String formatDate(long milliseconds) {
        SimpleDateFormat simpleDateFormat = new SimpleDateFormat("dd/MM/yyy HH:mm:ss", Locale.US);
        Calendar calendar = Calendar.getInstance();
        calendar.setTimeInMillis(milliseconds);
        return simpleDateFormat.format(calendar.getTime());
    }

    /**
     * Values below the unit are shown in bytes. Above that, the log picks the prefix: 1536 in
     * binary units gives index 0, "K", and 1536/1024 gives "1.5 KB".
     */
    public static String formatFileSize(long x, boolean useSI) {
        int unit = useSI ? 1000 : 1024;
        if (x < ((long) unit)) {
            return x + " B";
        }
        String pre = (useSI ? "kMGTPE" : "KMGTPE").charAt((int) ((Math.log((double) x) / Math.log((double) unit)) - 1.0d)) + "";
        return String.format(Locale.US, "%.1f %sB", Double.valueOf(((double) x) / Math.pow((double) unit, (double) ((int) (Math.log((double) x) / Math.log((double) unit))))), pre);
    }

    public static String formatDuration(String duration) {
        if (duration == null) {
            return "";
        }
        // Converts a milliseconds string to whole seconds, truncating. For example, "125000" gives
        // "02:05". Non-numeric input throws NumberFormatException.
        long t = (long) Math.floor((double) (Long.parseLong(duration.trim()) / 1000));
        if (t <= 59) {
            return padTwoDigits((int) t) + "s";
        }
        long t2 = (long) Math.floor((double) (t / 60));
        String hours = "";
        // Past 59 minutes an hours field is added. For example, "3725000" gives "01:02:05".
        if (t2 > 59) {
            hours = padTwoDigits((int) (long) Math.floor((double) (t2 / 60))) + ":";
            t2 %= 60;
        }
        return hours + padTwoDigits((int) t2) + ":" + padTwoDigits((int) (t % 60));
    }
}
