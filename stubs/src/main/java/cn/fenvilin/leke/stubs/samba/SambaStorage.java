// Stand-in for the shared storage (samba share) the conversion and media services read.
package cn.fenvilin.leke.stubs.samba;

import cn.fenvilin.leke.framework.web.JsonResult;
import cn.fenvilin.leke.stubs.StubSettings;

import com.fasterxml.jackson.databind.JsonNode;

import java.io.File;
import java.io.IOException;
import java.util.UUID;

/**
 * Stands in for the shared storage (the samba share) that the document-conversion and media services
 * read: the folder of the setting samba.stub.storage.root (stubs.properties, a system property of the
 * same name wins; a relative folder is under java.io.tmpdir). The webapp's samba.storage.root names
 * the same folder, so SambaBusService writes where these stand-ins read. Both stand-ins accept a task
 * here (accept).
 */
final class SambaStorage {

	static final String ROOT_KEY = "samba.stub.storage.root";

	private SambaStorage() {
	}

	/**
	 * Accepts a request whose fields are all given and whose srcPath is a file on the share: result gets
	 * datas.taskId, a task id made for it; otherwise result is an error ("&lt;what&gt; file not found: ..").
	 */
	static void accept(JsonNode request, JsonResult result, String what, String... fields) throws IOException {
		for (String field : fields) {
			if (request.path(field).asText("").isEmpty()) {
				result.setErr(String.join(", ", fields) + " are required");
				return;
			}
		}
		String srcPath = request.path("srcPath").asText();
		if (!file(srcPath).isFile()) {
			result.setErr(what + " file not found: " + srcPath);
			return;
		}
		result.addDatas("taskId", UUID.randomUUID().toString().replace("-", ""));
	}

	/**
	 * The file of a path relative to the share ("/upload/..."), as SambaBusService.buildAbsolutePath forms it.
	 */
	static File file(String relativePath) throws IOException {
		return new File(root(), relativePath);
	}

	private static File root() throws IOException {
		return StubSettings.folder(StubSettings.load().getProperty(ROOT_KEY, "leke-samba"));
	}
}
