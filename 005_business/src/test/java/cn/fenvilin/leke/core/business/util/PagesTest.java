/*
 * Checks that Pages.ofPage cuts a list by page number and size and writes the total into the page.
 * Also checks that PageRemotes.queryInPage hands a Page to the callback and copies the data,
 * current page and total back into a PageRemote.
 */
package cn.fenvilin.leke.core.business.util;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;

import cn.fenvilin.leke.core.business.remote.PageRemotes;
import cn.fenvilin.leke.framework.page.jdbc.Page;
import cn.fenvilin.leke.remote.model.common.PageRemote;

import java.util.Arrays;
import java.util.Collections;
import java.util.List;

import org.junit.Test;

/**
 * In-memory paging, and a remote paging object carried through a framework Page and back.
 */
public class PagesTest {

	private static final List<Integer> ITEMS = Arrays.asList(1, 2, 3, 4, 5);

	@Test
	public void ofPageCutsTheListAndCountsIt() {
		// Page 2 of size 2 covers indexes 2 and 3, giving 3 and 4.
		Page page = new Page(2, 2);
		assertEquals(Arrays.asList(3, 4), Pages.ofPage(ITEMS, page));
		assertEquals(5, page.getTotalSize());
		// Page 3 starts at index 4 and gets the one leftover item. Page 4 starts at 6, past the
		// end, and is empty.
		assertEquals(Arrays.asList(5), Pages.ofPage(ITEMS, new Page(3, 2)));
		assertEquals(Collections.emptyList(), Pages.ofPage(ITEMS, new Page(4, 2)));
		// A null list gives an empty result and resets the same page's total to 0.
		assertEquals(Collections.emptyList(), Pages.ofPage(null, page));
		assertEquals(0, page.getTotalSize());
	}

	@Test
	public void queryInPageCarriesPageAndTotal() {
		PageRemote<Integer> result = PageRemotes.queryInPage(new PageRemote<Integer>(2, 2), page -> Pages.ofPage(ITEMS, page));
		assertEquals(Arrays.asList(3, 4), result.getDataList());
		assertEquals(2, result.getCurPage());
		assertEquals(5, result.getTotalSize());

		// With a null PageRemote the callback receives a null page, and the full list comes back
		// unpaged.
		PageRemote<Integer> all = PageRemotes.queryInPage(null, page -> {
			assertNull(page);
			return ITEMS;
		});
		assertEquals(ITEMS, all.getDataList());
	}
}
