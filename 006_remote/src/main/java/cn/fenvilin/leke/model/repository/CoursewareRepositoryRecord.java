/*
 * Repository record for courseware; it extends RepositoryRecord with the courseware id and a file
 * address string.
 */
package cn.fenvilin.leke.model.repository;

/**
 * 资源库中的课件
 */
public class CoursewareRepositoryRecord extends RepositoryRecord {

	private static final long serialVersionUID = -2472857018986685476L;

	// 课件id
	private Long coursewareId;
	// 文件地址
	private String fileUrl;

	public Long getCoursewareId() {
		return coursewareId;
	}

	public void setCoursewareId(Long coursewareId) {
		this.coursewareId = coursewareId;
	}

	/**
	 * The file address is stored as given, with no parsing.
	 */
	public String getFileUrl() {
		return fileUrl;
	}

	public void setFileUrl(String fileUrl) {
		this.fileUrl = fileUrl;
	}
}
