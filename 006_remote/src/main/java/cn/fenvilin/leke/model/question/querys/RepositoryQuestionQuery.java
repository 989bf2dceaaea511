/*
 * A serializable query class whose only member is its version id.
 */
package cn.fenvilin.leke.model.question.querys;

import java.io.Serializable;

/**
 * 资源库试题查询条件
 */
public class RepositoryQuestionQuery implements Serializable {

	private static final long serialVersionUID = 407305111641058105L;
}
