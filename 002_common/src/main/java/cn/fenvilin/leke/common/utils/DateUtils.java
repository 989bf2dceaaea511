package cn.fenvilin.leke.common.utils;

import java.util.Calendar;
import java.util.Date;

import org.apache.commons.lang.time.DateFormatUtils;

/**
 * 日期工具类，在 commons-lang 的 DateUtils 上增加按天截断与格式化。
 */
public class DateUtils extends org.apache.commons.lang.time.DateUtils {

    /**
     * Midnight at the start of the date's day; null gives null.
     */
    public static Date truncateDate(Date date) {
        return date == null ? null : truncate(date, Calendar.DATE);
    }

    public static String format(Date date, String pattern) {
        return DateFormatUtils.format(date, pattern);
    }
}
