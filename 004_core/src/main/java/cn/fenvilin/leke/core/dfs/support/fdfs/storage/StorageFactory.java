/*
 * Each call builds a new StorageClient1 from the given tracker and storage connections, with no
 * caching or pooling.
 */
package cn.fenvilin.leke.core.dfs.support.fdfs.storage;

import org.csource.fastdfs.StorageClient1;
import org.csource.fastdfs.StorageServer;
import org.csource.fastdfs.TrackerServer;

public class StorageFactory {

	/**
	 * 根据tracker,storage连接获取连接
	 * @param tracker
	 * @param storage
	 * @return
	 */
	public static StorageClient1 getStorageClient1(TrackerServer tracker, StorageServer storage) {

		return new StorageClient1(tracker, storage);
	}
}
