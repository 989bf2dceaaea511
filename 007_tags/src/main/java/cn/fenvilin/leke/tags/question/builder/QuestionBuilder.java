/*
 * Contract for a per-template question renderer: build writes to a JSP page context, and bulidHTML
 * returns the HTML as a string. BigQueQuestionBuilder looks up implementations as Spring beans
 * named "qb_" plus the template.
 */
package cn.fenvilin.leke.tags.question.builder;

import cn.fenvilin.leke.model.question.QuestionDTO;

import java.io.IOException;

import javax.servlet.jsp.PageContext;

/**
 * 题接口定义
 */
public interface QuestionBuilder {

    public void build(PageContext pageContext, QuestionTagAttrs tagAttrs, QuestionDTO question) throws IOException;

    public String bulidHTML(QuestionTagAttrs tagAttrs, QuestionDTO question);

}
