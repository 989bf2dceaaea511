package cn.fenvilin.leke.common.utils;

import java.io.IOException;
import java.io.InputStream;
import java.util.Iterator;

import javax.imageio.ImageIO;
import javax.imageio.ImageReader;
import javax.imageio.stream.ImageInputStream;

/**
 * 图片工具类
 */
public class ImageUtils {

    /**
     * 图片尺寸（像素）
     */
    public static class Dimension {
        public int width;
        public int height;

        public Dimension(int width, int height) {
            this.width = width;
            this.height = height;
        }
    }

    /**
     * Reads the size from the image header with an ImageIO reader for the extension (e.g. "jpg"),
     * or for the content when no reader knows the extension. The stream is not closed.
     *
     * @throws IOException when the stream holds no readable image
     */
    public static Dimension getImageDimension(InputStream input, String ext) throws IOException {
        ImageInputStream iis = ImageIO.createImageInputStream(input);
        if (iis == null) {
            throw new IOException("Cannot read image stream.");
        }
        try {
            String suffix = ext == null ? "" : ext.startsWith(".") ? ext.substring(1) : ext;
            Iterator<ImageReader> readers = ImageIO.getImageReadersBySuffix(suffix);
            if (!readers.hasNext()) {
                readers = ImageIO.getImageReaders(iis);
            }
            if (!readers.hasNext()) {
                throw new IOException("No image reader for " + ext + ".");
            }
            ImageReader reader = readers.next();
            try {
                reader.setInput(iis, true, true);
                return new Dimension(reader.getWidth(0), reader.getHeight(0));
            } finally {
                reader.dispose();
            }
        } finally {
            iis.close();
        }
    }
}
