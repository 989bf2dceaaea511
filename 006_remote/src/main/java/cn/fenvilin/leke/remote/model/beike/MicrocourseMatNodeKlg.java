/*
 * Extends MatNodeKlg with the microcourse, the material node it links to, and the moment in the
 * video where the knowledge point falls. getTimeStr formats that moment for display as minutes and
 * seconds.
 */
package cn.fenvilin.leke.remote.model.beike;

import cn.fenvilin.leke.remote.model.question.MatNodeKlg;

/**
 * 微课教材知识点关联实体类
 */
public class MicrocourseMatNodeKlg extends MatNodeKlg{
    private static final long serialVersionUID = 5125009589784498752L;

    // 微课id
    private Long microcourseId;
    // 微课名称
    private String microcourseName;
    // 微课当前知识点对应的教材结构id
    private Long materialNodeId;
    // 微课当前知识点对应的教材结构名称
    private String materialNodeName;
    // 微课当前知识点对应的时间点
    private Double time;

    public Long getMicrocourseId() {
        return microcourseId;
    }

    public void setMicrocourseId(Long microcourseId) {
        this.microcourseId = microcourseId;
    }

    public String getMicrocourseName() {
        return microcourseName;
    }

    public void setMicrocourseName(String microcourseName) {
        this.microcourseName = microcourseName;
    }

    public Long getMaterialNodeId() {
        return materialNodeId;
    }

    public void setMaterialNodeId(Long materialNodeId) {
        this.materialNodeId = materialNodeId;
    }

    public String getMaterialNodeName() {
        return materialNodeName;
    }

    public void setMaterialNodeName(String materialNodeName) {
        this.materialNodeName = materialNodeName;
    }

    public Double getTime() {
        return time;
    }

    public void setTime(Double time) {
        this.time = time;
    }

    public String getTimeStr(){
        // An unset time yields an empty string rather than an exception.
        if(time == null){
            return "";
        }
        // The time is treated as seconds and rounded to the nearest whole second. For example,
        // 125.6 becomes 126, so m = 2, s = 6 and the result is "2:06". Minutes are not capped at
        // 59, so 3725 gives "62:05".
        long totalSeconds = Math.round(time);
        long m = totalSeconds / 60;
        long s = totalSeconds % 60;
        StringBuilder builder = new StringBuilder();
        builder.append(m).append(":");
        // Only the seconds are padded to two digits; the minutes are printed as they are.
        if(s < 10){
            builder.append("0");
        }
        builder.append(s);
        return builder.toString();
    }
}
