/*
 * Repository record for a lesson-prep package; it adds the package id and its resources string to
 * the shared fields inherited from RepositoryRecord.
 */
package cn.fenvilin.leke.model.repository;

/**
 * 资源库中的备课包
 */
public class BeikePkgRepositoryRecord extends RepositoryRecord {

	private static final long serialVersionUID = -5106057799835077477L;

	// 备课包id
	private Long beikePkgId;
	// 包内资源，同 BeikePkgDTO.getResources()
	private String resources;

	public Long getBeikePkgId() {
		return beikePkgId;
	}

	public void setBeikePkgId(Long beikePkgId) {
		this.beikePkgId = beikePkgId;
	}

	/**
	 * Resources are kept as one String.
	 */
	public String getResources() {
		return resources;
	}

	public void setResources(String resources) {
		this.resources = resources;
	}
}
