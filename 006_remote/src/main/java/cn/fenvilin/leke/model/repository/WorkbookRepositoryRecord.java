/*
 * Repository record for a workbook: it adds the workbook id, name and cover address to
 * RepositoryRecord. The name sits beside the inherited content field, and the setters do not keep
 * the two equal.
 */
package cn.fenvilin.leke.model.repository;

/**
 * 资源库中的习题册
 */
public class WorkbookRepositoryRecord extends RepositoryRecord {

	private static final long serialVersionUID = 6280367717188019779L;

	// 习题册id
	private Long workbookId;
	// 习题册名称
	private String workbookName;
	// 封面地址
	private String photoUrl;

	public Long getWorkbookId() {
		return workbookId;
	}

	public void setWorkbookId(Long workbookId) {
		this.workbookId = workbookId;
	}

	public String getWorkbookName() {
		return workbookName;
	}

	public void setWorkbookName(String workbookName) {
		this.workbookName = workbookName;
	}

	public String getPhotoUrl() {
		return photoUrl;
	}

	public void setPhotoUrl(String photoUrl) {
		this.photoUrl = photoUrl;
	}
}
