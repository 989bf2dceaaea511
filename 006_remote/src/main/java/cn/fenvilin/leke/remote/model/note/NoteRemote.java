/*
 * Carries a student's notebook reference together with a subject id and name, a note count and
 * csId. All are nullable wrapper fields with plain getters and setters and no validation.
 */
package cn.fenvilin.leke.remote.model.note;

import java.io.Serializable;

/**
 * 笔记实体
 */
public class NoteRemote implements Serializable{
    /**
     * Fixed id 1L: serialized instances read back only while it stays the same.
     */
    private static final long serialVersionUID = 1L;

    private Long studentId;
    private Long noteBookId;
    private Long subjectId;
    private String subjectName;
    /**
     * noteCount is an Integer, so null means no count was supplied, which readers must tell apart
     * from zero.
     */
    private Integer noteCount;
    private Long csId;

    public Long getStudentId() {
        return studentId;
    }

    public void setStudentId(Long studentId) {
        this.studentId = studentId;
    }

    public Long getNoteBookId() {
        return noteBookId;
    }

    public void setNoteBookId(Long noteBookId) {
        this.noteBookId = noteBookId;
    }

    public Long getSubjectId() {
        return subjectId;
    }

    public void setSubjectId(Long subjectId) {
        this.subjectId = subjectId;
    }

    public String getSubjectName() {
        return subjectName;
    }

    public void setSubjectName(String subjectName) {
        this.subjectName = subjectName;
    }

    public Integer getNoteCount() {
        return noteCount;
    }

    public void setNoteCount(Integer noteCount) {
        this.noteCount = noteCount;
    }

    public Long getCsId() {
        return csId;
    }

    public void setCsId(Long csId) {
        this.csId = csId;
    }
}
