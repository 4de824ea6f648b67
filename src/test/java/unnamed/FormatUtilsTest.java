/*
 * Checks the text formats for file sizes, durations given as millisecond strings, and dates.
 */
package unnamed;

import static org.junit.Assert.assertEquals;

import java.util.TimeZone;

import org.junit.Test;

public class FormatUtilsTest {

    @Test
    public void formatFileSizeShowsBytesBelowOneUnitAndScalesAbove() {
        // With false the base is 1024: 1023 stays in bytes, and 1536/1024 gives "1.5 KB".
        assertEquals("1023 B", FormatUtils.formatFileSize(1023, false));
        assertEquals("1.5 KB", FormatUtils.formatFileSize(1536, false));
        // With true the base is 1000 and the unit is lowercase "kB": 1500/1000 gives "1.5 kB".
        assertEquals("999 B", FormatUtils.formatFileSize(999, true));
        assertEquals("1.5 kB", FormatUtils.formatFileSize(1500, true));
        assertEquals("2.0 MB", FormatUtils.formatFileSize(2 * 1024 * 1024, false));
    }

    @Test
    public void formatDurationCoversSecondsMinutesHoursAndNull() {
        // 5999 ms is cut to 5 s rather than rounded. 125000 ms is 2 min 5 s, and 3725000 ms is 1 h
        // 2 min 5 s.
        assertEquals("05s", FormatUtils.formatDuration("5999"));
        assertEquals("02:05", FormatUtils.formatDuration("125000"));
        assertEquals("01:02:05", FormatUtils.formatDuration("3725000"));
        assertEquals("", FormatUtils.formatDuration(null));
    }

    @Test
    public void formatDateShowsAfternoonInTwentyFourHours() {
        TimeZone zone = TimeZone.getDefault();
        // Fixing the default zone to UTC makes the result independent of the machine, and the
        // finally block restores the old zone for the tests that follow.
        TimeZone.setDefault(TimeZone.getTimeZone("UTC"));
        try {
            assertEquals("14/11/2023 22:13:20", FormatUtils.formatDate(1700000000000L));
        } finally {
            TimeZone.setDefault(zone);
        }
    }
}
