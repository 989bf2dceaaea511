package cn.fenvilin.leke.common.utils;

import java.math.BigDecimal;
import java.math.RoundingMode;
import java.text.DecimalFormat;

public class NumberUtils {


    /**
     * 格式化。如：整数位太长会转化为科学计数法<br>
     * 输入为整数 123456789 则不会转化为这样：1.23456789 E8
     * @param e
     * @param pattern "0.#" 会将21.00转化为“21” 而不是“21.0”
     * @return
     */
    public static String format(Number e, String pattern){
        DecimalFormat formatter = new DecimalFormat(pattern);
        return formatter.format(e);
    }

    /**
     * 成绩四舍五入格式化为最多一位小数
     * @param number
     * @return 最多只有一位小数。
     */
    public static String formatScore(Double number){
        // Takes the double's printed text, not its binary value, so 1.15 rounds to 1.2. A null
        // argument throws NullPointerException.
        return formatScore(BigDecimal.valueOf(number));
    }

    /**
     * 成绩四舍五入格式化为最多一位小数
     * @param number
     * @return 最多只有一位小数。
     */
    public static String formatScore(BigDecimal number){
        // Rounds half up to one decimal: 85.25 gives 85.3, and 85.04 gives 85.0, which "0.#"
        // prints as 85.
        number = number.setScale(1, RoundingMode.HALF_UP);
        return format(number,"0.#");
    }
}
