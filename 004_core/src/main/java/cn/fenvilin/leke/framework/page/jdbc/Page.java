/*
 * Holds a page request and its total row count, and turns the 1-based page number into an SQL
 * offset and limit.
 */
package cn.fenvilin.leke.framework.page.jdbc;

import java.io.Serializable;

/**
 * 分页：curPage starts at 1, so page 2 of size 10 has offset 10 and limit 10.
 */
public class Page implements Serializable {

	private static final long serialVersionUID = 4532183560474036612L;

	private int curPage;

	private int pageSize;

	private int totalSize;

	public Page(int curPage, int pageSize) {
		this.curPage = curPage;
		this.pageSize = pageSize;
	}

	public int getTotalSize() {
		return totalSize;
	}

	public void setTotalSize(int totalSize) {
		this.totalSize = totalSize;
	}

	public int getOffset() {
		// For example, curPage 3 with pageSize 20 gives offset 40, which skips the first two
		// pages.
		return (curPage - 1) * pageSize;
	}

	public int getLimit() {
		return pageSize;
	}

}
