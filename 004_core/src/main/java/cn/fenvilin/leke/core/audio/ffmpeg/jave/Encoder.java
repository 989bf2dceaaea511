/*
 * Builds one ffmpeg command line per call from a source file, a target file and
 * EncodingAttributes, then runs it through an FFMPEGExecutor from the locator. A start failure, an
 * interrupt or a nonzero exit becomes an EncoderException. Arguments go in a fixed order: input,
 * audio options, format, then -y and the target. Options placed before the output file apply to
 * that output, and -y overwrites an existing target.
 */
package cn.fenvilin.leke.core.audio.ffmpeg.jave;

import java.io.File;
import java.io.IOException;
import java.nio.charset.Charset;

import org.apache.commons.io.IOUtils;

/**
 * 文件到文件的音频转码：ffmpeg -i source [-acodec -ab -ac -ar] [-f] -y target
 */
public class Encoder {

	/** 失败时异常信息中保留的ffmpeg输出的最大长度 */
	private static final int MAX_LOG_LENGTH = 1000;

	private final FFMPEGLocator locator;

	public Encoder(FFMPEGLocator locator) {
		this.locator = locator;
	}

	public void encode(File source, File target, EncodingAttributes attributes) throws EncoderException {
		FFMPEGExecutor ffmpeg = locator.createExecutor();
		ffmpeg.addArgument("-i");
		ffmpeg.addArgument(source.getAbsolutePath());
		AudioAttributes audio = attributes.getAudioAttributes();
		if (audio != null) {
			addOption(ffmpeg, "-acodec", audio.getCodec());
			addOption(ffmpeg, "-ab", audio.getBitRate());
			addOption(ffmpeg, "-ac", audio.getChannels());
			addOption(ffmpeg, "-ar", audio.getSamplingRate());
		}
		addOption(ffmpeg, "-f", attributes.getFormat());
		ffmpeg.addArgument("-y");
		ffmpeg.addArgument(target.getAbsolutePath());
		try {
			ffmpeg.execute();
			// The merged output is read to its end before waitFor; otherwise ffmpeg could block on
			// a full output pipe and waitFor would never return.
			String log = IOUtils.toString(ffmpeg.getInputStream(), Charset.defaultCharset());
			int exit = ffmpeg.waitFor();
			if (exit != 0) {
				// Keeps only the last MAX_LOG_LENGTH characters, where ffmpeg reports the error: a
				// 2500-character log keeps characters 1500 to 2499.
				throw new EncoderException("ffmpeg exit " + exit + ": "
						+ log.substring(Math.max(0, log.length() - MAX_LOG_LENGTH)).trim());
			}
		} catch (IOException e) {
			throw new EncoderException(e);
		} catch (InterruptedException e) {
			// Restores the interrupt flag that waitFor cleared, so callers up the stack can still
			// see the interrupt.
			Thread.currentThread().interrupt();
			throw new EncoderException(e);
		} finally {
			// Runs on every path, including success, so no ffmpeg process outlives the call.
			ffmpeg.destroy();
		}
	}

	private static void addOption(FFMPEGExecutor ffmpeg, String name, Object value) {
		if (value != null) {
			ffmpeg.addArgument(name);
			ffmpeg.addArgument(String.valueOf(value));
		}
	}
}
