package net.miderix.commons.encrypt;

import org.apache.commons.codec.digest.DigestUtils;

/**
 * 字符串加密类.
 *
 */
public final class SHA1Helper {

	/**
	 * 私有化构造方法.
	 */
	private SHA1Helper() {
		throw new SecurityException();
	}

	/**
	 * 字符串加密算法.
	 *
	 * @param strSrc
	 *            要加密的字符串
	 * @return 加密后的字符串
	 */
	public static synchronized String encrypt(String strSrc) {
		// The UTF-8 bytes of strSrc are hashed into 40 lowercase hex characters.
		return DigestUtils.sha1Hex(strSrc);
	}
}
