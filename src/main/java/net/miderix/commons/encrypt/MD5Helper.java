package net.miderix.commons.encrypt;

import org.apache.commons.codec.digest.DigestUtils;

/**
 * MD5字符加密.
 *
 */
public final class MD5Helper {

	/**
	 * 私有构造方法.
	 */
	private MD5Helper() {
		// Throwing keeps this utility class from being instantiated, even through reflection.
		throw new SecurityException();
	}

	/**
	 * 加密字符串.
	 *
	 * @param inStr
	 *            待加密字符串
	 * @return 加密后字符串
	 */
	public final static String encode(String inStr) {
		// The string is hashed as UTF-8 bytes, and the result is 32 lowercase hex characters.
		return DigestUtils.md5Hex(inStr);
	}

	/**
	 * 加密字符串.
	 *
	 * @param bys
	 *            字符串数组
	 * @return 加密后字符串
	 */
	public static synchronized String encode(byte[] bys) {
		return DigestUtils.md5Hex(bys);
	}
}
