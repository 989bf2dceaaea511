/*
 * Converts audio by writing the input stream to a temp file, running the ffmpeg-backed Encoder on
 * it into a second temp file, and reading that file back as bytes. Both files are deleted in a
 * finally block. Each toMp3 or toWav call builds encoding attributes from a format and a bit-rate
 * tier, then goes through encode. setCommandPath must run before any conversion, because it is
 * what creates the Encoder. Encoder failures are logged and ignored unless ignoreEncoderError is
 * set to false.
 */
package cn.fenvilin.leke.core.audio;

import cn.fenvilin.leke.core.audio.ffmpeg.jave.AudioAttributes;
import cn.fenvilin.leke.core.audio.ffmpeg.jave.CustomFFMPEGLocator;
import cn.fenvilin.leke.core.audio.ffmpeg.jave.Encoder;
import cn.fenvilin.leke.core.audio.ffmpeg.jave.EncoderException;
import cn.fenvilin.leke.core.audio.ffmpeg.jave.EncodingAttributes;
import cn.fenvilin.leke.framework.exceptions.LekeRuntimeException;

import java.io.File;
import java.io.FileInputStream;
import java.io.FileOutputStream;
import java.io.IOException;
import java.io.InputStream;
import java.util.UUID;

import org.apache.commons.io.FileUtils;
import org.apache.commons.io.IOUtils;
import org.slf4j.Logger;
import org.slf4j.LoggerFactory;

/**
 * 音频编码
 */
public class FFmpegAudioEncoder implements AudioEncoder{
	
	private final static Logger logger = LoggerFactory.getLogger(FFmpegAudioEncoder.class);
	
	private static final int DEFAULT_BIT_RATE = 16;
	
	/**
	 * Tier used by the one-argument methods; in buildAttrs, 16 maps to 16,000 bps mono at 11,025
	 * Hz.
	 */
	private int bitRate = DEFAULT_BIT_RATE;
	
	private String temporaryDir = System.getProperty("java.io.tmpdir");
	
	private boolean ignoreEncoderError = true;
	
	private Encoder encoder;
	
	public void setBitRate(int bitRate) {
        this.bitRate = bitRate;
    }
	
	public void setCommandPath(String commandPath){
		this.encoder = new Encoder(new CustomFFMPEGLocator(commandPath)); 
	}
	
	public void setIgnoreEncoderError(boolean ignoreEncoderError) {
		this.ignoreEncoderError = ignoreEncoderError;
	}
	
	/**
	 * Null or empty input leaves the current directory, which defaults to java.io.tmpdir.
	 */
	public void setTemporaryDir(String temporaryDir) {
		if (temporaryDir == null || temporaryDir.equals("")) {
			return;
		}
		this.temporaryDir = temporaryDir;
	}
	
	@Override
	public byte[] toMp3(InputStream is){
		return toMp3(is, bitRate);
	}
	
	@Override
	public byte[] toMp3(InputStream is,int bit){
        EncodingAttributes attrs = buildAttrs(AudioFormats.MP3, bit);
        return encode(is, attrs);
	}

	@Override
	public byte[] toWav(InputStream is){
		return toWav(is, bitRate);
	}
	
	@Override
	public byte[] toWav(InputStream is,int bit){
        EncodingAttributes attrs = buildAttrs(AudioFormats.WAV, bit);
        return encode(is, attrs);
	}
	
	private  EncodingAttributes buildAttrs(AudioFormats format,int bit){
        if (format==null) {
            throw new LekeRuntimeException("转码格式必须指定");
        }
        EncodingAttributes attrs = new EncodingAttributes();
        attrs.setFormat(format.getFormat()); 
        AudioAttributes audio = new AudioAttributes();
        audio.setCodec(format.getCodec());
        // Maps the tier to bit rate, channels and sampling rate; for example, 64 gives 64,000 bps,
        // mono, 22,050 Hz. Any other value sets none of the three, so only the codec and format
        // reach the encoder.
        switch (bit) {
		case 16:
			audio.setBitRate(16000);
			audio.setChannels(1);
            audio.setSamplingRate(11025);
			break;
		case 32:
			audio.setBitRate(32000);
			audio.setChannels(1);
            audio.setSamplingRate(11025);
			break;
		case 64:
			audio.setBitRate(64000);
			audio.setChannels(1);
            audio.setSamplingRate(22050);
			break;
		case 128:
			audio.setBitRate(128000);
			audio.setChannels(2);
            audio.setSamplingRate(44100);
			break;
		}
        attrs.setAudioAttributes(audio);
        return attrs;
	}
	
	
    /**
     * The caller keeps ownership of source: it is copied here but not closed.
     */
    private byte[] encode(InputStream source, EncodingAttributes attributes ){
    	File sourceFile = createTempFile();
    	File targetFile = createTempFile();
    	byte[] bytes;
    	try {
	    	writer(sourceFile,source);
	    	encode(sourceFile, targetFile, attributes);
	    	bytes = reader(targetFile);
    	} finally {
			// 删除文件
			FileUtils.deleteQuietly(sourceFile);
			FileUtils.deleteQuietly(targetFile);
    	}
        return bytes;
    }
    
    /**
     * With ignoreEncoderError true, the default, a failed encode is logged at info level. The
     * caller then reads whatever the target file holds, which may be empty because createTempFile
     * already created it.
     */
    private void encode(File source,File target, EncodingAttributes attributes ){
    	try {
			encoder.encode(source, target, attributes);
		} catch (EncoderException e) {
			if (!ignoreEncoderError) {
				throw new LekeRuntimeException("音频转换异常：音频转换编码错误",e);
			}
			logger.info(e.getMessage(), e);
		}
    }
    
    private byte[] reader(File file){
		FileInputStream fis = null;
		try {
			fis = new FileInputStream(file);
			return IOUtils.toByteArray(fis);
		} catch (IOException e) {
			throw new LekeRuntimeException("音频转换异常：临时目录读取文件错误",e);
		} finally {
			IOUtils.closeQuietly(fis);
		}
    }
    
    private void writer(File file,InputStream is){
		FileOutputStream fos = null;
		try {
			fos = new FileOutputStream(file);
			IOUtils.copy(is, fos);
		} catch (IOException e) {
			throw new LekeRuntimeException("音频转换异常：临时目录写入文件错误",e);
		} finally {
			IOUtils.closeQuietly(fos);
		}
    }
    
    /**
     * Picks random UUID names until one does not exist, then creates the file empty. This means
     * the target file exists before ffmpeg runs, so reader never hits a missing file.
     */
    private File createTempFile(){
    	try {
			File file = null;
			do {
				file = new File(this.temporaryDir + "/" + UUID.randomUUID());
			} while (file.exists());
			FileUtils.touch(file);
			return file;
		} catch (IOException e) {
			throw new LekeRuntimeException("音频转换异常：临时目录没有权限",e);
		}
    }

}
