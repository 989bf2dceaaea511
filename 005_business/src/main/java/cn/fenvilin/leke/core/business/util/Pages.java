/*
 * Cuts one page out of an in-memory list and records the list's full size as the page's total.
 */
package cn.fenvilin.leke.core.business.util;

import cn.fenvilin.leke.common.utils.CollectionUtils;
import cn.fenvilin.leke.framework.page.jdbc.Page;

import java.util.Collections;
import java.util.List;

public class Pages {

	/**
	 * 对LIST进行分页
	 * @param source
	 * @param page
	 * @return
	 */
	public static <T> List<T> ofPage(List<T> source, Page page) {
		List<T> datas;
		if (CollectionUtils.isEmpty(source)) {
			datas = Collections.emptyList();
			page.setTotalSize(0);
		} else {
			int total = source.size();
			page.setTotalSize(total);
			
			int offset = page.getOffset();
			int topIdx = offset + page.getLimit();
			if (topIdx > total) {
				topIdx = total;
			}
			// Example: 25 items, offset 20 and limit 10 give subList(20, 25). Offset 30 gives
			// subList(25, 25), an empty view of source.
			datas = source.subList(Math.min(offset, topIdx), topIdx);
		}
		return datas;
	}
	
}
