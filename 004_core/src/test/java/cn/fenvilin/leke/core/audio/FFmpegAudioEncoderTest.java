/*
 * Checks FFmpegAudioEncoder against a real ffmpeg process. A tone generated as WAV in memory must
 * come out as MP3 bytes, and input that is not audio must raise LekeRuntimeException. No sample
 * files are needed, but the binary must be reachable.
 */
package cn.fenvilin.leke.core.audio;

import static org.junit.Assert.assertTrue;

import cn.fenvilin.leke.framework.exceptions.LekeRuntimeException;

import java.io.ByteArrayInputStream;
import java.io.ByteArrayOutputStream;

import javax.sound.sampled.AudioFileFormat;
import javax.sound.sampled.AudioFormat;
import javax.sound.sampled.AudioInputStream;
import javax.sound.sampled.AudioSystem;

import org.junit.Before;
import org.junit.Test;

/**
 * Runs the ffmpeg binary (system property ffmpeg.path, else ffmpeg on the PATH).
 */
public class FFmpegAudioEncoderTest {

	private FFmpegAudioEncoder encoder;

	@Before
	public void setUp() {
		encoder = new FFmpegAudioEncoder();
		encoder.setCommandPath(System.getProperty("ffmpeg.path", "ffmpeg"));
	}

	@Test
	public void toMp3GivesMp3Bytes() throws Exception {
		byte[] mp3 = encoder.toMp3(new ByteArrayInputStream(wav()));

		assertTrue("empty mp3", mp3.length > 0);
		// MP3 data starts either with an ID3 tag or with an MPEG frame header. The header's 11
		// sync bits are all set: all of byte 0 (0xFF) and the top three bits of byte 1 (0xE0).
		boolean id3 = mp3[0] == 'I' && mp3[1] == 'D' && mp3[2] == '3';
		boolean frameSync = (mp3[0] & 0xFF) == 0xFF && (mp3[1] & 0xE0) == 0xE0;
		assertTrue("no ID3 tag or MPEG frame sync", id3 || frameSync);
	}

	@Test(expected = LekeRuntimeException.class)
	public void notAudioFailsWhenEncoderErrorsAreNotIgnored() {
		// The test expects the exception, so ignoring encoder errors is switched off first.
		encoder.setIgnoreEncoderError(false);
		encoder.toMp3(new ByteArrayInputStream("not audio".getBytes()));
	}

	/** half a second of a 440 Hz tone, 8 kHz 16-bit mono PCM */
	private static byte[] wav() throws Exception {
		int samples = 4000;
		byte[] pcm = new byte[samples * 2];
		for (int i = 0; i < samples; i++) {
			// Sample i of a 440 Hz sine at 8000 samples per second, scaled to amplitude 8000, well
			// inside the 16-bit range.
			short value = (short) (Math.sin(2 * Math.PI * 440 * i / 8000.0) * 8000);
			// Low byte first, matching bigEndian = false in the format below.
			pcm[2 * i] = (byte) value;
			pcm[2 * i + 1] = (byte) (value >> 8);
		}
		AudioFormat format = new AudioFormat(8000, 16, 1, true, false);
		ByteArrayOutputStream out = new ByteArrayOutputStream();
		// The length is counted in frames. One mono 16-bit frame is one sample, so 4000 frames at
		// 8 kHz make 0.5 s.
		AudioSystem.write(new AudioInputStream(new ByteArrayInputStream(pcm), format, samples),
				AudioFileFormat.Type.WAVE, out);
		return out.toByteArray();
	}
}
