/*
 * Repository record for a micro-course; it adds its id and thumbnail address to the fields that
 * RepositoryRecord and ResRecord supply.
 */
package cn.fenvilin.leke.model.repository;

/**
 * 资源库中的微课
 */
public class MicrocourseRepositoryRecord extends RepositoryRecord {

	private static final long serialVersionUID = 3759576128948350107L;

	// 微课id
	private Long microcourseId;
	// 缩略图地址
	private String thumbnail;

	/**
	 * Held apart from the inherited String resId; nothing here keeps the two in step.
	 */
	public Long getMicrocourseId() {
		return microcourseId;
	}

	public void setMicrocourseId(Long microcourseId) {
		this.microcourseId = microcourseId;
	}

	public String getThumbnail() {
		return thumbnail;
	}

	public void setThumbnail(String thumbnail) {
		this.thumbnail = thumbnail;
	}
}
