/*
 * Carries one course record of a study group, identified by stuGid and stuCid, together with its
 * bookkeeping fields and the list of StudyCoursewareRemote items under it. The record and its
 * coursewares therefore travel as one object. It extends BaseModel and adds only plain getters and
 * setters without checks, so every added field may be null.
 */
package cn.fenvilin.leke.remote.model.shike;

import cn.fenvilin.leke.model.BaseModel;

import java.util.List;

public class StudyGroupCourseRemote extends BaseModel {
    /**
     * Fixed id for this subclass's serialized form; changing it stops older serialized records
     * from being read.
     */
    private static final long serialVersionUID = 1L;
    
    private Long stuGid;

    private Long stuCid;

    private String gcName; //课堂记录名称
    
    private Integer classHours; //课数

    private Integer status;

    /**
     * ord is stored as given; nothing in this class sorts by it or keeps it unique.
     */
    private Integer ord;

    /**
     * options is a Long carried as-is, and this class gives its value no meaning.
     */
    private Long options;

    private String extProp;

    private String descPath;

    private String remark;

    /**
     * The underscores are part of the name, so the accessors are get_version_ and set_version_,
     * and bean tools that map by property name see _version_.
     */
    private Integer _version_;

    private String createdByName;

    private String modifiedByName;
    
    /**
     * The list reference is stored and returned without copying, so changes a caller makes to it
     * change this record's coursewares. It stays null until set.
     */
    private List<StudyCoursewareRemote> coursewareList;

	 
	public Long getStuGid() {
		return stuGid;
	}

	public void setStuGid(Long stuGid) {
		this.stuGid = stuGid;
	}

	public Long getStuCid() {
		return stuCid;
	}

	public void setStuCid(Long stuCid) {
		this.stuCid = stuCid;
	}

	public String getGcName() {
		return gcName;
	}

	public void setGcName(String gcName) {
		this.gcName = gcName;
	}

	public Integer getStatus() {
		return status;
	}

	public void setStatus(Integer status) {
		this.status = status;
	}

	public Integer getOrd() {
		return ord;
	}

	public void setOrd(Integer ord) {
		this.ord = ord;
	}

	public Long getOptions() {
		return options;
	}

	public void setOptions(Long options) {
		this.options = options;
	}

	public String getExtProp() {
		return extProp;
	}

	public void setExtProp(String extProp) {
		this.extProp = extProp;
	}

	public String getDescPath() {
		return descPath;
	}

	public void setDescPath(String descPath) {
		this.descPath = descPath;
	}

	public String getRemark() {
		return remark;
	}

	public void setRemark(String remark) {
		this.remark = remark;
	}

	public Integer get_version_() {
		return _version_;
	}

	public void set_version_(Integer _version_) {
		this._version_ = _version_;
	}

	public String getCreatedByName() {
		return createdByName;
	}

	public void setCreatedByName(String createdByName) {
		this.createdByName = createdByName;
	}

	public String getModifiedByName() {
		return modifiedByName;
	}

	public void setModifiedByName(String modifiedByName) {
		this.modifiedByName = modifiedByName;
	}

	public List<StudyCoursewareRemote> getCoursewareList() {
		return coursewareList;
	}

	public void setCoursewareList(List<StudyCoursewareRemote> coursewareList) {
		this.coursewareList = coursewareList;
	}

	/**
	 * classHours is an Integer, so null means the number of lessons was not supplied, as opposed
	 * to zero.
	 */
	public Integer getClassHours() {
		return classHours;
	}

	public void setClassHours(Integer classHours) {
		this.classHours = classHours;
	}



}
