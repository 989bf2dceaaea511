/*
 * Date range built from one calendar field. The constructor snaps the date (now when null) to
 * midnight on the field's first day. Subclasses choose the field via secondaryPropertyOf and the
 * span via period().
 */
package cn.fenvilin.leke.common.utils.datetime;

import java.util.Date;

import org.joda.time.DateTime;
import org.joda.time.base.BaseSingleFieldPeriod;

/**
 * <p>
 * 单一字段段日期范围抽象基类。
 * </p>
 */
public abstract class BaseSingleFieldPeriodDateRange implements DateRange {

    private static final long serialVersionUID = 6081691268479429026L;

    /** 余下的时间归零并且使用当天零时作为起始时间 */
    private final DateTime start;

    /**
     * <p>
     * 构造函数。
     * </p>
     *
     * @param date 要处理的日期，默认为当天
     */
    public BaseSingleFieldPeriodDateRange(Date date) {
        if (date == null) date = new Date();
        // withMinimumValue keeps the time of day, so withTimeAtStartOfDay is what zeroes it; a
        // Month from the 15th at 14:30 starts on the 1st at 00:00.
        this.start = secondaryPropertyOf(new DateTime(date)).withMinimumValue().withTimeAtStartOfDay();
    }

    /**
     * <p>
     * 生成子属性。
     * </p>
     *
     * @param dt 日期
     * @return DateTime.Property 子属性
     */
    abstract DateTime.Property secondaryPropertyOf(DateTime dt);

    /**
     * <p>
     * 返回时间段。
     * </p>
     *
     * @return BaseSingleFieldPeriod 时间段
     */
    abstract BaseSingleFieldPeriod period();

    @Override
    public Date getStartDate() {
        return start.toDate();
    }

    @Override
    public Date getStartDateTime() {
        return start.toDate();
    }

    @Override
    public Date getEndDate() {
        // Start is already at midnight, so taking the field's maximum gives midnight of the last
        // day, e.g. the 30th in a 30-day month.
        return secondaryPropertyOf(start).withMaximumValue().toDate();
    }

    @Override
    public Date getEndDateTime() {
        // Adding one period to the start gives the exclusive end, such as the 1st of the next
        // month.
        return start.plus(period()).toDate();
    }
}
