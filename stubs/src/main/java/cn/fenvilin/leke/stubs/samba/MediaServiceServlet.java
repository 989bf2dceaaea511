// Stand-in for the media service that SambaBusService.doMedia calls.
package cn.fenvilin.leke.stubs.samba;

import cn.fenvilin.leke.common.serialize.support.json.JsonUtils;
import cn.fenvilin.leke.framework.web.JsonResult;

import com.fasterxml.jackson.databind.JsonNode;

import java.io.IOException;

import javax.servlet.annotation.WebServlet;
import javax.servlet.http.HttpServlet;
import javax.servlet.http.HttpServletRequest;
import javax.servlet.http.HttpServletResponse;

/**
 * Stands in for the media (slicing) service that SambaBusService.doMedia calls (setting
 * media.trans.remoteUrl): POST /samba/media with the form field data={srcPath, fileName, datas, endUrl}.
 * It accepts a media file that is on the share and answers a bare JsonResult with datas.taskId, a task
 * id made for the request; a missing file or field gets success false. The slicing itself is not done.
 */
@WebServlet("/samba/media")
public class MediaServiceServlet extends HttpServlet {

	private static final long serialVersionUID = 1L;

	@Override
	protected void doPost(HttpServletRequest request, HttpServletResponse response) throws IOException {
		request.setCharacterEncoding("UTF-8");
		JsonResult result = new JsonResult();
		try {
			JsonNode data = JsonUtils.fromJSON(request.getParameter("data"), JsonNode.class);
			SambaStorage.accept(data, result, "media", "srcPath", "fileName", "endUrl");
		} catch (RuntimeException e) {
			result.setErr("bad data: " + e.getMessage());
		}
		response.setContentType("application/json;charset=UTF-8");
		response.getWriter().write(JsonUtils.toJSON(result));
	}
}
