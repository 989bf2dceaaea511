/*
 * Constants for the external render commands and the separator placed between arguments.
 */
package cn.fenvilin.leke.core.image;

public interface CommandLine {
  
  String WORD_SPACE = " ";
  
  /** 生成图片 */
  String GENERATE_TO_IMAGE_CMD = "wkhtmltoimage";

  /** 生成pdf */
  String GENERATE_TO_PDF_CMD = "wkhtmltopdf";

}
