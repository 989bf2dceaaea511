/*
 * Adds display fields to the package bean: subject name, creator name, use, favourite and like
 * counters, and a resources string. It holds no logic, and every added field starts null.
 */
package cn.fenvilin.leke.beike.model;

/**
 * 备课包的展示数据：在备课包之外带上科目名、创建人名、计数和包内资源
 */
public class BeikePkgDTO extends BaseBeikePkg {

	/**
	 * Separate from the parent's serialVersionUID, so changes to either class are versioned
	 * independently.
	 */
	private static final long serialVersionUID = 5299592500859345542L;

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
	// 包内资源
	private String resources;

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
	 * The counters are Integer wrappers, null unless set, so sums or comparisons must check them
	 * before unboxing.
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

	public String getResources() {
		return resources;
	}

	public void setResources(String resources) {
		this.resources = resources;
	}
}
