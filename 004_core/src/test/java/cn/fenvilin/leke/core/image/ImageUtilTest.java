package cn.fenvilin.leke.core.image;

import static org.junit.Assert.assertEquals;

import java.awt.image.BufferedImage;
import java.io.ByteArrayInputStream;
import java.io.ByteArrayOutputStream;

import javax.imageio.ImageIO;

import org.junit.Test;

/**
 * Runs GraphicsMagick (gm on the PATH).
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
		assertEquals(150, resized.getHeight());
	}
}
