/*
 * Records how well one knowledge point is mastered, as a knowledge point id plus a status code.
 */
package cn.fenvilin.leke.remote.model.diag;

import java.io.Serializable;

/**
 * 知识点掌握情况实体类
 */
public class KlgGrasp implements Serializable{
	
	private static final long serialVersionUID = 3834672538413696518L;
    
    /**
     * Values for status, as its comment lists them: 1 mastered, 2 not mastered, 3 basically
     * mastered. setStatus does not check that a value is one of these.
     */
    public final static Integer GRASP_YES = 1;
    public final static Integer GRASP_NO = 2;
    public final static Integer GRASP_ALMOST = 3;

    // 知识点id
    private Long klgId;
    // 1:掌握 2:没掌握 3:基本掌握
    private Integer status;

    public Long getKlgId() {
        return klgId;
    }

    public void setKlgId(Long klgId) {
        this.klgId = klgId;
    }

    public Integer getStatus() {
        return status;
    }

    public void setStatus(Integer status) {
        this.status = status;
    }

}
