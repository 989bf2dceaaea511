package cn.fenvilin.leke.core.dfs;

import static org.junit.Assert.assertArrayEquals;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

import cn.fenvilin.leke.core.dfs.multi.DFSFile;
import cn.fenvilin.leke.core.dfs.multi.MultiFileDownloader;
import cn.fenvilin.leke.core.dfs.multi.ZipCompressor;
import cn.fenvilin.leke.framework.spring.SpringContextHolder;

import java.io.ByteArrayInputStream;
import java.io.File;
import java.nio.file.Files;
import java.util.Arrays;
import java.util.LinkedHashMap;
import java.util.Map;
import java.util.TreeSet;
import java.util.zip.ZipEntry;
import java.util.zip.ZipInputStream;

import org.apache.commons.io.IOUtils;
import org.junit.AfterClass;
import org.junit.BeforeClass;
import org.junit.Test;
import org.springframework.context.support.GenericApplicationContext;
import org.springframework.mock.web.MockHttpServletRequest;
import org.springframework.mock.web.MockHttpServletResponse;

/**
 * MultiFileUtils over the MultiFileDownload bean (MultiFileDownloader with a ZipCompressor) and the
 * FastDFS stand-in.
 */
public class MultiFileUtilsTest {

	private static GenericApplicationContext context;

	@BeforeClass
	public static void setUp() throws Exception {
		FastDfsStubs.start();
		context = new GenericApplicationContext();
		context.registerBean(SpringContextHolder.class);
		context.registerBean(MultiFileDownloader.class, () -> {
			MultiFileDownloader downloader = new MultiFileDownloader();
			downloader.setCompressor(new ZipCompressor());
			return downloader;
		});
		context.refresh();
	}

	@AfterClass
	public static void tearDown() {
		context.close();
	}

	@Test
	public void twoFilesStreamAsZipHoldingBoth() throws Exception {
		TreeSet<String> folder = new TreeSet<>(Arrays.asList(new File(".").list()));
		MockHttpServletResponse response = new MockHttpServletResponse();

		MultiFileUtils.download(new MockHttpServletRequest(), response,
				Arrays.asList(stored("a.txt", "first"), stored("b.txt", "second")), "both");

		assertTrue(response.getHeader("Content-Disposition").contains("both.zip"));
		assertEquals("{a.txt=first, b.txt=second}", entries(response).toString());
		assertFalse("zip left behind", new File("both.zip").exists());
		assertEquals("zip left behind", folder, new TreeSet<>(Arrays.asList(new File(".").list())));

		// two files of the same name are both kept
		response = new MockHttpServletResponse();
		MultiFileUtils.download(new MockHttpServletRequest(), response,
				Arrays.asList(stored("a.txt", "first"), stored("a.txt", "second")), "same");
		assertEquals("{a.txt=first, a(1).txt=second}", entries(response).toString());
	}

	private static Map<String, String> entries(MockHttpServletResponse response) throws Exception {
		Map<String, String> entries = new LinkedHashMap<>();
		try (ZipInputStream zip = new ZipInputStream(new ByteArrayInputStream(response.getContentAsByteArray()))) {
			for (ZipEntry entry; (entry = zip.getNextEntry()) != null;) {
				entries.put(entry.getName(), IOUtils.toString(zip, "UTF-8"));
			}
		}
		return entries;
	}

	@Test
	public void oneFileStreamsAsItself() throws Exception {
		MockHttpServletResponse response = new MockHttpServletResponse();

		MultiFileUtils.download(new MockHttpServletRequest(), response, "one.txt", stored("x", "only").getFileId());

		assertTrue(response.getHeader("Content-Disposition").contains("one.txt"));
		assertArrayEquals("only".getBytes("UTF-8"), response.getContentAsByteArray());
		assertFalse("file left behind", new File("one.txt").exists());

		// two downloads of the same name, one still being sent, each keep their own file
		String firstPath = new ZipCompressor().compress(Arrays.asList(stored("same.txt", "first")), null);
		String secondPath = new ZipCompressor().compress(Arrays.asList(stored("same.txt", "second")), null);
		assertEquals("first", new String(Files.readAllBytes(new File(firstPath).toPath()), "UTF-8"));
		assertEquals("same.txt", new File(secondPath).getName());
		for (String path : Arrays.asList(firstPath, secondPath)) {
			new File(path).delete();
			new File(path).getParentFile().delete();
		}
	}

	@Test
	public void unknownFileStreamsEmpty() throws Exception {
		MockHttpServletResponse response = new MockHttpServletResponse();

		MultiFileUtils.download(new MockHttpServletRequest(), response, "lost.txt", "group1/M00/00/00/lost.txt");

		assertTrue(response.getHeader("Content-Disposition").contains("lost.txt"));
		assertEquals(0, response.getContentAsByteArray().length);
	}

	private static DFSFile stored(String fileName, String content) throws Exception {
		DFSFile file = new DFSFile();
		file.setFileName(fileName);
		file.setFileId(FileUtils.upload(content.getBytes("UTF-8"), "txt")[0]);
		return file;
	}
}
