/*
 * Wraps one ffmpeg process. Arguments collect in order, and execute starts the executable with
 * them. getInputStream and waitFor work on the running process, and destroy kills it.
 * getInputStream and waitFor need execute to have run first, because the process field stays null
 * until then.
 */
package cn.fenvilin.leke.core.audio.ffmpeg.jave;

import java.io.IOException;
import java.io.InputStream;
import java.util.ArrayList;
import java.util.List;

/**
 * 运行一次ffmpeg：先addArgument，再execute；stdout与stderr合并到getInputStream
 */
public class FFMPEGExecutor {

	private final String ffmpegExecutablePath;

	private final List<String> args = new ArrayList<String>();

	private Process ffmpeg;

	public FFMPEGExecutor(String ffmpegExecutablePath) {
		this.ffmpegExecutablePath = ffmpegExecutablePath;
	}

	public void addArgument(String arg) {
		args.add(arg);
	}

	public void execute() throws IOException {
		List<String> cmd = new ArrayList<String>();
		cmd.add(ffmpegExecutablePath);
		cmd.addAll(args);
		ffmpeg = new ProcessBuilder(cmd).redirectErrorStream(true).start();
		// ffmpeg不读标准输入
		ffmpeg.getOutputStream().close();
	}

	public InputStream getInputStream() {
		return ffmpeg.getInputStream();
	}

	public int waitFor() throws InterruptedException {
		return ffmpeg.waitFor();
	}

	public void destroy() {
		if (ffmpeg != null) {
			ffmpeg.destroy();
			// Clearing the field makes a second destroy, or one after a failed execute, do
			// nothing.
			ffmpeg = null;
		}
	}
}
