/*
 * Dispatches preparation to a handler chosen by mode. One shared handler per mode comes from a
 * static map that is filled when the class loads, and every Mode value has an entry.
 */
package cn.fenvilin.leke.tags.question.prepare;

import cn.fenvilin.leke.model.question.QuestionResult;
import cn.fenvilin.leke.tags.question.prepare.PrepareHandler.Mode;

import java.util.HashMap;
import java.util.List;
import java.util.Map;

public class PrepareHandlerAdapter {
	
	
	/**
	 * No handler holds any fields, so one instance per mode can be shared by all calls.
	 */
	public static Map<Mode, PrepareHandler> handlers = new HashMap<Mode, PrepareHandler>() {

		private static final long serialVersionUID = 1L;

		{
			put(Mode.View, new ViewPrepareHandler());
			put(Mode.Work, new WorkPrepareHandler());
			put(Mode.Correct, new CorrectPrepareHandler());
			put(Mode.BugFix, new BugFixPrepareHandler());
			put(Mode.BugFixAsTemp, new BugFixAsTempPrepareHandler());
			put(Mode.BugFixAsSelfCheck, new BugFixAsSelfCheckPrepareHandler());
			put(Mode.Review, new ReviewPrepareHandler());
		}
	};
	
	
	public static void doPrepare(Mode mode, QuestionResult questionResult) {
		PrepareHandler handler = handlers.get(mode);
		handler.doPrepare(questionResult);
	}
	
	/**
	 * Looks the handler up once and applies it to each question in list order.
	 */
	public static void doPrepare(Mode mode, List<QuestionResult> questionResultList) {
		PrepareHandler handler = handlers.get(mode);
		for (QuestionResult questionResult : questionResultList) {
			handler.doPrepare(questionResult);
		}
	}
	

}
