/*
 * Sends multipart uploads to the three upload endpoints and then fetches the stored result back
 * through FileUtils.download, by the URL the JSON answer returns. A text file must come back byte
 * for byte. A PNG must report its pixel size, while a GIF name is refused. A short WAV must be
 * stored as an MP3.
 */
package cn.fenvilin.leke.core.business.web.controller;

import static org.junit.Assert.assertArrayEquals;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.springframework.test.web.servlet.request.MockMvcRequestBuilders.multipart;

import cn.fenvilin.leke.core.business.BusinessTestSupport;
import cn.fenvilin.leke.core.dfs.FileUtils;

import java.awt.image.BufferedImage;
import java.io.ByteArrayInputStream;
import java.io.ByteArrayOutputStream;
import java.nio.charset.StandardCharsets;
import java.util.List;
import java.util.Map;

import javax.imageio.ImageIO;
import javax.sound.sampled.AudioFileFormat;
import javax.sound.sampled.AudioFormat;
import javax.sound.sampled.AudioInputStream;
import javax.sound.sampled.AudioSystem;

import org.junit.Test;
import org.springframework.mock.web.MockMultipartFile;

/**
 * Uploads through DefaultFileUploadController into the FastDFS stand-in.
 */
public class DefaultFileUploadControllerTest extends BusinessTestSupport {

	@Test
	public void fileIsStoredAsSent() throws Exception {
		byte[] text = "第一课 笔记".getBytes(StandardCharsets.UTF_8);
		// The part is named file, the field the endpoint reads.
		Map<String, Object> json = json(multipart("/auth/common/upload/fileUpload.htm").file(new MockMultipartFile("file", "notes.txt", "text/plain", text)));

		List<String> urls = datas(json, "urls");
		assertTrue(urls.get(0), urls.get(0).endsWith(".txt"));
		// The stored bytes must equal the sent bytes, so nothing is converted on the way in.
		assertArrayEquals(text, FileUtils.download(urls.get(0)));
		assertEquals("notes.txt", datas(json, "fileName"));
		// Read as Number because the decoded size may be an Integer or a Long.
		assertEquals(text.length, ((Number) datas(json, "size")).intValue());
	}

	@Test
	public void imageGetsItsSizeAndOtherTypesAreRefused() throws Exception {
		ByteArrayOutputStream png = new ByteArrayOutputStream();
		// A 3 by 2 image lets width and height be told apart in the answer.
		ImageIO.write(new BufferedImage(3, 2, BufferedImage.TYPE_INT_RGB), "png", png);
		// The upper-case .PNG extension must still be accepted.
		Map<String, Object> json = json(multipart("/auth/common/upload/uploadImage.htm").file(new MockMultipartFile("file", "a.PNG", "image/png", png.toByteArray())));
		assertEquals(true, json.get("success"));
		assertEquals(3, (int) datas(json, "width"));
		assertEquals(2, (int) datas(json, "height"));
		assertArrayEquals(png.toByteArray(), FileUtils.download(this.<List<String>> datas(json, "urls").get(0)));

		// The bytes are the same PNG that was just accepted, so this refusal rests on the gif name
		// or declared type, not on the content.
		json = json(multipart("/auth/common/upload/uploadImage.htm").file(new MockMultipartFile("file", "a.gif", "image/gif", png.toByteArray())));
		assertEquals(false, json.get("success"));
		assertEquals("图片文件格式不支持", json.get("message"));
	}

	@Test
	public void audioIsStoredAsMp3() throws Exception {
		// 8000 Hz, 16-bit, mono, signed, little-endian. 16000 zero bytes are 8000 two-byte frames,
		// one second of silence, matching the frame count of 8000.
		AudioFormat format = new AudioFormat(8000, 16, 1, true, false);
		ByteArrayOutputStream wav = new ByteArrayOutputStream();
		AudioSystem.write(new AudioInputStream(new ByteArrayInputStream(new byte[16000]), format, 8000), AudioFileFormat.Type.WAVE, wav);

		Map<String, Object> json = json(multipart("/auth/common/upload/audio.htm").file(new MockMultipartFile("file", "say.wav", "audio/wav", wav.toByteArray())));

		// The audio endpoint answers under url0 rather than a urls list.
		String path = datas(json, "url0");
		assertTrue(path, path.endsWith(".mp3"));
		byte[] mp3 = FileUtils.download(path);
		// An MP3 starts with an ID3 tag or a frame sync, whose first byte is 0xFF and whose next
		// byte has its top three bits set.
		assertTrue("an MP3 (ID3 tag or frame sync)", new String(mp3, 0, 3, StandardCharsets.ISO_8859_1).equals("ID3")
				|| ((mp3[0] & 0xFF) == 0xFF && (mp3[1] & 0xE0) == 0xE0));
	}
}
