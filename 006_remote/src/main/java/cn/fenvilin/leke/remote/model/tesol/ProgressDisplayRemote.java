/*
 * Carries progress figures for one student in one course as a serializable value object. The
 * fields are a count, a current index, a current value and a first index. Each is a nullable
 * wrapper that stays null until its setter runs. No method derives or checks one field from
 * another, so callers must keep the indexes consistent with count.
 */
package cn.fenvilin.leke.remote.model.tesol;

import java.io.Serializable;

public class ProgressDisplayRemote implements Serializable {

	private static final long serialVersionUID = 1L;
	
	private Integer count;
	
	private Integer currentIndex;
	
	private Integer currentValue;
	
	private Long stuId;
	
	private Long courseId;
	
	private Integer firstIndex;
	
	public Integer getCount() {
		return count;
	}

	public void setCount(Integer count) {
		this.count = count;
	}

	public Integer getCurrentIndex() {
		return currentIndex;
	}

	public void setCurrentIndex(Integer currentIndex) {
		this.currentIndex = currentIndex;
	}

	public Integer getCurrentValue() {
		return currentValue;
	}

	public void setCurrentValue(Integer currentValue) {
		this.currentValue = currentValue;
	}


	public Long getStuId() {
		return stuId;
	}

	public void setStuId(Long stuId) {
		this.stuId = stuId;
	}

	public Long getCourseId() {
		return courseId;
	}

	public void setCourseId(Long courseId) {
		this.courseId = courseId;
	}

	public Integer getFirstIndex() {
		return firstIndex;
	}

	public void setFirstIndex(Integer firstIndex) {
		this.firstIndex = firstIndex;
	}
	
	
	
}
