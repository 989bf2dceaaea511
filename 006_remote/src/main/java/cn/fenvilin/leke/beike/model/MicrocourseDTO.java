/*
 * Adds display fields to the micro-course bean: a duration string, subject name, creator name, and
 * use, favourite and like counters. Getters and setters only; all start null.
 */
package cn.fenvilin.leke.beike.model;

/**
 * 微课的展示数据：在微课之外带上时长文字、科目名、创建人名和计数
 */
public class MicrocourseDTO extends Microcourse {

	private static final long serialVersionUID = 5003860849343178395L;

	// 时长，如 "2:06"
	private String timeStr;
	// 科目名称
	private String subjectName;
	// 创建人姓名
	private String createdName;
	// 使用次数
	private Integer usedCount;
	// 收藏次数
	private Integer favCount;
	// 点赞次数
	private Integer praiseCount;

	/**
	 * The duration is held as display text such as "2:06", so arithmetic on it needs parsing
	 * first.
	 */
	public String getTimeStr() {
		return timeStr;
	}

	public void setTimeStr(String timeStr) {
		this.timeStr = timeStr;
	}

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
	 * The counters are nullable Integer values; check them before unboxing.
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

	public Integer getPraiseCount() {
		return praiseCount;
	}

	public void setPraiseCount(Integer praiseCount) {
		this.praiseCount = praiseCount;
	}
}
