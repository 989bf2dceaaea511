/*
 * Runs a paged query for a remote caller. It copies the caller's page number and size into a Page,
 * passes that Page to the supplied query function, and returns a PageRemote holding the returned
 * rows and the total count.
 */
package cn.fenvilin.leke.core.business.remote;

import cn.fenvilin.leke.framework.page.jdbc.Page;
import cn.fenvilin.leke.remote.model.common.PageRemote;

import java.util.List;
import java.util.function.Function;

/**
 *
 * 分页工具类
 */

public class PageRemotes {

    private PageRemotes() {
    }

    /**
     * 通过分页远程对象获取view分页对象
     *
     * @param pageRemote PageRemote
     * @param fn         Function
     * @param <T>        分页对象
     * @return PageRemote
     */
    public static <T> PageRemote<T> queryInPage(PageRemote<T> pageRemote, Function<Page, List<T>> fn) {
        PageRemote<T> result = null;
        Page page = null;
        // Without a pageRemote, fn receives a null Page and the result carries no page numbers or
        // total.
        if (pageRemote != null) {
            int curPage = pageRemote.getCurPage();
            int pageSize = pageRemote.getPageSize();
            page = new Page(curPage, pageSize);
            result = new PageRemote(curPage, pageSize);
        } else {
            result = new PageRemote();
        }

        List<T> dataList = fn.apply(page);
        result.setDataList(dataList);

        if (page != null) {
            // The total is read only after fn has run, so fn is where it gets filled in.
            result.setTotalSize(page.getTotalSize());
        }
        return result;
    }
}
