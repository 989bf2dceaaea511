/*
 * Fixed target sizes for scaling images; each constant carries its width and height in pixels.
 */
package cn.fenvilin.leke.core.image;

/**
 * 缩放尺寸(宽 x 高，像素)
 */
public enum ImageEnum {

	IMAGE_200_200(200, 200);

	private final int width;

	private final int height;

	private ImageEnum(int width, int height) {
		this.width = width;
		this.height = height;
	}

	public int getWidth() {
		return width;
	}

	public int getHeight() {
		return height;
	}
}
