/*
 * Holds two relative paths for one conversion job: the source file, and the courseware directory
 * that receives the output. Both are null until set.
 */
package cn.fenvilin.leke.core.business.samba;

import java.io.Serializable;

/**
 * 待转换的资源：源文件路径与课件目录（均为共享存储下的相对路径）
 */
public class ResourceModel implements Serializable {

	private static final long serialVersionUID = -6404393360181536620L;

	// 源文件路径，如 buildSourcePath 的结果
	private String fileUrl;
	// 课件目录，转换结果输出于此，如 randomFilePath 的结果
	private String cwUrl;

	public String getFileUrl() {
		return fileUrl;
	}

	public void setFileUrl(String fileUrl) {
		this.fileUrl = fileUrl;
	}

	public String getCwUrl() {
		return cwUrl;
	}

	public void setCwUrl(String cwUrl) {
		this.cwUrl = cwUrl;
	}

}
