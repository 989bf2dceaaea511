/*
 * Holds the optional audio settings that Encoder turns into ffmpeg options: codec to -acodec, bit
 * rate to -ab, channels to -ac and sampling rate to -ar, each passed as its String.valueOf text. A
 * null field adds no option.
 */
package cn.fenvilin.leke.core.audio.ffmpeg.jave;

/**
 * 音频参数；为null的项不传给ffmpeg，由ffmpeg按源文件决定
 */
public class AudioAttributes {

	/** ffmpeg编码器名称，如libmp3lame */
	private String codec;

	/** 比特率(bit/s) */
	private Integer bitRate;

	/** 声道数 */
	private Integer channels;

	/** 采样率(Hz) */
	private Integer samplingRate;

	public String getCodec() {
		return codec;
	}

	public void setCodec(String codec) {
		this.codec = codec;
	}

	public Integer getBitRate() {
		return bitRate;
	}

	public void setBitRate(Integer bitRate) {
		this.bitRate = bitRate;
	}

	public Integer getChannels() {
		return channels;
	}

	public void setChannels(Integer channels) {
		this.channels = channels;
	}

	public Integer getSamplingRate() {
		return samplingRate;
	}

	public void setSamplingRate(Integer samplingRate) {
		this.samplingRate = samplingRate;
	}
}
