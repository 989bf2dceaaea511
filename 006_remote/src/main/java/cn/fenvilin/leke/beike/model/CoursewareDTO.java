/*
 * Adds display fields to the courseware bean: subject name, creator name, and use, favourite,
 * download and like counters. Getters and setters only; all added fields start null.
 */
package cn.fenvilin.leke.beike.model;

/**
 * 素材的展示数据：在素材之外带上科目名、创建人名和计数
 */
public class CoursewareDTO extends Courseware {

	/**
	 * Versioned apart from Courseware's own serialVersionUID.
	 */
	private static final long serialVersionUID = 6468174211134580103L;

	// 科目名称
	private String subjectName;
	// 创建人姓名
	private String createdName;
	// 使用次数
	private Integer usedCount;
	// 收藏次数
	private Integer favCount;
	// 下载次数
	private Integer downCount;
	// 点赞次数
	private Integer praiseCount;

	public String getSubjectName() {
		return subjectName;
	}

	public void setSubjectName(String subjectName) {
		this.subjectName = subjectName;
	}

	public String getCreatedName() {
		return createdName;
	}

	public void setCreatedName(String createdName) {
		this.createdName = createdName;
	}

	/**
	 * Every counter here is an Integer that stays null until set, so check it before unboxing.
	 */
	public Integer getUsedCount() {
		return usedCount;
	}

	public void setUsedCount(Integer usedCount) {
		this.usedCount = usedCount;
	}

	public Integer getFavCount() {
		return favCount;
	}

	public void setFavCount(Integer favCount) {
		this.favCount = favCount;
	}

	public Integer getDownCount() {
		return downCount;
	}

	public void setDownCount(Integer downCount) {
		this.downCount = downCount;
	}

	public Integer getPraiseCount() {
		return praiseCount;
	}

	public void setPraiseCount(Integer praiseCount) {
		this.praiseCount = praiseCount;
	}
}
