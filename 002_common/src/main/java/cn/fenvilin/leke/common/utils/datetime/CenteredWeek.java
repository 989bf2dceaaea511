/*
 * Seven-day range centred on a date's midnight, using today when the date is null. It runs from
 * three days before the centre to three days after, and its exclusive end is midnight on the
 * fourth day after.
 */
package cn.fenvilin.leke.common.utils.datetime;

import java.util.Date;

import org.joda.time.DateTime;

/**
 * <p>
 * 周日期范围（周中日）。
 * </p>
 */
public class CenteredWeek implements DateRange {

    private static final long serialVersionUID = -7378387432852021049L;

    /** 中心日期（当天零时），前后各三天 */
    private final DateTime center;

    /**
     * <p>
     * 构造函数。
     * </p>
     */
    public CenteredWeek() {
        this(null);
    }

    /**
     * <p>
     * 构造函数。
     * </p>
     *
     * @param date 中心日期，默认为当天
     */
    public CenteredWeek(Date date) {
        if (date == null) date = new Date();
        this.center = new DateTime(date).withTimeAtStartOfDay();
    }

    @Override
    public Date getStartDate() {
        return center.minusDays(3).toDate();
    }

    @Override
    public Date getStartDateTime() {
        return center.minusDays(3).toDate();
    }

    @Override
    public Date getEndDate() {
        return center.plusDays(3).toDate();
    }

    @Override
    public Date getEndDateTime() {
        // This adds 4 rather than 3 so the end falls just after the last day; for a Thursday
        // centre, the range is Monday to Sunday and ends at next Monday 00:00.
        return center.plusDays(4).toDate();
    }
}
