<%@ page contentType="text/html;charset=UTF-8" %>
<%@ page import="java.math.BigDecimal, java.util.ArrayList, java.util.List" %>
<%@ page import="cn.fenvilin.leke.model.paper.ScoredQuestion, cn.fenvilin.leke.model.question.AnswerResult, cn.fenvilin.leke.model.question.QuestionResult" %>
<%@ page import="cn.fenvilin.leke.tags.question.check.QuestionCheckAdapter, cn.fenvilin.leke.tags.question.prepare.PrepareHandler, cn.fenvilin.leke.tags.question.prepare.PrepareHandlerAdapter" %>
<%@ taglib prefix="c" uri="http://java.sun.com/jsp/jstl/core" %>
<%@ taglib prefix="fn" uri="http://java.sun.com/jsp/jstl/functions" %>
<%@ taglib prefix="leke" uri="http://www.fenvilin.cn/leke/tags" %>
<%
	// 提交的作答（选中的选项ID，填空、标点按空的顺序）：自动判分（按 10 分计）后显示作答结果
	String[] answers = request.getParameterValues("answer");
	if (answers != null) {
		QuestionResult result = new QuestionResult();
		result.setQuestionId(Long.valueOf(request.getParameter("questionId")));
		List<AnswerResult> answerResults = new ArrayList<AnswerResult>();
		for (String answer : answers) {
			AnswerResult answerResult = new AnswerResult();
			answerResult.setMyAnswer(answer);
			answerResults.add(answerResult);
		}
		result.setAnswerResults(answerResults);
		ScoredQuestion scored = new ScoredQuestion();
		scored.setScore(new BigDecimal(10));
		QuestionCheckAdapter.check(result.getQuestionId(), result, scored);
		PrepareHandlerAdapter.doPrepare(PrepareHandler.Mode.Work, result);
		request.setAttribute("questionResult", result);
	}
%>
<!DOCTYPE html>
<html>
<head><meta charset="UTF-8"><title>题目</title></head>
<body>
<c:choose>
	<c:when test="${empty questionResult}">
		<form method="post" onsubmit="var f=this;[].forEach.call(f.querySelectorAll('.q-container input'),function(e){if(e.type=='radio'||e.type=='checkbox'){if(!e.checked)return;}else if(e.type!='text')return;var h=document.createElement('input');h.type='hidden';h.name='answer';h.value=e.value;f.appendChild(h);});">
			<input type="hidden" name="questionId" value="${fn:escapeXml(param.questionId)}">
			<leke:question questionId="${param.questionId}" sequence="1" showSequence="true" showSource="true" showProperty="true" />
			<button type="submit">提交</button>
		</form>
	</c:when>
	<c:otherwise>
		<leke:questionResult questionId="${param.questionId}" questionResult="${questionResult}" sequence="1" showSequence="true"
			showOperate="true" showResult="true" showResultScore="true" showRightAnswer="true" showExplain="true" />
		<p><a href="?questionId=${fn:escapeXml(param.questionId)}">重新作答</a></p>
	</c:otherwise>
</c:choose>
</body>
</html>
