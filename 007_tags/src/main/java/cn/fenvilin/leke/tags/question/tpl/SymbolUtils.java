/*
 * Converts full-width and other variant symbols and digits to their ASCII forms so that two
 * strings can be compared regardless of input width. A static table maps each ASCII replacement to
 * a pattern of the characters it stands for. replaceAll runs every pattern over the text, and
 * equals normalises both sides before comparing them.
 */
package cn.fenvilin.leke.tags.question.tpl;

import java.util.HashMap;
import java.util.Map;
import java.util.regex.Pattern;

import org.apache.commons.lang.StringUtils;

public class SymbolUtils {

	/**
	 * The key is the replacement text handed to Matcher.replaceAll and the value is a character
	 * class. The static block fills the table, and after that the code only reads it.
	 */
	private static final Map<String, Pattern> patterns = new HashMap<String, Pattern>();

	static {
		// 正则判断，空格不分全角半角
		patterns.put("", Pattern.compile("[ 　]"));
		// 正则判断，全角 "／"
		patterns.put("/", Pattern.compile("[／]"));
		// 正则判断，全角 ","
		patterns.put(",", Pattern.compile("[，]"));
		// 正则判断，全角 "．。"
		patterns.put(".", Pattern.compile("[．。]"));
		// 正则判断，全角 "？"
		patterns.put("?", Pattern.compile("[？]"));
		// 正则判断，全角 "＜《"
		patterns.put("<", Pattern.compile("[＜《]"));
		// 正则判断，全角 "＞》"
		patterns.put(">", Pattern.compile("[＞》]"));
		// 正则判断，全角 "："
		patterns.put(":", Pattern.compile("[：]"));
		// 正则判断，全角 "；"
		patterns.put(";", Pattern.compile("[；]"));
		// 正则判断，全角 "！"
		patterns.put("!", Pattern.compile("[！]"));
		// 正则判断,横线（半角和全角）
		patterns.put("-", Pattern.compile("[-—]"));
		// 正则判断,左中括号（半角和全角）
		patterns.put("[", Pattern.compile("[［【]"));
		// 正则判断,右中括号（半角和全角）
		patterns.put("]", Pattern.compile("[］】]"));
		// 正则判断,左小括号（半角和全角）
		patterns.put("(", Pattern.compile("[（]"));
		// 正则判断,右小括号（半角和全角）
		patterns.put(")", Pattern.compile("[）]"));
		// 正则判断,左花括号
		patterns.put("{", Pattern.compile("[｛]"));
		// 正则判断,右花括号
		patterns.put("}", Pattern.compile("[｝]"));
		// 正则判断，全角 "%"
		patterns.put("%", Pattern.compile("[％]"));
		// 正则判断，全角 "＇‘’"  
		patterns.put("'", Pattern.compile("[＇‘’]"));
		// 正则判断，全角 "＼"（键作替换串，反斜杠须写成两个）
		patterns.put("\\\\", Pattern.compile("[＼]"));
		// 正则判断,数字（半角和全角）
		patterns.put("0", Pattern.compile("[０]"));
		patterns.put("1", Pattern.compile("[１]"));
		patterns.put("2", Pattern.compile("[２]"));
		patterns.put("3", Pattern.compile("[３]"));
		patterns.put("4", Pattern.compile("[４]"));
		patterns.put("5", Pattern.compile("[５]"));
		patterns.put("6", Pattern.compile("[６]"));
		patterns.put("7", Pattern.compile("[７]"));
		patterns.put("8", Pattern.compile("[８]"));
		patterns.put("9", Pattern.compile("[９]"));

		// 正则判断,等号（半角和全角）
		patterns.put("=", Pattern.compile("[＝]"));
		// 正则判断,加号（半角和全角）
		patterns.put("+", Pattern.compile("[＋]"));
		// 正则判断,减号（半角和全角）
		patterns.put("-", Pattern.compile("[－—]"));
		// 正则判断,乘号（半角和全角）
		patterns.put("*", Pattern.compile("[＊]"));
		// 正则判断,@（半角和全角）
		patterns.put("@", Pattern.compile("[＠]"));
		// 正则判断,?（半角和全角）
		patterns.put("?", Pattern.compile("[？]"));
		// 正则判断,|（半角和全角）
		patterns.put("|", Pattern.compile("[｜]"));
		// 正则判断,#（半角和全角）
		patterns.put("#", Pattern.compile("[＃]"));
		// 正则判断,&（半角和全角）
		patterns.put("&", Pattern.compile("[＆]"));
	}

	/**
	 * Each entry is applied in turn to the already rewritten string. No replacement produced here
	 * is matched by any stored pattern, so HashMap's unspecified iteration order does not change
	 * the result. For example, "１＋２＝３" becomes "1+2=3" and "《书》" becomes "<书>".
	 */
	public static String replaceAll(String str) {
		for (String key : patterns.keySet()) {
			Pattern pattern = patterns.get(key);
			str = pattern.matcher(str).replaceAll(key);
		}
		return str;
	}

	public static boolean equals(String symbol1, String symbol2) {

		// Null, empty and whitespace-only inputs become "" without normalising, so two blanks
		// compare equal.
		if (StringUtils.isNotBlank(symbol1)) {
			symbol1 = replaceAll(symbol1);
		} else {
			symbol1 = "";
		}

		if (StringUtils.isNotBlank(symbol2)) {
			symbol2 = replaceAll(symbol2);
		} else {
			symbol2 = "";
		}

		return symbol1.equals(symbol2);
	}

	/**
	 * "(（ ）" becomes "(()" once the full-width brackets map to ASCII and the space is removed,
	 * which matches "（（）" normalised, so this prints true.
	 */
	public static void main(String[] args) {

		System.out.println(equals("(（ ）", "（（）"));
	}

}
