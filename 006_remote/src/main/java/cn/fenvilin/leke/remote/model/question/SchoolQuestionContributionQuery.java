/*
 * Holds the criteria for querying a school's question contributions: a school id and a
 * creation-time window.
 */
package cn.fenvilin.leke.remote.model.question;

import java.io.Serializable;
import java.util.Date;

/**
 * 校本试题贡献查询类
 */
public class SchoolQuestionContributionQuery implements Serializable{
	
	private static final long serialVersionUID = -7972372651565490498L;
	
	private Long schoolId;
    /**
     * The two bounds are separate nullable Dates. Nothing here checks that min precedes max or
     * says whether the bounds are inclusive.
     */
    private Date minCreatedOn;
    private Date maxCreatedOn;

    public Long getSchoolId() {
        return schoolId;
    }

    public void setSchoolId(Long schoolId) {
        this.schoolId = schoolId;
    }

    public Date getMinCreatedOn() {
        return minCreatedOn;
    }

    public void setMinCreatedOn(Date minCreatedOn) {
        this.minCreatedOn = minCreatedOn;
    }

    public Date getMaxCreatedOn() {
        return maxCreatedOn;
    }

    public void setMaxCreatedOn(Date maxCreatedOn) {
        this.maxCreatedOn = maxCreatedOn;
    }

}
