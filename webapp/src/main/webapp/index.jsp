<%@ page contentType="text/html;charset=UTF-8" %>
<html><body><h1>leke-webapp</h1></body></html>
