/*
 * Read-only view of one authority entry, exposing ids and display names for a school stage, a
 * subject and a grade, with no setters.
 */
package cn.fenvilin.leke.model.base;

/**
 * 用户数据权限的一项：一个学段、科目及可选的年级。
 * 学段id或科目id为 null 的项在构建用户偏好时被忽略；年级可为 null。
 */
public interface UserDataAuthorityItem {

	Long getSchoolStageId();

	String getSchoolStageName();

	Long getSubjectId();

	String getSubjectName();

	Long getGradeId();

	String getGradeName();
}
