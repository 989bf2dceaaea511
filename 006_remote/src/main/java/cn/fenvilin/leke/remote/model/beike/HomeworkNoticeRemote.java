/*
 * Carries one homework-assignment notice as a serializable bean. It names the teacher, school and
 * course, the homework package with its type and name, and the lesson-preparation package. Every
 * field is a nullable wrapper with a plain getter and setter and no checks or defaults, so readers
 * must handle any field being null.
 */
package cn.fenvilin.leke.remote.model.beike;

import java.io.Serializable;

/**
 * 作业布置通知实体
 */
public class HomeworkNoticeRemote implements Serializable {
    /**
     * Fixed serialization id: Java serialization rejects a stream whose stored id differs, so
     * changing it stops previously serialized notices from being read back.
     */
    private static final long serialVersionUID = 7368823165035613990L;
    // 教师id
    private Long teacherId;
    // 学校id
    private Long schoolId;
    // 课程id
    private Long courseSingleId;
    // 作业包id
    private Long homeworkId;
    // 作业类型
    private Long homeworkType;
    // 作业包名称
    private String homeworkName;
    // 备课包id
    private Long beikePkgId;

    public Long getTeacherId() {
        return teacherId;
    }

    public void setTeacherId(Long teacherId) {
        this.teacherId = teacherId;
    }

    public Long getSchoolId() {
        return schoolId;
    }

    public void setSchoolId(Long schoolId) {
        this.schoolId = schoolId;
    }

    public Long getCourseSingleId() {
        return courseSingleId;
    }

    public void setCourseSingleId(Long courseSingleId) {
        this.courseSingleId = courseSingleId;
    }

    public Long getHomeworkId() {
        return homeworkId;
    }

    public void setHomeworkId(Long homeworkId) {
        this.homeworkId = homeworkId;
    }

    public Long getHomeworkType() {
        return homeworkType;
    }

    public void setHomeworkType(Long homeworkType) {
        this.homeworkType = homeworkType;
    }

    public String getHomeworkName() {
        return homeworkName;
    }

    public void setHomeworkName(String homeworkName) {
        this.homeworkName = homeworkName;
    }

    public Long getBeikePkgId() {
        return beikePkgId;
    }

    public void setBeikePkgId(Long beikePkgId) {
        this.beikePkgId = beikePkgId;
    }
}
