package cn.fenvilin.leke.beike.model;

/**
 * 素材（课件）的文件种类；CoursewareDTO.getType() 返回其中一个常量的名字
 */
public enum Types {
	/**
	 * 文档（doc、docx）
	 */
	DOC,
	/**
	 * 演示文稿（ppt、pptx）
	 */
	PPT,
	/**
	 * PDF 文件
	 */
	PDF,
	/**
	 * 视频
	 */
	VIDEO,
	/**
	 * 音频
	 */
	AUDIO,
	/**
	 * 图片
	 */
	IMAGE
}
