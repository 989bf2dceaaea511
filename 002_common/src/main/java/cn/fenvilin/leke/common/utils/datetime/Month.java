/*
 * Calendar month range that uses day-of-month as the field, so the base snaps to the 1st at
 * midnight, ends on the month's last day and ends exclusively one month later.
 */
package cn.fenvilin.leke.common.utils.datetime;

import java.util.Date;

import org.joda.time.DateTime;
import org.joda.time.Months;
import org.joda.time.base.BaseSingleFieldPeriod;

/**
 * <p>
 * 月日期范围。
 * </p>
 */
public class Month extends BaseSingleFieldPeriodDateRange {

    private static final long serialVersionUID = 3914056642891098052L;

    /**
     * <p>
     * 构造函数。
     * </p>
     */
    public Month() {
        this(null);
    }

    /**
     * <p>
     * 构造函数。
     * </p>
     *
     * @param date 月内任意日期
     */
    public Month(Date date) {
        super(date);
    }

    @Override
    DateTime.Property secondaryPropertyOf(DateTime dt) {
        // The minimum is 1, and the maximum follows the month's length, from 28 to 31.
        return dt.dayOfMonth();
    }

    @Override
    BaseSingleFieldPeriod period() {
        return Months.ONE;
    }
}
