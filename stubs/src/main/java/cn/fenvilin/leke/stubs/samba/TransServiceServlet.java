// Stand-in for the document-conversion service that SambaBusService.doChange calls.
package cn.fenvilin.leke.stubs.samba;

import cn.fenvilin.leke.common.serialize.support.json.JsonUtils;
import cn.fenvilin.leke.framework.web.JsonResult;
import cn.fenvilin.leke.model.APIModel;

import com.fasterxml.jackson.databind.JsonNode;

import java.io.IOException;

import javax.servlet.annotation.WebServlet;
import javax.servlet.http.HttpServlet;
import javax.servlet.http.HttpServletRequest;
import javax.servlet.http.HttpServletResponse;

/**
 * Stands in for the document-conversion service that SambaBusService.doChange calls (setting
 * samba.trans.remoteUrl): GET /samba/trans?data={"m":"1000001","p":{srcPath, desPath, fileName, tranType,
 * datas, endUrl}}. It accepts a conversion of a source file that is on the share and answers
 * {"m":..,"p":JsonResult} with datas.taskId, a task id made for the request; a missing file, a missing
 * field or another method code gets a JsonResult with success false. The conversion itself is not done.
 */
@WebServlet("/samba/trans")
public class TransServiceServlet extends HttpServlet {

	private static final long serialVersionUID = 1L;

	/** the method code of a conversion request (SambaConsts.BUS_INVOKE_M_TRANS_REQUEST) */
	static final String M_TRANS_REQUEST = "1000001";

	@Override
	protected void doGet(HttpServletRequest request, HttpServletResponse response) throws IOException {
		JsonResult result = new JsonResult();
		String m = null;
		try {
			JsonNode data = JsonUtils.fromJSON(request.getParameter("data"), JsonNode.class);
			m = data.path("m").asText(null);
			if (!M_TRANS_REQUEST.equals(m)) {
				result.setErr("unknown method: " + m);
			} else {
				SambaStorage.accept(data.path("p"), result, "source", "srcPath", "desPath", "fileName");
			}
		} catch (RuntimeException e) {
			result.setErr("bad data: " + e.getMessage());
		}
		response.setContentType("application/json;charset=UTF-8");
		response.getWriter().write(JsonUtils.toJSON(new APIModel<JsonResult>(m, result)));
	}
}
