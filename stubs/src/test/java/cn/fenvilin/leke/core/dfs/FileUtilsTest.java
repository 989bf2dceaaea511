package cn.fenvilin.leke.core.dfs;

import static org.junit.Assert.assertArrayEquals;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;

import java.util.Random;

import org.junit.BeforeClass;
import org.junit.Test;

/**
 * FileUtils against the FastDFS stand-in.
 */
public class FileUtilsTest {

	@BeforeClass
	public static void startFastDfs() throws Exception {
		FastDfsStubs.start();
	}

	@Test
	public void uploadedBytesComeBackThroughDownload() {
		byte[] data = new byte[100000];
		new Random().nextBytes(data);

		String[] urls = FileUtils.upload(data, "png");

		assertTrue(urls[0], urls[0].startsWith("group1/") && urls[0].endsWith(".png"));
		assertEquals("http://files.test/" + urls[0], urls[1]);
		assertArrayEquals(data, FileUtils.download(urls[0]));
	}

	@Test
	public void unknownFileIdDownloadsAsNull() {
		assertNull(FileUtils.download("group1/M00/00/00/unknown.png"));
		assertNull(FileUtils.download("nogroup/M00/00/00/unknown.png"));
	}
}
