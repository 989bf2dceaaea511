/*
 * Serializable record of an attached file and the result of converting it: the source extension,
 * output path, output extension and page count, plus the id of the conversion task. Every field is
 * a String or a boxed Integer, so any of them may be null until it is set.
 */
package cn.fenvilin.leke.model.paper;

import java.io.Serializable;

/**
 * 试卷附件（答题卡原件与转换结果）
 */
public class PaperAttachment implements Serializable {

	private static final long serialVersionUID = 8116739838658742669L;

	// 原文件扩展名
	private String sourceExt;
	// 转换后文件路径
	private String destPath;
	// 转换后文件扩展名
	private String destExt;
	// 转换后页数
	private Integer destPageCount;
	// 转换任务id
	private String taskId;

	public String getSourceExt() {
		return sourceExt;
	}

	public void setSourceExt(String sourceExt) {
		this.sourceExt = sourceExt;
	}

	public String getDestPath() {
		return destPath;
	}

	public void setDestPath(String destPath) {
		this.destPath = destPath;
	}

	public String getDestExt() {
		return destExt;
	}

	public void setDestExt(String destExt) {
		this.destExt = destExt;
	}

	/**
	 * The page count is a boxed Integer, so null (not yet known) is distinct from 0.
	 */
	public Integer getDestPageCount() {
		return destPageCount;
	}

	public void setDestPageCount(Integer destPageCount) {
		this.destPageCount = destPageCount;
	}

	/**
	 * The task id is a String, so compare it with equals, not ==.
	 */
	public String getTaskId() {
		return taskId;
	}

	public void setTaskId(String taskId) {
		this.taskId = taskId;
	}
}
