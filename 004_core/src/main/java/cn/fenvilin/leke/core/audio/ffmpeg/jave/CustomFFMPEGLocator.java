/*
 * Supplies the ffmpeg executable path fixed at construction, so every executor the base class
 * creates runs that path.
 */
package cn.fenvilin.leke.core.audio.ffmpeg.jave;

public class CustomFFMPEGLocator extends FFMPEGLocator{
	
	private String path;
	
	public CustomFFMPEGLocator(String path){
		this.path = path;
	}
	
	@Override
	protected String getFFMPEGExecutablePath() {
		return path;
	}
	

}
