/*
 * Parses a date-time given either as epoch milliseconds, read in the system default zone, or as
 * yyyy-MM-dd HH:mm:ss text.
 */
package net.miderix.commons.time;

import java.time.Instant;
import java.time.LocalDateTime;
import java.time.ZoneId;
import java.time.format.DateTimeFormatter;

/**
 * 时间处理帮助类.
 *
 */
public final class TimeHelper {

	/**
	 * 日期时间格式.
	 */
	private static final DateTimeFormatter FORMATTER = DateTimeFormatter.ofPattern("yyyy-MM-dd HH:mm:ss");

	/**
	 * 私有构造方法.
	 */
	private TimeHelper() {
		throw new SecurityException();
	}

	/**
	 * 解析日期时间字符串.
	 *
	 * @param text
	 *            毫秒数（按系统默认时区）或yyyy-MM-dd HH:mm:ss格式的字符串
	 * @return 日期时间
	 */
	public static LocalDateTime parseLocalDateTime(String text) {
		// Any all-digit string, such as "2020", is taken as milliseconds; a null text throws
		// NullPointerException here.
		if (text.matches("-?\\d+")) {
			return LocalDateTime.ofInstant(Instant.ofEpochMilli(Long.parseLong(text)), ZoneId.systemDefault());
		}

		return LocalDateTime.parse(text, FORMATTER);
	}
}
