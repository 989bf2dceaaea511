/*
 * Pins down several text and number helpers through example inputs: score formatting rounded half
 * up to one decimal, Chinese numerals, comparison of full-width and half-width punctuation,
 * browser and OS detection from User-Agent strings, and null handling in Boolean checks.
 */
package cn.fenvilin.leke.common.utils;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

import java.math.BigDecimal;

import org.junit.Test;

public class NumbersAndTextTest {

    @Test
    public void formatsScoresHalfUpToOneDecimal() {
        // The test expects 1.2 even though the double 1.15 is stored slightly below 1.15 in
        // binary.
        assertEquals("1.2", NumberUtils.formatScore(1.15));
        assertEquals("85.3", NumberUtils.formatScore(new BigDecimal("85.25")));
        // 85.04 rounds to 85.0, and the trailing .0 is dropped.
        assertEquals("85", NumberUtils.formatScore(new BigDecimal("85.04")));
        assertEquals("123456789", NumberUtils.format(123456789, "0.#"));
    }

    @Test
    public void writesChineseNumerals() {
        assertEquals("零", CnNumUtils.toCnNum(0));
        assertEquals("十二", CnNumUtils.toCnNum(12));
        assertEquals("一百一十二", CnNumUtils.toCnNum(112));
        // The zero inside 5002 is written once as 零. 5120 shows that a trailing zero is not
        // written at all.
        assertEquals("五千零二", CnNumUtils.toCnNum(5002));
        assertEquals("五千一百二十", CnNumUtils.toCnNum(5120));
        // Ten thousand comes back as plain digits, not as a numeral.
        assertEquals("10000", CnNumUtils.toCnNum(10000));
    }

    @Test
    public void comparesPunctuationAcrossWidths() {
        assertEquals("(a,b)?", SymbolUtils.replaceAll("（a，b）？"));
        assertTrue(SymbolUtils.equals("《书》：“好”", "<书>:\"好\""));
        // A null and a blank string compare as equal.
        assertTrue(SymbolUtils.equals(null, "  "));
        assertFalse(SymbolUtils.equals("a.", "a,"));
    }

    @Test
    public void readsBrowserAndSystemFromUserAgent() {
        String chrome = "Mozilla/5.0 (Windows NT 6.1; Win64; x64) AppleWebKit/537.36 (KHTML, like Gecko) "
                + "Chrome/58.0.3029.110 Safari/537.36";
        assertEquals("Chrome/58.0.3029.110", BrowserTypeUtils.getBrowseType(chrome).toString());
        assertEquals("Windows 7", BrowserTypeUtils.getOSType(chrome).toString());
        // Edge strings also name Chrome; Edge comes first.
        assertEquals("Edge", BrowserTypeUtils.checkBrowse(chrome + " Edge/15.15063")[0]);
        assertEquals("MSIE/11.0", BrowserTypeUtils.getBrowseType("Mozilla/5.0 (Windows NT 10.0; Trident/7.0; rv:11.0) like Gecko").toString());
        String iphone = "Mozilla/5.0 (iPhone; CPU iPhone OS 10_3 like Mac OS X) AppleWebKit/603.1.30 (KHTML, like Gecko) Version/10.0 Mobile/14E277 Safari/602.1";
        assertEquals("iPhone", BrowserTypeUtils.getOSType(iphone).type);
        assertEquals("Android 7.0", BrowserTypeUtils.getOSType("Mozilla/5.0 (Linux; Android 7.0; SM-G930V)").toString());
        assertEquals(BrowserTypeUtils.BrowseType.UNKNOWN, BrowserTypeUtils.getBrowseType(""));
    }

    @Test
    public void treatsNullAsNeitherTrueNorFalse() {
        // Null counts as neither true nor false, so both negative checks hold.
        assertTrue(Booleans.notTrue(null) && Booleans.notFalse(null));
        assertFalse(Booleans.isTrue(null) || Booleans.isFalse(null));
    }
}
