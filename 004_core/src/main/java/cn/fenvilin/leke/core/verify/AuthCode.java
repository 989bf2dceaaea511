/*
 * Generates a four-character picture code for login checks. Characters are drawn at random from a
 * set without lookalikes, then painted over a light background with noise lines and written to the
 * stream as a JPEG. The caller keeps the returned text to compare with what the user types, while
 * the image goes to the browser. One static SecureRandom serves every call.
 */
package cn.fenvilin.leke.core.verify;

import java.awt.Color;
import java.awt.Font;
import java.awt.Graphics2D;
import java.awt.RenderingHints;
import java.awt.image.BufferedImage;
import java.io.IOException;
import java.io.OutputStream;
import java.security.SecureRandom;
import java.util.Random;

import javax.imageio.ImageIO;

/**
 * 图片验证码
 */
public class AuthCode {

	/** 不含易混淆的 0/O、1/I/L */
	private static final char[] CHARS = "23456789ABCDEFGHJKMNPQRSTUVWXYZ".toCharArray();

	private static final int LENGTH = 4;

	private static final int WIDTH = 80;

	private static final int HEIGHT = 30;

	private static final Random RANDOM = new SecureRandom();

	/**
	 * Writes a JPEG image of a new random code to out (left open) and returns the code.
	 */
	public static String generateRandomCode(OutputStream out) throws IOException {
		StringBuilder code = new StringBuilder(LENGTH);
		for (int i = 0; i < LENGTH; i++) {
			// Each of the LENGTH picks is uniform over CHARS, and repeats are allowed.
			code.append(CHARS[RANDOM.nextInt(CHARS.length)]);
		}

		BufferedImage image = new BufferedImage(WIDTH, HEIGHT, BufferedImage.TYPE_INT_RGB);
		Graphics2D g = image.createGraphics();
		g.setRenderingHint(RenderingHints.KEY_ANTIALIASING, RenderingHints.VALUE_ANTIALIAS_ON);
		g.setColor(new Color(240, 240, 240));
		g.fillRect(0, 0, WIDTH, HEIGHT);
		// 干扰线
		for (int i = 0; i < 8; i++) {
			// Noise colours fall in 150..219, lighter than the 20..129 used for the characters, so
			// the text stays the darkest thing in the picture.
			g.setColor(randomColor(150, 220));
			g.drawLine(RANDOM.nextInt(WIDTH), RANDOM.nextInt(HEIGHT), RANDOM.nextInt(WIDTH), RANDOM.nextInt(HEIGHT));
		}
		g.setFont(new Font(Font.SANS_SERIF, Font.BOLD, 22));
		for (int i = 0; i < LENGTH; i++) {
			g.setColor(randomColor(20, 130));
			// Characters start at x = 6, 24, 42 and 60 inside the 80-pixel width. The baseline is
			// 22 plus nextInt(5) - 2, so it varies from 20 to 24.
			g.drawString(String.valueOf(code.charAt(i)), 6 + i * 18, 22 + RANDOM.nextInt(5) - 2);
		}
		// Releases the graphics context before encoding, so the image holds the finished drawing.
		g.dispose();

		ImageIO.write(image, "jpeg", out);
		return code.toString();
	}

	private static Color randomColor(int from, int to) {
		// nextInt(to - from) returns 0..to-from-1, so each channel lies in [from, to). For
		// example, (150, 220) gives 150..219. The bound requires to > from.
		return new Color(from + RANDOM.nextInt(to - from), from + RANDOM.nextInt(to - from), from + RANDOM.nextInt(to - from));
	}

}
