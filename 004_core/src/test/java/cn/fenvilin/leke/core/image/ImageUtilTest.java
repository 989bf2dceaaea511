/*
 * Exercises ImageUtil by running the external image tools and reading their output back with
 * ImageIO. One test resizes a blank 400x300 PNG into the IMAGE_200_200 box and checks that the
 * result keeps its 4:3 ratio. The other renders a small green HTML page to an image of the asked
 * width, first from a file path and then from a stream. For the stream call alone, java.io.tmpdir
 * points at a fresh empty folder, so any file left behind would show up there.
 */
package cn.fenvilin.leke.core.image;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import java.awt.Color;
import java.awt.image.BufferedImage;
import java.io.ByteArrayInputStream;
import java.io.ByteArrayOutputStream;
import java.io.File;
import java.nio.charset.StandardCharsets;
import java.nio.file.Files;

import javax.imageio.ImageIO;

import org.junit.Test;

/**
 * Runs GraphicsMagick (gm) and wkhtmltoimage on the PATH.
 */
public class ImageUtilTest {

	@Test
	public void im4javaFitsTheImageIntoTheAskedBox() throws Exception {
		ByteArrayOutputStream source = new ByteArrayOutputStream();
		ImageIO.write(new BufferedImage(400, 300, BufferedImage.TYPE_INT_RGB), "png", source);
		ByteArrayOutputStream target = new ByteArrayOutputStream();

		ImageUtil.Im4java(new ByteArrayInputStream(source.toByteArray()), ImageEnum.IMAGE_200_200, target);

		// gm keeps the aspect ratio inside the 200x200 box
		BufferedImage resized = ImageIO.read(new ByteArrayInputStream(target.toByteArray()));
		assertEquals(200, resized.getWidth());
		// Fitting 400x300 into 200 wide gives 200x150, since 300 * 200 / 400 = 150.
		assertEquals(150, resized.getHeight());
	}

	@Test
	public void htmlPageRenderedToAnImageOfTheAskedWidth() throws Exception {
		byte[] html = "<html><body style=\"background:#00ff00\"><h1>题目</h1></body></html>".getBytes(StandardCharsets.UTF_8);
		File page = File.createTempFile("page", ".html");
		page.deleteOnExit();
		Files.write(page.toPath(), html);
		CommandOption option = new CommandOption();
		// The width option; the rendered image must come out exactly this wide.
		option.setWith(320);
		ByteArrayOutputStream target = new ByteArrayOutputStream();

		ImageUtil.generateToImage(page.getPath(), target, option);

		BufferedImage image = ImageIO.read(new ByteArrayInputStream(target.toByteArray()));
		assertEquals(320, image.getWidth());

		// the stream form renders the same page, not a blank image, and leaves no file in the temp folder
		target.reset();
		File tmp = Files.createTempDirectory("render").toFile();
		tmp.deleteOnExit();
		String tmpdir = System.getProperty("java.io.tmpdir");
		// The property is changed only around the call and restored in finally, so the rest of the
		// JVM sees the usual folder again.
		System.setProperty("java.io.tmpdir", tmp.getPath());
		try {
			ImageUtil.generateToImage(new ByteArrayInputStream(html), target, option);
		} finally {
			System.setProperty("java.io.tmpdir", tmpdir);
		}
		assertEquals(0, tmp.list().length);
		// Pixel (2, 2) lies near the top-left corner in the green background, away from the
		// heading; a blank render would fail the colour check.
		Color background = new Color(ImageIO.read(new ByteArrayInputStream(target.toByteArray())).getRGB(2, 2));
		assertTrue(background.toString(), background.getGreen() > 200 && background.getRed() < 60 && background.getBlue() < 60);
	}
}
