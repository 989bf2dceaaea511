/*
 * Monday-to-Sunday range on Joda's ISO day-of-week, where Monday is the minimum and Sunday the
 * maximum. The base therefore yields Monday midnight as the start, Sunday as the end date and the
 * next Monday as the exclusive end.
 */
package cn.fenvilin.leke.common.utils.datetime;

import java.util.Date;

import org.joda.time.DateTime;
import org.joda.time.Weeks;
import org.joda.time.base.BaseSingleFieldPeriod;

/**
 * <p>
 * 周日期范围。周一 ～ 周日
 * </p>
 */
public class Week extends BaseSingleFieldPeriodDateRange {

    private static final long serialVersionUID = 2486420232607886209L;

    /**
     * <p>
     * 构造函数。
     * </p>
     */
    public Week() {
        this(null);
    }

    /**
     * <p>
     * 构造函数。
     * </p>
     *
     * @param date 周内任意日期
     */
    public Week(Date date) {
        super(date);
    }

    @Override
    DateTime.Property secondaryPropertyOf(DateTime dt) {
        return dt.dayOfWeek();
    }

    @Override
    BaseSingleFieldPeriod period() {
        return Weeks.ONE;
    }
}
