/*
 * Turns a one-based page number and a page size into zero-based, inclusive row bounds. The bounds
 * come back either as a DBPaging or as four entries in a query parameter map under the PAGE_*
 * keys. The map form calls the DBPaging form, so both raise low inputs the same way. A default
 * page size is kept in a static field, set once from a system property when the class loads and
 * changeable later through the setter.
 */
package net.miderix.commons.dbpaging;

import java.util.Map;

import net.miderix.commons.number.NumberHelper;

import org.slf4j.Logger;
import org.slf4j.LoggerFactory;

/**
 * 数据库分页辅助类.
 *
 */
public final class DBPagingHelper {

	/**
	 * 日志记录器.
	 */
	private static final Logger LOGGER = LoggerFactory.getLogger(DBPagingHelper.class);

	/**
	 * 分页开始位置参数名.
	 */
	public static final String PAGE_BEGIN = "page_begin";

	/**
	 * 分页结束位置参数名.
	 */
	public static final String PAGE_END = "page_end";

	/**
	 * 分页数量参数名.
	 */
	public static final String PAGE_LIMIT = "page_limit";

	/**
	 * 分页页数参数名.
	 */
	public static final String PAGE_PAGE = "page_page";

	/**
	 * 全局每页数量.
	 */
	private static int globalPageSize = 10;

	static {
		// If the property is missing, the value is null and parseInt rejects it. The exception is
		// only traced, so the default of 10 stays.
		String sizeString = System.getProperties().getProperty("miderix.dbpaging.size");

		Integer size = null;

		try {
			size = Integer.parseInt(sizeString);
		} catch (Exception e) {
			LOGGER.trace(e.getMessage(), e);
		}

		if (NumberHelper.greaterZero(size)) {
			globalPageSize = size;
			LOGGER.trace("init globalPageSize={}", size);
		}
	}

	/**
	 * 私有构造方法.
	 */
	private DBPagingHelper() {
		throw new SecurityException();
	}

	/**
	 * 获取分页对象.
	 *
	 * @param pageId
	 *            页数
	 * @param pageSize
	 *            每页数量
	 * @return 分页
	 */
	public static DBPaging pageSet(long pageId, long pageSize) {
		// A page or size below 1 is raised to 1. For example, page 3 with size 10 gives begin 20
		// and end 29, an inclusive range of ten rows.
		long nowPageId = Math.max(pageId, 1);
		long nowPageSize = Math.max(pageSize, 1);
		long begin = (nowPageId - 1) * nowPageSize;
		long end = begin + nowPageSize - 1;

		return new DBPaging(begin, end, nowPageId, nowPageSize);
	}

	/**
	 * 设置分页相关参数.
	 *
	 * @param pageId
	 *            页数
	 * @param pageSize
	 *            每页数量
	 * @param params
	 *            参数集合
	 */
	public static void pageSet(long pageId, long pageSize, Map<String, Object> params) {
		if (params == null) {
			return;
		}

		DBPaging dbPaging = pageSet(pageId, pageSize);

		// The long values are autoboxed, so readers of the map get Long objects.
		params.put(PAGE_BEGIN, dbPaging.getBegin());
		params.put(PAGE_END, dbPaging.getEnd());
		params.put(PAGE_LIMIT, dbPaging.getPageSize());
		params.put(PAGE_PAGE, dbPaging.getPage());
	}

	/**
	 * 设置全局每页数量.
	 *
	 * @param globalPageSize
	 *            全局每页数量
	 */
	public static void setGlobalPageSize(int globalPageSize) {
		// Unlike the static initializer, which keeps the old size, this setter throws when the
		// value is rejected.
		if (!NumberHelper.greaterZero(globalPageSize)) {
			throw new IllegalArgumentException("globalPageSize must be greater zero");
		}

		DBPagingHelper.globalPageSize = globalPageSize;
		LOGGER.trace("set globalPageSize={}", globalPageSize);
	}

	/**
	 * 获取全局每页数量.
	 *
	 * @return 全局每页数量
	 */
	public static int getGlobalPageSize() {
		return globalPageSize;
	}
}
