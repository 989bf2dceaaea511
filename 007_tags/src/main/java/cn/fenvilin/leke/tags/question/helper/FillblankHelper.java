/*
 * Builds the right/wrong icon markup for fill-blank questions: buildCorrect writes both icons for
 * marking, and buildResult writes only the icon for the known outcome.
 */
package cn.fenvilin.leke.tags.question.helper;

public class FillblankHelper {

	public static String buildCorrect(Boolean isRight) {
		Element element = Element.create("span");
		element.cls("j-decision").cls("p-fillblank");
		// The data-correct and data-right flags are added only when the outcome is known. A null
		// outcome still produces both icons.
		if(isRight != null) {
			element.attr("data-correct","true")
				.attr("data-right", isRight.toString());
		}
		element.append(Element.create("i").attr("data-right", "true").cls("p-right-all"));
		element.append(Element.create("i").attr("data-right", "false").cls("p-right-error"));
		return element.html();
	}

	public static String buildResult(Boolean isRight) {
		String html;
		// An unknown outcome produces an empty p-fillblank span rather than an empty string.
		if(isRight == null) {
			html = "";
		} else if(isRight) {
			html = "<i class=\"p-right-all selected\"></i>";
		} else {
			html = "<i class=\"p-right-error selected\"></i>";
		}
		return "<span class=\"p-fillblank\">" + html + "</span>";
	}

}
