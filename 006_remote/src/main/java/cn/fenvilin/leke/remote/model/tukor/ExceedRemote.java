/*
 * Compares three scores with their matching averages and turns each comparison into a style class,
 * a label and a percentage string for display. Each derived getter passes one score and its
 * average through a shared private helper that first folds small differences to zero. The averages
 * can only be set; they are read back solely through these derived getters.
 */
package cn.fenvilin.leke.remote.model.tukor;

import java.io.Serializable;

/**
 * 得分与行业平均的比较
 */
public class ExceedRemote implements Serializable {
	
	private static final long serialVersionUID = 3017541156259851033L;
	
	/** 教学内容得分 */ 
	private double professional;
	
	/** 节奏和形象得分 */
	private double rhythm;
	
	/** 教学互动得分 */
	private double interaction;
	
	/** 行业平均教学内容得分 */ 
	private double avgProfessional;
	
	/** 行业平均节奏和形象得分 */
	private double avgRhythm;
	
	/** 行业平均教学互动得分 */
	private double avgInteraction;

	public double getProfessional() {
		return professional;
	}

	public void setProfessional(double professional) {
		this.professional = professional;
	}

	public double getRhythm() {
		return rhythm;
	}

	public void setRhythm(double rhythm) {
		this.rhythm = rhythm;
	}

	public double getInteraction() {
		return interaction;
	}

	public void setInteraction(double interaction) {
		this.interaction = interaction;
	}

	public void setAvgProfessional(double avgProfessional) {
		this.avgProfessional = avgProfessional;
	}

	public void setAvgRhythm(double avgRhythm) {
		this.avgRhythm = avgRhythm;
	}

	public void setAvgInteraction(double avgInteraction) {
		this.avgInteraction = avgInteraction;
	}

	public String getProClass() {
		return equClass(professional,avgProfessional);
	}

	public String getRhyClass() {
		return equClass(rhythm,avgRhythm);
	}

	public String getIntClass() {
		return equClass(interaction,avgInteraction);
	}

	public String getProStr() {
		return equStr(professional,avgProfessional);
	}

	public String getRhyStr() {
		return equStr(rhythm,avgRhythm);
	}

	public String getIntStr() {
		return equStr(interaction,avgInteraction);
	}

	public String getPerProfessional() {
		return per(professional,avgProfessional);
	}

	public String getPerRhythm() {
		return per(rhythm,avgRhythm);
	}

	public String getPerInteraction() {
		return per(interaction,avgInteraction);
	}
	
	/** 差值在 ±0.02 以内视为持平 */
	private double equ(double data, double avg){
		double equ = data - avg;
		if(equ <= 0.02 && equ >= -0.02){
			return 0.0d;
		}
		return equ;
	}
	
	/**
	 * Returns an empty string when the two values are level. Otherwise it returns the absolute,
	 * truncated percent of the raw difference over the average. For example, 4.5 against 4.0 gives
	 * 0.5*100/4.0 = 12.5, cast to 12, so "12%". Likewise 3.0 against 4.0 gives -25, so "25%".
	 */
	private String per(double data, double avg){
		double equ = equ(data, avg);
		if(equ == 0.0d){
			return "";
		}
		return Math.abs((int)((data - avg) * 100 / avg)) + "%";
	}

	/**
	 * Yields equals, up or down from the sign of the folded difference, so 4.01 against 4.0 gives
	 * equals and 4.5 against 4.0 gives up.
	 */
	private String equClass(double data, double avg){
		double equ = equ(data, avg);
		return equ == 0.0d ? "equals" : (equ > 0 ? "up" : "down");
	}
	
	private String equStr(double data, double avg){
		double equ = equ(data, avg);
		return equ == 0.0d ? "与行业平均持平" : (equ > 0 ? "高于行业平均：" : "低于行业平均：");
	}
}
