package net.miderix.commons.dbpaging;

/**
 * 数据库分页对象.
 *
 */
public final class DBPaging {

	/**
	 * 开始位置.
	 */
	private long begin = 0;

	/**
	 * 结束位置.
	 */
	private long end = 0;

	/**
	 * 页数.
	 */
	private long page = 0;

	/**
	 * 每页数量.
	 */
	private long pageSize = 0;

	/**
	 * 构造方法.
	 *
	 * @param begin
	 *            开始位置
	 * @param end
	 *            结束位置
	 * @param page
	 *            页数
	 * @param pageSize
	 *            每页数量
	 */
	DBPaging(long begin, long end, long page, long pageSize) {
		this.begin = begin;
		this.end = end;
		this.page = page;
		this.pageSize = pageSize;
	}

	/**
	 * 获取开始位置.
	 *
	 * @return 开始位置
	 */
	public long getBegin() {
		return begin;
	}

	/**
	 * 获取结束位置.
	 *
	 * @return 结束位置
	 */
	public long getEnd() {
		return end;
	}

	/**
	 * 获取页数.
	 *
	 * @return 页数
	 */
	public long getPage() {
		return page;
	}

	/**
	 * 获取每页数量.
	 *
	 * @return 每页数量
	 */
	public long getPageSize() {
		return pageSize;
	}

	/**
	 * 获取上一个分页对象.
	 *
	 * @return 上一个分页对象
	 */
	public DBPaging prevPaging() {
		// Page 1 has no predecessor, so null is returned instead of a negative begin. Shifting
		// both bounds by pageSize keeps end - begin at pageSize - 1, so page 2 of size 10 (10..19)
		// becomes 0..9.
		if (page > 1) {
			return new DBPaging(begin - pageSize, end - pageSize, page - 1, pageSize);
		}
		return null;
	}

	/**
	 * 获取下一个分页对象.
	 *
	 * @return 下一个分页对象
	 */
	public DBPaging nextPaging() {
		// No upper limit is checked here; the caller decides when the last page has been passed.
		return new DBPaging(begin + pageSize, end + pageSize, page + 1, pageSize);
	}

	@Override
	public String toString() {
		return "begin: " + begin + ", end: " + end + ", page:" + page + ", pageSize:" + pageSize;
	}
}
