/*
 * Runs the external image command on a source and a destination and blocks until it exits. Options
 * from a CommandOption go between the command and the two paths. The process arguments are passed
 * as an array, token by token, so no shell re-splits them and a path stays one argument. Errors
 * from starting or waiting on the process, and non-zero exit codes, are printed rather than
 * thrown.
 */
package cn.fenvilin.leke.core.image;

import cn.fenvilin.leke.common.utils.CollectionUtils;
import cn.fenvilin.leke.common.utils.IOUtils;

import java.io.IOException;
import java.io.InputStream;
import java.util.ArrayList;
import java.util.List;

public final class GenerateImage {

  private GenerateImage() {};
  
  public static void convert(String src, String dest, CommandOption option) {
    Runtime run = Runtime.getRuntime();
    Process p = null;
    try {
      _get_command_line(src, dest, option);
      p = run.exec(_get_command_args(src, dest, option));
      InputStream errIs = p.getErrorStream();
      // Reading stderr to its end, then waiting for the exit code, lets the process finish writing dest.
      List list = IOUtils.readLines(errIs);
      if (CollectionUtils.isNotEmpty(list)) {
        System.out.println(list);
      }
      if (p.waitFor() != 0) {
        System.out.println("convert error...");
      }
    } catch (IOException | InterruptedException e) {
      e.printStackTrace();
    } finally {
      if (p != null) {
        // In the normal path the process has already exited here, so destroy matters only when an
        // exception left it running.
        p.destroy();
      }
    }
  }
  
  private static String _get_command_line(String src, String dest, CommandOption option) {
    StringBuilder sb = new StringBuilder(128);
    sb.append(CommandLine.GENERATE_TO_IMAGE_CMD).append(CommandLine.WORD_SPACE);
    if (option != null) {
      sb.append(option.getCmdLineOpt()).append(CommandLine.WORD_SPACE);
    }
    sb.append(src).append(CommandLine.WORD_SPACE);
    sb.append(dest).append(CommandLine.WORD_SPACE);
    System.out.println(sb.toString());
    return sb.toString();
  }

  private static String[] _get_command_args(String src, String dest, CommandOption option) {
    List<String> args = new ArrayList<>();
    args.add(CommandLine.GENERATE_TO_IMAGE_CMD);
    if (option != null) {
      // Trimming first stops the leading space from producing an empty first token, and the
      // isEmpty check covers an all-null option, whose empty string splits into one empty element.
      // Example: " --quality 80" becomes --quality, 80.
      for (String opt : option.getCmdLineOpt().trim().split("\\s+")) {
        if (!opt.isEmpty()) {
          args.add(opt);
        }
      }
    }
    args.add(src);
    args.add(dest);
    return args.toArray(new String[0]);
  }
}
