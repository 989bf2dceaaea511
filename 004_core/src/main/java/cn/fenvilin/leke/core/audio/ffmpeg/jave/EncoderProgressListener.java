package cn.fenvilin.leke.core.audio.ffmpeg.jave;

/**
 * Listener for encoding progress notifications.
 * 
 */
public interface EncoderProgressListener {

    void sourceInfo(MultimediaInfo info);
    
    void progress(int permil);

    void message(String m);
    
}
