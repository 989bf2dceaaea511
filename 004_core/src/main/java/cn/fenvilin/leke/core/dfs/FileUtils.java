/*
 * Adds FastDFS upload and download to commons-io's FileUtils. Each call runs init, which loads the
 * client settings once under the class lock. It then takes a tracker connection from
 * TrackerFactory, gets a StorageClient1 for it and closes the tracker in finally. urlPrefix is
 * also the flag that init has succeeded.
 */
package cn.fenvilin.leke.core.dfs;

import cn.fenvilin.leke.core.dfs.support.fdfs.storage.StorageFactory;
import cn.fenvilin.leke.core.dfs.support.fdfs.tracker.TrackerFactory;
import cn.fenvilin.leke.framework.exceptions.LekeRuntimeException;

import java.io.IOException;
import java.io.InputStream;
import java.util.Properties;

import org.csource.common.MyException;
import org.csource.fastdfs.ClientGlobal;
import org.csource.fastdfs.StorageClient1;
import org.csource.fastdfs.TrackerServer;
import org.slf4j.Logger;
import org.slf4j.LoggerFactory;

/**
 * 文件工具：commons-io的FileUtils加上FastDFS的上传、下载。
 * FastDFS客户端在第一次上传/下载时初始化，设置读自classpath上的fastdfs-client.properties，
 * 同名系统属性优先：fastdfs.tracker_servers(必填，host:port,...)及ClientGlobal的其它fastdfs.*键，
 * fastdfs.url_prefix为文件访问地址的前缀(upload返回值[1] = 前缀 + 文件ID)。
 */
public class FileUtils extends org.apache.commons.io.FileUtils {
	private static final Logger logger = LoggerFactory.getLogger(FileUtils.class);

	private static final String SETTINGS = "fastdfs-client.properties";

	private static final String SETTINGS_PREFIX = "fastdfs.";

	private static final String URL_PREFIX = "fastdfs.url_prefix";

	/** 初始化后不为null */
	private static String urlPrefix;

	/**
	 * 上传到FastDFS
	 * @param data  文件内容
	 * @param ext  扩展名(不含点)
	 * @return [0] 文件ID(group/M00/...)，[1] 访问地址
	 */
	public static String[] upload(byte[] data, String ext) {
		TrackerServer tracker = null;
		try {
			// init runs on every call but returns at once after the first success.
			init();
			tracker = TrackerFactory.getTrackerServer();
			StorageClient1 client = StorageFactory.getStorageClient1(tracker, null);
			String fileId = client.upload_file1(data, ext, null);
			// A null file ID means the storage server refused the upload; the client's error code
			// goes into the message.
			if (fileId == null) {
				throw new LekeRuntimeException("文件上传失败，错误码：" + client.getErrorCode());
			}
			// The URL is the prefix followed by the ID, so an empty or missing fastdfs.url_prefix
			// gives a URL equal to the file ID.
			return new String[] { fileId, urlPrefix + fileId };
		} catch (IOException | MyException e) {
			throw new LekeRuntimeException("文件上传失败", e);
		} finally {
			close(tracker);
		}
	}

	/**
	 * 从FastDFS下载
	 * @param fileId  文件ID(group/M00/...)
	 * @return 文件内容；文件不存在或下载失败时为null
	 */
	public static byte[] download(String fileId) {
		TrackerServer tracker = null;
		try {
			init();
			tracker = TrackerFactory.getTrackerServer();
			return StorageFactory.getStorageClient1(tracker, null).download_file1(fileId);
		} catch (IOException | MyException e) {
			logger.error("文件下载失败：" + fileId, e);
			return null;
		} finally {
			close(tracker);
		}
	}

	private static synchronized void init() throws IOException, MyException {
		// urlPrefix is set only as the last step, so if loading or ClientGlobal throws, it stays
		// null and the next call tries again.
		if (urlPrefix != null) {
			return;
		}
		Properties settings = new Properties();
		try (InputStream is = FileUtils.class.getClassLoader().getResourceAsStream(SETTINGS)) {
			if (is != null) {
				settings.load(is);
			}
		}
		// Only system properties starting with "fastdfs." are copied; they replace file entries of
		// the same name.
		for (String name : System.getProperties().stringPropertyNames()) {
			if (name.startsWith(SETTINGS_PREFIX)) {
				settings.setProperty(name, System.getProperty(name));
			}
		}
		ClientGlobal.initByProperties(settings);
		// Defaults to "" and is trimmed, so after a successful init it is never null and the check
		// above holds.
		urlPrefix = settings.getProperty(URL_PREFIX, "").trim();
	}

	private static void close(TrackerServer tracker) {
		if (tracker != null) {
			try {
				tracker.close();
			} catch (IOException e) {
				// A failed close is only logged, so it neither replaces the result nor hides the
				// exception already thrown.
				logger.warn(e.getMessage(), e);
			}
		}
	}
}
