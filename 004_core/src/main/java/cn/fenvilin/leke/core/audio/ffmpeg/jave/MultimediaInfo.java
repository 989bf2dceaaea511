package cn.fenvilin.leke.core.audio.ffmpeg.jave;

/**
 * 源文件信息，供EncoderProgressListener使用（本包的Encoder不解析，只有类型）
 */
public class MultimediaInfo {

}
