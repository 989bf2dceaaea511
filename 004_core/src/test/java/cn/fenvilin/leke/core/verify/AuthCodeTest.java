/*
 * Checks the image code generator and how keys for stored codes are named.
 */
package cn.fenvilin.leke.core.verify;

import static org.junit.Assert.*;

import java.awt.image.BufferedImage;
import java.io.ByteArrayInputStream;
import java.io.ByteArrayOutputStream;

import javax.imageio.ImageIO;

import org.junit.Test;
import org.springframework.mock.web.MockHttpServletRequest;

public class AuthCodeTest {

	@Test
	public void writesAJpegOfTheCode() throws Exception {
		ByteArrayOutputStream out = new ByteArrayOutputStream();
		String code = AuthCode.generateRandomCode(out);
		// Four characters drawn from the digits 2 to 9 and the capitals other than I, L and O.
		assertTrue(code.matches("[2-9A-HJKMNP-Z]{4}"));
		BufferedImage image = ImageIO.read(new ByteArrayInputStream(out.toByteArray()));
		assertEquals(80, image.getWidth());
	}

	@Test
	public void keysFollowTheSidOrTheSession() {
		assertEquals("authcode_abc", AuthKey.getImageKey("abc"));
		MockHttpServletRequest request = new MockHttpServletRequest();
		String key = AuthKey.generate(request);
		// Without a sid, the key must follow the id of the request's session.
		assertEquals("authcode_" + request.getSession().getId(), key);
	}

}
