/*
 * Base for multi-file downloads. It holds the injected Compressor and gives subclasses two steps:
 * response streams a local file to the client as an attachment named after the file, and delete
 * removes the file and its parent directory if that is empty. delete must come after response,
 * which still reads the file.
 */
package cn.fenvilin.leke.core.dfs.multi;

import cn.fenvilin.leke.framework.exceptions.LekeRuntimeException;

import java.io.File;
import java.io.FileInputStream;
import java.io.IOException;
import java.io.InputStream;
import java.io.UnsupportedEncodingException;
import java.net.URLEncoder;

import javax.servlet.http.HttpServletRequest;
import javax.servlet.http.HttpServletResponse;

import org.apache.commons.io.FileUtils;
import org.apache.commons.io.IOUtils;

/** 文件下载基类
 * @ClassName: AbstractMultiFileDownload
 * @Description: 压缩器由配置注入；把压缩后的本地文件作为附件输出，输出后删除
 */
public abstract class AbstractMultiFileDownload implements MultiFileDownload {

	private Compressor compressor;

	public Compressor getCompressor() {
		return compressor;
	}

	public void setCompressor(Compressor compressor) {
		this.compressor = compressor;
	}

	/**
	 * 以附件方式输出文件，附件名为文件名
	 * @param path  本地文件路径
	 */
	protected void response(HttpServletRequest request, HttpServletResponse response, String path) {
		File file = new File(path);
		try (InputStream in = new FileInputStream(file)) {
			response.setContentType("application/octet-stream");
			// The length is taken from the file before copying, so the client knows the size in
			// advance.
			response.setContentLengthLong(file.length());
			String fileName = encode(file.getName());
			response.setHeader("Content-Disposition",
					"attachment; filename=\"" + fileName + "\"; filename*=UTF-8''" + fileName);
			IOUtils.copy(in, response.getOutputStream());
			response.flushBuffer();
		} catch (IOException e) {
			// Any read or write failure is rethrown unchecked with the message key "file.error".
			throw new LekeRuntimeException("file.error", e);
		}
	}

	/**
	 * 删除本地文件，以及压缩器为它建的目录（目录已空时）
	 */
	protected void delete(String path) {
		File file = new File(path);
		FileUtils.deleteQuietly(file);
		if (file.getParentFile() != null) {
			// File.delete removes a directory only when it is empty, so a parent still holding
			// other files stays; the result is ignored.
			file.getParentFile().delete();
		}
	}

	private static String encode(String fileName) throws UnsupportedEncodingException {
		// URLEncoder form-encodes a space as "+", which a header file name would show literally;
		// replacing it gives "a b.zip" as "a%20b.zip".
		return URLEncoder.encode(fileName, "UTF-8").replace("+", "%20");
	}
}
