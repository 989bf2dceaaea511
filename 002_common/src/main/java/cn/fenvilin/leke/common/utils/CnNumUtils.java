/*
 * Converts 0 through 9999 to Chinese numerals by reading decimal digits from least significant
 * upward, appending each digit and its place unit in reverse, then reversing the buffer. Zero runs
 * collapse to one 零, trailing zeros vanish, and a leading 一 is dropped for 10 to 19. Values
 * outside that range come back as plain decimal text.
 */
package cn.fenvilin.leke.common.utils;

/**
 * 数字转汉字
 */
public class CnNumUtils {
    private static final char[] DIGITS = { '零', '一', '二', '三', '四', '五', '六', '七', '八', '九' };
    private static final char[] UNITS = { '十', '百', '千' };

    public static String toCnNum(int ord) {
        // Negative numbers and 10000 or more are returned as decimal digits, e.g. 12345 stays
        // "12345".
        if (ord < 0 || ord >= 10000) {
            return String.valueOf(ord);
        }
        StringBuilder sb = new StringBuilder();
        int rem = 0;
        int quot = ord;
        boolean preZreo = true;
        int carry = 0;
        do {
            rem = quot % 10;
            if (rem != 0) {
                if (carry > 0) {
                    sb.append(UNITS[carry - 1]);
                }
                // Drops the 一 before 十 only when the tens digit is the top digit: 12 gives 二, then
                // just 十, reversed to 十二, while 112 keeps it as 一百一十二.
                if (rem != 1 || carry != 1 || quot > 10) {
                    sb.append(DIGITS[rem]);
                }
                preZreo = false;
            } else {
                // Trailing zeros and repeated zeros are skipped while preZreo holds: 5002 appends
                // 二, then one 零, skips the next zero, then 千五, giving 五千零二; 0 itself yields 零.
                if (quot >= 10 && preZreo) {
                    // skip
                } else {
                    sb.append(DIGITS[0]);
                }
                preZreo = true;
            }
            quot = quot / 10;
            carry = carry + 1;
        } while (quot > 0);
        return sb.reverse().toString();
    }

    public static void main(String[] args) {
        int[] ords = new int[] { 5120, 5101, 5012, 5002 };
        for (int ord : ords) {
            System.out.println(toCnNum(ord));
        }
        for (int i = 0; i < 100; i++) {
            System.out.println(toCnNum(i));
        }
    }
}
