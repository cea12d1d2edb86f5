/*
 * Decides whether a number is strictly positive, treating null as not positive.
 */
package net.miderix.commons.number;

import java.math.BigDecimal;

/**
 * 数字处理帮助类.
 *
 */
public final class NumberHelper {

	/**
	 * 私有构造方法.
	 */
	private NumberHelper() {
		throw new SecurityException();
	}

	/**
	 * 判断数字是否大于零.
	 *
	 * @param number
	 *            数字
	 * @return 大于零返回true，null或不大于零返回false
	 */
	public static boolean greaterZero(Number number) {
		if (number == null) {
			return false;
		}

		// BigDecimal按精确值比较，避免极小的正数转为double后变为0
		if (number instanceof BigDecimal) {
			return ((BigDecimal) number).signum() > 0;
		}

		// Other types go through double, so a NaN Double gives false.
		return number.doubleValue() > 0;
	}
}
