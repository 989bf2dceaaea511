package cn.fenvilin.leke.core.http;

import java.util.ArrayList;
import java.util.List;
import java.util.Map;

import org.apache.http.NameValuePair;
import org.apache.http.message.BasicNameValuePair;

/**
 * HTTP辅助方法
 */
public class HttpHelper {

	/**
	 * One pair per entry with the value's text; entries without a value are left out, as
	 * HttpInvocation does. A null map gives null (no body).
	 */
	public static List<NameValuePair> toNameValuePairs(Map<String, Object> params) {
		if (params == null) {
			return null;
		}
		List<NameValuePair> pairs = new ArrayList<NameValuePair>(params.size());
		for (Map.Entry<String, Object> entry : params.entrySet()) {
			if (entry.getKey() != null && entry.getValue() != null) {
				pairs.add(new BasicNameValuePair(entry.getKey(), entry.getValue().toString()));
			}
		}
		return pairs;
	}

}
