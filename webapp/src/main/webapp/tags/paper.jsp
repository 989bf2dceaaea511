<%@ page contentType="text/html;charset=UTF-8" %>
<%@ page import="java.util.ArrayList, java.util.HashMap, java.util.Map" %>
<%@ page import="cn.fenvilin.leke.context.paper.PaperContext, cn.fenvilin.leke.context.question.QuestionContext" %>
<%@ page import="cn.fenvilin.leke.model.paper.PaperDTO, cn.fenvilin.leke.model.paper.QuestionGroup, cn.fenvilin.leke.model.paper.ScoredQuestion" %>
<%@ page import="cn.fenvilin.leke.model.question.QuestionDTO, cn.fenvilin.leke.model.question.QuestionResult" %>
<%@ page import="cn.fenvilin.leke.tags.question.check.QuestionCheckAdapter, cn.fenvilin.leke.tags.question.prepare.PrepareHandler, cn.fenvilin.leke.tags.question.prepare.PrepareHandlerAdapter" %>
<%@ taglib prefix="c" uri="http://java.sun.com/jsp/jstl/core" %>
<%@ taglib prefix="fn" uri="http://java.sun.com/jsp/jstl/functions" %>
<%@ taglib prefix="leke" uri="http://www.fenvilin.cn/leke/tags" %>
<%
	// 学生的作答结果：以未作答交卷为例，逐题自动判分并按查看模式准备（订正、批阅等模式需要每题都有结果）
	PaperDTO paper = PaperContext.getPaperDTO(Long.valueOf(request.getParameter("paperId")));
	Map<Long, QuestionResult> results = new HashMap<Long, QuestionResult>();
	for (QuestionGroup group : paper.getDetail().getGroups()) {
		for (ScoredQuestion scored : group.getQuestions()) {
			QuestionDTO question = QuestionContext.getQuestionDTO(scored.getQuestionId());
			QuestionResult result = new QuestionResult();
			result.setQuestionId(scored.getQuestionId());
			if (scored.getHasSub()) {
				result.setSubs(new ArrayList<QuestionResult>());
				for (int i = 0; i < scored.getSubs().size(); i++) {
					QuestionResult sub = new QuestionResult();
					QuestionCheckAdapter.check(question.getSubs().get(i), sub, scored.getSubs().get(i));
					result.getSubs().add(sub);
				}
			} else {
				QuestionCheckAdapter.check(question, result, scored);
			}
			PrepareHandlerAdapter.doPrepare(PrepareHandler.Mode.View, result);
			results.put(scored.getQuestionId(), result);
		}
	}
	request.setAttribute("questionResultMap", results);
%>
<!DOCTYPE html>
<html>
<head><meta charset="UTF-8"><title>试卷</title></head>
<body>
<c:set var="paperId" value="${fn:escapeXml(param.paperId)}" />
<p>
	<a href="?paperId=${paperId}&viewMode=0">试卷</a> |
	<a href="?paperId=${paperId}&viewMode=101">学生做卷</a> |
	<a href="?paperId=${paperId}&viewMode=102">学生订正</a> |
	<a href="?paperId=${paperId}&viewMode=111">老师批改</a> |
	<a href="?paperId=${paperId}&viewMode=112">老师复查</a> |
	<a href="?paperId=${paperId}&viewMode=201">学生查看作业</a> |
	<a href="?paperId=${paperId}&viewMode=211">老师查看作业</a> |
	<a href="?paperId=${paperId}&viewMode=${fn:escapeXml(param.viewMode)}&showRightAnswer=true">显示答案</a>
</p>
<leke:questionSheet paperId="${param.paperId}" viewMode="${param.viewMode}" showRightAnswer="${param.showRightAnswer}"
	questionResultMap="${questionResultMap}" studentName="${currentUserName}" />
</body>
</html>
