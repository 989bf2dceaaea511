/*
 * Wraps an array of SubjectPressDTORemote. The setter and getter pass the array reference through
 * unchanged, and it is null until set.
 */
package cn.fenvilin.leke.remote.model.tukor;

public class SubjectPressArrayRemote {

	private SubjectPressDTORemote[] subjectPressDTORemoteList;

	public SubjectPressDTORemote[] getSubjectPressDTORemoteList() {
		return subjectPressDTORemoteList;
	}

	public void setSubjectPressDTORemoteList(SubjectPressDTORemote[] subjectPressDTORemoteList) {
		this.subjectPressDTORemoteList = subjectPressDTORemoteList;
	}

	
}
