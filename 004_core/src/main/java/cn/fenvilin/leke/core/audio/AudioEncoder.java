/*
 * Contract for converting an audio stream into MP3 or WAV bytes, optionally choosing a bit-rate
 * tier.
 */
package cn.fenvilin.leke.core.audio;

import java.io.InputStream;

/**
 * 音频编码
 */
public interface AudioEncoder {

	/**
	 * 转换为MP3格式
	 */
	byte[] toMp3(InputStream is);

	byte[] toMp3(InputStream is,int bit);
	
	/**
	 * 转换为WAV格式
	 */
	byte[] toWav(InputStream is);
	
	byte[] toWav(InputStream is,int bit);
}
