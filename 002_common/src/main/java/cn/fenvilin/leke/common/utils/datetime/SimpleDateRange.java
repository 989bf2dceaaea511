/*
 * Mutable range whose bounds are set separately, each passed through DateUtils.truncateDate before
 * it is stored; the getters return the stored values as they are.
 */
package cn.fenvilin.leke.common.utils.datetime;

import cn.fenvilin.leke.common.utils.DateUtils;

import java.util.Date;

/**
 * <p>
 * 简单日期范围。
 * </p>
 */
public class SimpleDateRange implements DateRange {

    private static final long serialVersionUID = -3288393539419197327L;

    /** 起始时间 */
    private Date startDate;

    /** 截止时间 */
    private Date endDate;

    @Override
    public Date getStartDate() {
        return startDate;
    }

    public void setStartDate(Date date) {
        this.startDate = DateUtils.truncateDate(date);
    }

    @Override
    public Date getEndDate() {
        return endDate;
    }

    public void setEndDate(Date date) {
        this.endDate = DateUtils.truncateDate(date);
    }

    @Override
    public Date getStartDateTime() {
        return this.startDate;
    }

    @Override
    public Date getEndDateTime() {
        // Adds one day to the stored end so that callers can query with an exclusive upper bound.
        return DateUtils.addDays(this.endDate, 1);
    }
}
