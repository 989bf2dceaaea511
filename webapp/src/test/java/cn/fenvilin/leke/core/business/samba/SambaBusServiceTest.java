/*
 * Exercises the shared-folder round trip on a single path. A random course-ware path gets a docx
 * source path, bytes are written there and read back as a File under SAMBA_ROOT. A conversion
 * request on that source must return a task id, and a media request must have its end URL set.
 * Once the course-ware folder is deleted, both request kinds must fail with a ValidateException
 * naming the source path, so the delete has to come after the two successful requests.
 */
package cn.fenvilin.leke.core.business.samba;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.junit.Assert.fail;

import cn.fenvilin.leke.core.business.BusinessTestSupport;
import cn.fenvilin.leke.framework.exceptions.ValidateException;

import java.io.ByteArrayInputStream;
import java.io.File;
import java.nio.charset.StandardCharsets;

import org.junit.Test;
import org.springframework.beans.factory.annotation.Autowired;
import org.springframework.context.ApplicationContext;
import org.springframework.context.ConfigurableApplicationContext;

/**
 * SambaBusService writing to the share and asking the conversion and media stand-ins for tasks.
 */
public class SambaBusServiceTest extends BusinessTestSupport {

	@Autowired
	private SambaBusService sambaBusService;

	@Autowired
	private ApplicationContext context;

	@Test
	public void conversionOfAFileOnTheShare() throws Exception {
		String cwUrl = sambaBusService.randomFilePath();
		String source = sambaBusService.buildSourcePath(cwUrl, "docx");
		sambaBusService.write(new ByteArrayInputStream("第一章".getBytes(StandardCharsets.UTF_8)), source);
		// read hands back the File at the relative source path under SAMBA_ROOT, not the file's
		// content.
		assertEquals(new File(SAMBA_ROOT, source), sambaBusService.read(source));

		ResourceModel resource = new ResourceModel();
		resource.setFileUrl(source);
		resource.setCwUrl(cwUrl);
		String taskId = sambaBusService.doChange(resource, "第一章.docx", SambaConsts.TRANS_TYPE_SERVER, 7L, SambaConsts.BUSI_DATA_TYPE_CW);
		// The id is also the assertion message so a failure shows it; it must be exactly 32
		// lowercase hex digits.
		assertTrue(taskId, taskId.matches("[0-9a-f]{32}"));

		MediaRequest media = new MediaRequest();
		media.setSrcPath(source);
		media.setFileName("第一章.docx");
		sambaBusService.doMedia(media);
		// The expected URL is resolved through the parent context's placeholder configuration, so
		// the test follows whatever media.trans.endUrl is set to rather than a fixed string.
		String mediaEndUrl = ((ConfigurableApplicationContext) context.getParent()).getBeanFactory().resolveEmbeddedValue("${media.trans.endUrl}");
		assertEquals(mediaEndUrl, media.getEndUrl());
		// Deleting by cwUrl must also remove the source file built from it, which both failure
		// checks below rely on.
		sambaBusService.delete(cwUrl);

		try {
			// Even with transfer type 0 the expected failure is the missing-source check, with the
			// source path in the message.
			sambaBusService.doChange(resource, "第一章.docx", 0, 7L, SambaConsts.BUSI_DATA_TYPE_CW);
			fail("the source file is gone");
		} catch (ValidateException e) {
			assertEquals("source file not found: " + source, e.getMessage());
		}
		try {
			sambaBusService.doMedia(source, "第一章.docx", 7L, SambaConsts.BUSI_DATA_TYPE_MC);
			fail("the media file is gone");
		} catch (ValidateException e) {
			assertEquals("media file not found: " + source, e.getMessage());
		}
	}
}
