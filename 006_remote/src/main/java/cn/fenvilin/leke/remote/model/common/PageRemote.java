/*
 * Generic page carrier for remote calls. The caller fills curPage and pageSize, often through the
 * two-argument constructor, and the callee fills totalSize and dataList on the same object.
 */
package cn.fenvilin.leke.remote.model.common;

import java.io.Serializable;
import java.util.List;

/**
 * 远程调用的分页对象：请求时带上页码和每页条数，返回时带回总条数和当页数据
 */
public class PageRemote<T> implements Serializable {

	private static final long serialVersionUID = -6160930513347851126L;

	// 当前页码，从 1 开始
	private int curPage;
	// 每页条数
	private int pageSize;
	// 总条数
	private int totalSize;
	// 当页数据
	private List<T> dataList;

	/**
	 * Leaves curPage and pageSize at 0 and dataList null, so the caller must set the page through
	 * setters.
	 */
	public PageRemote() {
	}

	/**
	 * Sets only the request side; totalSize stays 0 and dataList null until the response is filled
	 * in.
	 */
	public PageRemote(int curPage, int pageSize) {
		this.curPage = curPage;
		this.pageSize = pageSize;
	}

	public int getCurPage() {
		return curPage;
	}

	public void setCurPage(int curPage) {
		this.curPage = curPage;
	}

	public int getPageSize() {
		return pageSize;
	}

	public void setPageSize(int pageSize) {
		this.pageSize = pageSize;
	}

	public int getTotalSize() {
		return totalSize;
	}

	public void setTotalSize(int totalSize) {
		this.totalSize = totalSize;
	}

	public List<T> getDataList() {
		return dataList;
	}

	public void setDataList(List<T> dataList) {
		this.dataList = dataList;
	}
}
