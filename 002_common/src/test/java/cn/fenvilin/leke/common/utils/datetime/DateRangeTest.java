/*
 * Checks the bounds of several date ranges built around fixed moments. For each range, the start
 * date and start time are the same midnight, the end date is midnight of the last day, and the end
 * date-time is midnight of the following day. assertRange compares all four in one call.
 */
package cn.fenvilin.leke.common.utils.datetime;

import static org.junit.Assert.assertEquals;

import java.text.ParseException;
import java.text.SimpleDateFormat;
import java.util.Date;

import org.junit.Test;

public class DateRangeTest {

    private static Date d(String text) throws ParseException {
        // Accepts either 'yyyy-MM-dd' or 'yyyy-MM-dd HH:mm': a ten-character date gets ' 00:00'
        // appended, so one pattern parses both in the default time zone.
        return new SimpleDateFormat("yyyy-MM-dd HH:mm").parse(text.length() == 10 ? text + " 00:00" : text);
    }

    private static void assertRange(DateRange range, String start, String end, String endTime) throws ParseException {
        assertEquals(d(start), range.getStartDate());
        assertEquals(d(start), range.getStartDateTime());
        assertEquals(d(end), range.getEndDate());
        assertEquals(d(endTime), range.getEndDateTime());
    }

    @Test
    public void rangesOfAFixedDate() throws ParseException {
        // Wednesday afternoon.
        Date date = d("2024-03-13 15:20");
        // The school year runs from 1 July to 30 June, so a March date falls in the year that
        // began the previous July and a September date in the one that began that July.
        assertRange(new SchoolYear(date), "2023-07-01", "2024-06-30", "2024-07-01");
        assertRange(new SchoolYear(d("2024-09-01 08:00")), "2024-07-01", "2025-06-30", "2025-07-01");
        assertRange(new Year(date), "2024-01-01", "2024-12-31", "2025-01-01");
        // February 2024 has 29 days, so the end date is the 29th and the end time is 1 March.
        assertRange(new Month(d("2024-02-17 15:20")), "2024-02-01", "2024-02-29", "2024-03-01");
        // For Wednesday 13 March, Week spans Monday 11 to Sunday 17, and CenteredWeek spans Sunday
        // 10 to Saturday 16.
        assertRange(new Week(date), "2024-03-11", "2024-03-17", "2024-03-18");
        assertRange(new CenteredWeek(date), "2024-03-10", "2024-03-16", "2024-03-17");

        SimpleDateRange simple = new SimpleDateRange();
        simple.setStartDate(date);
        simple.setEndDate(d("2024-03-20 09:30"));
        // The simple range drops the time of day: 15:20 and 09:30 become midnights, and the end
        // time is one day after the end date.
        assertRange(simple, "2024-03-13", "2024-03-20", "2024-03-21");
    }
}
