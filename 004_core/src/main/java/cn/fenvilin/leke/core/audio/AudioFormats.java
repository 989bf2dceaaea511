/*
 * Pairs each output container name with the ffmpeg codec used for it: libmp3lame for MP3 and
 * 16-bit little-endian PCM for WAV.
 */
package cn.fenvilin.leke.core.audio;

public enum AudioFormats {
	
	MP3("mp3", "libmp3lame"),
	WAV("wav","pcm_s16le");
	
	private final String format;
	
	private final String codec;
	
	private AudioFormats(String format,String codec) {
		this.format = format;
		this.codec = codec;
	}
	
	public String getFormat() {
		return format;
	}

	public String getCodec() {
		return codec;
	}

	
}
