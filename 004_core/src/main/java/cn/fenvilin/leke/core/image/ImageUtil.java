/*
 * Resizes images through im4java (or JMagick, in the deprecated method) and renders HTML to JPEG
 * through GenerateImage. Both work on file paths, so the stream variants write the input to a temp
 * file, run the path-based variant, copy the result file into the output stream, and delete the
 * temp files in finally. Temp names join the current epoch millis with a random number from 0 to
 * 999 under the JVM temp directory.
 */
package cn.fenvilin.leke.core.image;

import cn.fenvilin.leke.common.utils.IOUtils;
import cn.fenvilin.leke.core.dfs.FileUtils;

import java.io.File;
import java.io.FileInputStream;
import java.io.FileNotFoundException;
import java.io.IOException;
import java.io.InputStream;
import java.io.OutputStream;
import java.util.Random;

import magick.ImageInfo;
import magick.MagickImage;

import org.im4java.core.ConvertCmd;
import org.im4java.core.IMOperation;

public class ImageUtil {

  /** 已经废弃, 请使用Im4java方法 */
  @Deprecated
  public static void jmagick(String srcImage, String DestImage, ImageEnum dimension)
      throws Exception {
    System.setProperty("jmagick.systemclassloader", "no");
    ImageInfo info = new ImageInfo(srcImage);
    MagickImage image = new MagickImage(info);
    MagickImage scaled = image.scaleImage(dimension.getWidth(), dimension.getHeight());
    scaled.setFileName(DestImage);
    scaled.writeImage(info);
  }

  /**
   * Template for stream-based resizing: subclasses supply convert on two file paths, and w2f
   * creates, fills, reads back and removes the temp files around it.
   */
  private static abstract class Im4javaAbstract {

    abstract void convert(String src, String dest) throws Exception;

    void w2f(InputStream is, OutputStream os) throws Exception {
      File tempFile = null;
      File destFile = null;
      // Both temp files share this suffix, which pairs an input with its result. createTempFile
      // still adds its own unique part, so two calls in the same millisecond with the same random
      // number do not collide.
      String temp_file_suffix = System.currentTimeMillis() + "_"
          + new Random().nextInt(1000);
      try {
        tempFile = File.createTempFile("ORG_" + temp_file_suffix, ".jpg");
        FileUtils.writeByteArrayToFile(tempFile, IOUtils.toByteArray(is));
        destFile = File.createTempFile("DEST_" + temp_file_suffix, ".jpg");
        convert(tempFile.getAbsolutePath(), destFile.getAbsolutePath());
        // The whole result is read into memory before it is written, and the caller's stream is
        // left open.
        os.write(FileUtils.readFileToByteArray(destFile));
      } catch (Exception e) {
        throw e;
      } finally {
        // Deleting in finally removes both temp files whether the conversion succeeded or threw.
        if (tempFile != null) {
          tempFile.delete();
        }
        if (destFile != null) {
          destFile.delete();
        }
      }
    }
  }

  /**
   * Im4java 缩放图片
   */
  public static void Im4java(final InputStream is, final ImageEnum dimension,
      OutputStream os) throws Exception {
    // The anonymous subclass captures dimension and delegates to the path-based overload, while
    // w2f supplies the temp paths.
    new Im4javaAbstract() {
      @Override
      void convert(String src, String dest) throws Exception {
        Im4java(src, dest, dimension);
      }
    }.w2f(is, os);
  }

  public static void Im4java(final InputStream is, OutputStream os, final int width,
      final int height) throws Exception {
    new Im4javaAbstract() {
      @Override
      void convert(String src, String dest) throws Exception {
        Im4java(src, dest, width, height);
      }
    }.w2f(is, os);
  }

  /**
   * Im4java 缩放图片
   */
  public static void Im4java(String srcImage, String DestImage, ImageEnum dimension)
      throws Exception {
    Im4java(srcImage, DestImage, dimension.getWidth(), dimension.getHeight());
  }

  /**
   * Im4java 缩放图片
   */
  public static void Im4java(String srcImage, String DestImage, int width, int height)
      throws Exception {
    IMOperation op = new IMOperation();
    op.addImage(srcImage);
    // A WxH geometry fits the image inside the box while keeping its aspect ratio, so one side may
    // come out smaller than requested.
    op.resize(width, height);
    op.addImage(DestImage);
    // The true flag makes im4java run GraphicsMagick rather than ImageMagick.
    ConvertCmd convert = new ConvertCmd(true);
    convert.run(op);
  }

  /**
   * A null stream returns at once and nothing is written to os. An IOException is printed, not
   * thrown, and the .html temp file is removed in finally even if rendering failed.
   */
  public static void generateToImage(InputStream in, OutputStream os, CommandOption option) {
    if (in == null) {
      return;
    }
    // The name has the form <tmpdir><millis>_<0-999>.html, so wkhtmltoimage loads it as a page.
    String temp_file = _get_file_temp_dir() + System.currentTimeMillis() + "_"
        + new Random().nextInt(1000) + ".html";
    try {
      FileUtils.writeByteArrayToFile(new File(temp_file), IOUtils.toByteArray(in));
      generateToImage(temp_file, os, option);
    } catch (IOException e) {
      e.printStackTrace();
    } finally {
      new File(temp_file).delete();
    }
  }

  /**
   * Renders src to a .jpg temp file, then copies that file into os. GenerateImage.convert only
   * prints failures, so if no file was produced, opening it throws FileNotFoundException, which is
   * printed, and os receives nothing.
   */
  public static void generateToImage(String src, OutputStream os, CommandOption option) {
    if (src == null) {
      return;
    }
    File file = null;
    InputStream is = null;
    String temp_file = _get_file_temp_dir() + System.currentTimeMillis() + "_"
        + new Random().nextInt(1000) + ".jpg";
    GenerateImage.convert(src, temp_file, option);
    try {
      file = new File(temp_file);
      is = new FileInputStream(file);
      os.write(IOUtils.toByteArray(is));
      // Closing again in finally does no harm for a FileInputStream, and it covers the path where
      // write threw before this line.
      is.close();
    } catch (Exception e) {
      e.printStackTrace();
    } finally {
      if (is != null) {
        try {
          is.close();
        } catch (Exception e) {
          // ignore close failure
        }
      }
      if (file != null) {
        file.delete();
      }
    }
  }

  /**
   * Callers append a file name directly to the result, so it must end with a separator; e.g. /tmp
   * becomes /tmp/, while /tmp/ is returned unchanged.
   */
  private static String _get_file_temp_dir() {
    String tempDir = System.getProperty("java.io.tmpdir");
    if (tempDir.endsWith(File.separator)) {
      return System.getProperty("java.io.tmpdir");
    }
    return System.getProperty("java.io.tmpdir") + File.separator;
  }

  /**
   * Manual run that resizes one fixed local file to the IMAGE_200_200 dimensions.
   */
  public static void main(String[] args) throws FileNotFoundException, Exception {
    Im4java("d:/nginx.jpg", "d:/qq11.jpg", ImageEnum.IMAGE_200_200);
  }
}
