/*
 * Carries what Encoder reads besides the two files: the format for ffmpeg -f, left out when null,
 * and the audio settings, all skipped when null.
 */
package cn.fenvilin.leke.core.audio.ffmpeg.jave;

/**
 * 转码参数：输出格式(ffmpeg -f)与音频参数
 */
public class EncodingAttributes {

	private String format;

	private AudioAttributes audioAttributes;

	public String getFormat() {
		return format;
	}

	public void setFormat(String format) {
		this.format = format;
	}

	public AudioAttributes getAudioAttributes() {
		return audioAttributes;
	}

	public void setAudioAttributes(AudioAttributes audioAttributes) {
		this.audioAttributes = audioAttributes;
	}
}
