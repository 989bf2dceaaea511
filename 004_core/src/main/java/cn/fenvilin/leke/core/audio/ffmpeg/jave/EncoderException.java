/*
 * Checked exception thrown by Encoder. It carries either a message with ffmpeg's exit code and
 * output tail, or the IOException or InterruptedException that stopped the run.
 */
package cn.fenvilin.leke.core.audio.ffmpeg.jave;

/**
 * 转码失败：ffmpeg无法启动或以非0状态退出
 */
public class EncoderException extends Exception {

	private static final long serialVersionUID = 1L;

	public EncoderException(String message) {
		super(message);
	}

	public EncoderException(Throwable cause) {
		super(cause);
	}
}
