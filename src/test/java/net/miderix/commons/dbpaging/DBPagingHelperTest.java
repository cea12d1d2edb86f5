/*
 * Checks that DBPagingHelper numbers pages from 1 with zero-based, inclusive row bounds, and that
 * it reads its global page size from a system property.
 */
package net.miderix.commons.dbpaging;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertThrows;

import java.util.Map;
import java.util.TreeMap;

import org.junit.Test;

public class DBPagingHelperTest {

	static {
		// DBPagingHelper reads the property when it is first loaded, which is in these tests.
		System.setProperty("miderix.dbpaging.size", "25");
	}

	@Test
	public void pagesAreZeroBasedWithInclusiveEnd() {
		// Page 3 of 20 begins at (3 - 1) * 20 = 40 and ends at 40 + 20 - 1 = 59.
		DBPaging paging = DBPagingHelper.pageSet(3, 20);
		assertEquals("begin: 40, end: 59, page:3, pageSize:20", paging.toString());
		assertEquals("begin: 20, end: 39, page:2, pageSize:20", paging.prevPaging().toString());
		assertEquals("begin: 60, end: 79, page:4, pageSize:20", paging.nextPaging().toString());

		// Page 0 and size 0 come out as page 1 of size 1, whose previous page is null.
		DBPaging first = DBPagingHelper.pageSet(0, 0);
		assertEquals("begin: 0, end: 0, page:1, pageSize:1", first.toString());
		assertNull(first.prevPaging());

		Map<String, Object> params = new TreeMap<>();
		// The params form writes the same numbers under page_ keys, with the limit equal to the
		// size.
		DBPagingHelper.pageSet(2, 10, params);
		assertEquals("{page_begin=10, page_end=19, page_limit=10, page_page=2}", params.toString());
	}

	@Test
	public void globalPageSizeComesFromThePropertyAndRejectsZero() {
		assertEquals(25, DBPagingHelper.getGlobalPageSize());
		// A rejected size leaves the earlier value in place.
		assertThrows(IllegalArgumentException.class, () -> DBPagingHelper.setGlobalPageSize(0));
		assertEquals(25, DBPagingHelper.getGlobalPageSize());
		DBPagingHelper.setGlobalPageSize(30);
		assertEquals(30, DBPagingHelper.getGlobalPageSize());
	}
}
