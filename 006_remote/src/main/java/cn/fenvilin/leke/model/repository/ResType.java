/*
 * Enum of display types, each holding a Chinese label and an icon style name; from maps a
 * courseware file Types value onto one of these constants.
 */
package cn.fenvilin.leke.model.repository;

import cn.fenvilin.leke.beike.model.Types;

/**
 * 资源库记录的展示类型：名称与图标
 */
public enum ResType {

	QUESTION("试题", "question"),
	PAPER("试卷", "paper"),
	ANSWERSHEET("答题卡", "answersheet"),
	MICROCOURSE("微课", "microcourse"),
	WORKBOOK("习题册", "workbook"),
	BEIKEPKG("备课包", "beikepkg"),
	/**
	 * 种类不明的课件
	 */
	COURSEWARE("课件", "courseware"),
	DOC("文档", "doc"),
	PPT("演示文稿", "ppt"),
	PDF("PDF", "pdf"),
	VIDEO("视频", "video"),
	AUDIO("音频", "audio"),
	IMAGE("图片", "image");

	// 类型名称
	public final String name;
	// 图标样式名
	public final String icon;

	/**
	 * The public field name holds the label, while the inherited name() still returns the constant
	 * identifier, for example QUESTION.
	 */
	private ResType(String name, String icon) {
		this.name = name;
		this.icon = icon;
	}

	/**
	 * 课件的文件种类对应的展示类型；种类为 null 或未对应时为 COURSEWARE
	 */
	public static ResType from(Types type) {
		// Checked first because switching on a null enum throws NullPointerException.
		if (type == null) {
			return COURSEWARE;
		}
		switch (type) {
			case DOC:
				return DOC;
			case PPT:
				return PPT;
			case PDF:
				return PDF;
			case VIDEO:
				return VIDEO;
			case AUDIO:
				return AUDIO;
			case IMAGE:
				return IMAGE;
			// Any Types constant other than the six above lands here.
			default:
				return COURSEWARE;
		}
	}
}
