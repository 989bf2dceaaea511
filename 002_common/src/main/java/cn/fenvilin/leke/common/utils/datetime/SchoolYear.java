package cn.fenvilin.leke.common.utils.datetime;

import java.util.Date;

import org.joda.time.LocalDate;

/**
 * <p>
 * 学年日期范围。7 月 1 日 ～ 次年 6 月 30 日
 * </p>
 */
public class SchoolYear implements DateRange {

    private static final long serialVersionUID = -5830648985135366052L;

    /** 起始日期 */
    private LocalDate start;

    /** 截止日期 */
    private LocalDate end;

    /**
     * <p>
     * 构造函数。
     * </p>
     */
    public SchoolYear() {
        this(null);
    }

    /**
     * <p>
     * 构造函数。
     * </p>
     *
     * @param date 学年内任意日期
     */
    public SchoolYear(Date date) {
        // Null means today.
        this.start = (date != null ? new LocalDate(date) : new LocalDate());
        // January to June belong to the school year that began the previous July. March of year N
        // gives July 1 of N−1.
        if (this.start.getMonthOfYear() < 7) {
            this.start = this.start.plusYears(-1);
        }
        this.start = this.start.withMonthOfYear(7).withDayOfMonth(1);
        // June 30 of the next year. getEndDateTime returns the exclusive bound, July 1 at midnight.
        this.end = this.start.plusYears(1).plusDays(-1);
    }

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
        return end.toDate();
    }

    @Override
    public Date getEndDateTime() {
        return end.plusDays(1).toDate();
    }
}
