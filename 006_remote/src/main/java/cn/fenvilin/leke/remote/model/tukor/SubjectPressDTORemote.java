/*
 * Adds three nullable Long ids to SubjectPressRemote that place a version within its organization
 * and version tree. Each id is stored and returned as given, with no checks.
 */
package cn.fenvilin.leke.remote.model.tukor;

public class SubjectPressDTORemote extends SubjectPressRemote {
	private static final long serialVersionUID = 8503791842840260500L;
	/** 机构Id */
	private Long orgId;
	/** 父版本Id */
	private Long pId;
	/** 在版本树中的前一个版本节点Id */
	private Long prevPressId;

	public Long getOrgId() {
		return orgId;
	}

	public void setOrgId(Long orgId) {
		this.orgId = orgId;
	}

	public Long getpId() {
		return pId;
	}

	public void setpId(Long pId) {
		this.pId = pId;
	}

	public Long getPrevPressId() {
		return prevPressId;
	}

	public void setPrevPressId(Long prevPressId) {
		this.prevPressId = prevPressId;
	}


}
