/*
 * Holds display data keyed by noteCsId: a teacher name, a last-modified time, a resource type, a
 * total, a title and an image URL. Like the other beans here, it only stores and returns values
 * through getters and setters.
 */
package cn.fenvilin.leke.remote.model.note;

import java.io.Serializable;
import java.util.Date;

public class PreNoteSummaryRemote implements Serializable {
    private static final long serialVersionUID = -1007226859915255531L;
    private Long noteCsId;
    private String teacherName;
    /**
     * The same Date instance is stored and handed out, so changes a caller makes to the Date it
     * passed in or got back show up in this object.
     */
    private Date modifiedOn;
    // 资源类型
    private Integer noteType;
    /**
     * total is a Long wrapper: null means it was not set, distinct from zero.
     */
    private Long total;
    private String title;
    private String imageUrl;

    public Long getTotal() {
        return total;
    }

    public void setTotal(Long total) {
        this.total = total;
    }

    public String getTitle() {
        return title;
    }

    public void setTitle(String title) {
        this.title = title;
    }

    public Long getNoteCsId() {
        return noteCsId;
    }

    public void setNoteCsId(Long noteCsId) {
        this.noteCsId = noteCsId;
    }

    public String getTeacherName() {
        return teacherName;
    }

    public void setTeacherName(String teacherName) {
        this.teacherName = teacherName;
    }

    public Date getModifiedOn() {
        return modifiedOn;
    }

    public void setModifiedOn(Date modifiedOn) {
        this.modifiedOn = modifiedOn;
    }

    public Integer getNoteType() {
        return noteType;
    }

    public void setNoteType(Integer noteType) {
        this.noteType = noteType;
    }

    public String getImageUrl() {
        return imageUrl;
    }

    public void setImageUrl(String imageUrl) {
        this.imageUrl = imageUrl;
    }
}
