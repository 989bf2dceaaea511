/*
 * Base for choosing the ffmpeg executable; createExecutor builds a new executor from the
 * subclass-supplied path on each call.
 */
package cn.fenvilin.leke.core.audio.ffmpeg.jave;

public abstract class FFMPEGLocator {

    protected abstract String getFFMPEGExecutablePath();

    FFMPEGExecutor createExecutor() {
        return new FFMPEGExecutor(getFFMPEGExecutablePath());
    }
}
