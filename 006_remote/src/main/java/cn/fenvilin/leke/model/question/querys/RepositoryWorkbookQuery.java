/*
 * Paged workbook query: stage and subject ids are nullable Longs, while page number and size are
 * primitive ints that are never null and start at 1 and 10.
 */
package cn.fenvilin.leke.model.question.querys;

import java.io.Serializable;

/**
 * 资源库习题册查询条件（含分页）
 */
public class RepositoryWorkbookQuery implements Serializable {

	private static final long serialVersionUID = 4560648713851215806L;

	// 学段id
	private Long schoolStageId;
	// 科目id
	private Long subjectId;
	// 当前页，从 1 开始
	private int curPage = 1;
	// 每页条数
	private int pageSize = 10;

	public Long getSchoolStageId() {
		return schoolStageId;
	}

	public void setSchoolStageId(Long schoolStageId) {
		this.schoolStageId = schoolStageId;
	}

	public Long getSubjectId() {
		return subjectId;
	}

	public void setSubjectId(Long subjectId) {
		this.subjectId = subjectId;
	}

	public int getCurPage() {
		return curPage;
	}

	/**
	 * Stores any int as given, so callers must pass a page of at least 1 to keep the one-based
	 * rule.
	 */
	public void setCurPage(int curPage) {
		this.curPage = curPage;
	}

	public int getPageSize() {
		return pageSize;
	}

	/**
	 * Also stored unchanged, so callers must pass a positive size themselves.
	 */
	public void setPageSize(int pageSize) {
		this.pageSize = pageSize;
	}
}
