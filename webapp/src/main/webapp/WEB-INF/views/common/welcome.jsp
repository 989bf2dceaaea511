<%@ page contentType="text/html;charset=UTF-8" %>
<%@ taglib prefix="c" uri="http://java.sun.com/jsp/jstl/core" %>
<%@ taglib prefix="leke" uri="http://www.fenvilin.cn/leke/tags" %>
<!DOCTYPE html>
<html>
<head>
<meta charset="UTF-8">
<title>乐课</title>
<%-- 页面上下文脚本 Leke.ctx、Leke.user 等；登录后另有用户偏好 Leke.userPref --%>
<leke:context />
<c:if test="${not empty userId}"><leke:pref /></c:if>
</head>
<body>
	<div class="m-header"><leke:sdlogo logoId="j-logo" secondDomain="${secondDomain}" /></div>
	<c:choose>
		<c:when test="${not empty userId}"><p>欢迎，<c:out value="${currentUserName}" /></p></c:when>
		<c:otherwise><p>欢迎来到乐课</p></c:otherwise>
	</c:choose>
	<ul>
		<li><a href="${pageContext.request.contextPath}/tags/question.jsp?questionId=701">题目</a></li>
		<li><a href="${pageContext.request.contextPath}/tags/paper.jsp?paperId=701">试卷</a></li>
		<li><a href="${pageContext.request.contextPath}/tags/paper.jsp?paperId=702">答题卡</a></li>
	</ul>
</body>
</html>
