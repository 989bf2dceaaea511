// Stand-in for the HTTP side of a FastDFS storage (serves the stored files).
package cn.fenvilin.leke.stubs.fastdfs;

import java.io.File;
import java.io.IOException;
import java.nio.file.Files;

import javax.servlet.annotation.WebServlet;
import javax.servlet.http.HttpServlet;
import javax.servlet.http.HttpServletRequest;
import javax.servlet.http.HttpServletResponse;

/**
 * Stands in for the HTTP side of a FastDFS storage: GET /fastdfs/&lt;file id&gt; gives the stored file,
 * so the URLs FileUtils.upload returns (fastdfs.url_prefix + file id) can be opened.
 */
@WebServlet("/fastdfs/*")
public class FastDfsFileServlet extends HttpServlet {

	private static final long serialVersionUID = 1L;

	@Override
	protected void doGet(HttpServletRequest request, HttpServletResponse response) throws IOException {
		FastDfsStub stub = (FastDfsStub) getServletContext().getAttribute(FastDfsStub.class.getName());
		String path = request.getPathInfo();
		int slash = path == null ? -1 : path.indexOf('/', 1);
		File file = slash < 0 ? null : stub.file(path.substring(1, slash), path.substring(slash + 1));
		if (file == null || !file.isFile()) {
			response.sendError(HttpServletResponse.SC_NOT_FOUND);
			return;
		}
		response.setContentType(getServletContext().getMimeType(file.getName()));
		response.setContentLengthLong(file.length());
		Files.copy(file.toPath(), response.getOutputStream());
	}
}
