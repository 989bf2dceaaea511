package cn.fenvilin.leke.common.utils.datetime;

import java.util.Date;

import org.joda.time.DateTime;
import org.joda.time.Years;
import org.joda.time.base.BaseSingleFieldPeriod;

/**
 * <p>
 * 年日期范围。1 月 1 日 ～ 12 月 31 日
 * </p>
 */
public class Year extends BaseSingleFieldPeriodDateRange {

    private static final long serialVersionUID = 1591857867359333971L;

    /**
     * <p>
     * 构造函数。
     * </p>
     */
    public Year() {
        this(null);
    }

    /**
     * <p>
     * 构造函数。
     * </p>
     *
     * @param date 年内任意日期
     */
    public Year(Date date) {
        super(date);
    }

    @Override
    DateTime.Property secondaryPropertyOf(DateTime dt) {
        // Day-of-year maximum is 365 or 366 in leap years, so the end is always December 31.
        return dt.dayOfYear();
    }

    @Override
    BaseSingleFieldPeriod period() {
        // Exclusive end: January 1 of the next year at midnight.
        return Years.ONE;
    }
}
