package cn.fenvilin.leke.common.utils.datetime;

import java.io.Serializable;
import java.util.Date;

/**
 * <p>
 * 日期范围。
 * </p>
 */
public interface DateRange extends Serializable {

    /**
     * <p>
     * 返回起始日期。
     * </p>
     *
     * @return Date 起始日期
     */
    Date getStartDate();

    /**
     * Start instant; every implementation here returns the same value as getStartDate.
     */
    public Date getStartDateTime();

    /**
     * <p>
     * 返回截止日期。
     * </p>
     *
     * @return Date 截止日期
     */
    Date getEndDate();

    /**
     * Exclusive end: midnight just after the last day of the range.
     */
    public Date getEndDateTime();
}
