/*
 * One page of self-paged data. The page number and size have defaults, while the data list and the
 * previous and next flags are plain fields that the caller fills. Nothing here derives one value
 * from another.
 */
package cn.fenvilin.leke.model.base;

import java.io.Serializable;
import java.util.List;

/**
 * 自行分页的一页数据：页码与每页条数从请求绑定，数据列表与前后页标志由调用方填入
 */
public class PageSelf<T> implements Serializable {

	private static final long serialVersionUID = 4406937227364183447L;

	// 当前页，从 1 开始
	private int curPage = 1;
	// 每页条数
	private int pageSize = 10;
	// 是否有上一页
	private boolean hasPre;
	// 是否有下一页
	private boolean hasNext;
	// 本页数据
	private List<T> dataList;

	public int getCurPage() {
		return curPage;
	}

	/**
	 * Takes any int; nothing here keeps it at 1 or above.
	 */
	public void setCurPage(int curPage) {
		this.curPage = curPage;
	}

	public int getPageSize() {
		return pageSize;
	}

	public void setPageSize(int pageSize) {
		this.pageSize = pageSize;
	}

	public boolean isHasPre() {
		return hasPre;
	}

	public void setHasPre(boolean hasPre) {
		this.hasPre = hasPre;
	}

	/**
	 * Not computed from dataList or pageSize. It stays false until setHasNext is called.
	 */
	public boolean isHasNext() {
		return hasNext;
	}

	public void setHasNext(boolean hasNext) {
		this.hasNext = hasNext;
	}

	public List<T> getDataList() {
		return dataList;
	}

	public void setDataList(List<T> dataList) {
		this.dataList = dataList;
	}
}
