/*
 * A mutable bag of settings read by the paper builders: view mode, answer and self-check flags,
 * the paper, results per question, and student-facing details. In the view mode codes, 100s are
 * working or marking modes and 200s are viewing modes. A tens digit of 0 means student and 1 means
 * teacher.
 */
package cn.fenvilin.leke.tags.question.paper;

import cn.fenvilin.leke.model.paper.PaperDTO;
import cn.fenvilin.leke.model.question.QuestionResult;

import java.util.Map;

public class PaperAttrs {
	
	public static final int VIEW_MODE_PAPER = 0;// 试卷
	
	public static final int VIEW_MODE_STUDENT_WORK = 101;// 学生-做卷模式，显示答案解析
	public static final int VIEW_MODE_STUDENT_BUGFIX = 102;// 学生-订正模式
	
	public static final int VIEW_MODE_TEACHER_CORRECT = 111;// 老师-批卷模式，不显示错误勾勾，填空题，判断题，选择题
	
	public static final int VIEW_MODE_TEACHER_REVIEW = 112;// 老师-批卷模式，显示错误勾勾

	public static final int VIEW_MODE_STUDENT_VIEW = 201;// 学生-查看作业-学生作答模式

	public static final int VIEW_MODE_TEACHER_VIEW = 211;// 老师-查看作业-查看学生作答模式
	/**
	 * A primitive that defaults to 0, which is VIEW_MODE_PAPER when never set.
	 */
	private int viewMode;

	/**
	 * A primitive that defaults to false.
	 */
	private boolean showRightAnswer; // 显示答案解析,只体现在subQuestion的外层框那一层

	/**
	 * May be null; the builders pass it on unchanged.
	 */
	private Boolean selfCheck; // 点击“检查”

	/**
	 * Must be set for the answer-sheet builder, which reads its attachment without a null check.
	 */
	private PaperDTO paperDTO;

	/**
	 * key: qid
	 */
	private Map<Long, QuestionResult> questionResultMap;

	private String studentName;

	/**
	 * 格式：xx/xxxx
	 * 如：0.0/50.0
	 * 115.0/115.0
	 */
	private String studentScore;

	private String comment;
	
	private Integer usedTime; 

	public PaperDTO getPaperDTO() {
		return paperDTO;
	}

	public void setPaperDTO(PaperDTO paperDTO) {
		this.paperDTO = paperDTO;
	}

	public int getViewMode() {
		return viewMode;
	}

	public void setViewMode(int viewMode) {
		this.viewMode = viewMode;
	}

	public boolean isShowRightAnswer() {
		return showRightAnswer;
	}

	public void setShowRightAnswer(boolean showRightAnswer) {
		this.showRightAnswer = showRightAnswer;
	}

	public Boolean getSelfCheck() {
		return selfCheck;
	}

	public void setSelfCheck(Boolean selfCheck) {
		this.selfCheck = selfCheck;
	}

	public Map<Long, QuestionResult> getQuestionResultMap() {
		return questionResultMap;
	}

	public void setQuestionResultMap(Map<Long, QuestionResult> questionResultMap) {
		this.questionResultMap = questionResultMap;
	}

	public String getStudentName() {
		return studentName;
	}

	public void setStudentName(String studentName) {
		this.studentName = studentName;
	}

	public String getComment() {
		return comment;
	}

	public void setComment(String comment) {
		this.comment = comment;
	}

	public String getStudentScore() {
		return studentScore;
	}

	public void setStudentScore(String studentScore) {
		this.studentScore = studentScore;
	}

	public Integer getUsedTime() {
		return usedTime;
	}

	public void setUsedTime(Integer usedTime) {
		this.usedTime = usedTime;
	}
}
