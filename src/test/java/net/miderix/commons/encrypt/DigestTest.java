/*
 * Checks MD5Helper and SHA1Helper against the well-known lowercase hex digests of "abc", and
 * checks that hashing a String equals hashing its UTF-8 bytes.
 */
package net.miderix.commons.encrypt;

import static org.junit.Assert.assertEquals;

import java.nio.charset.StandardCharsets;

import org.junit.Test;

public class DigestTest {

	@Test
	public void knownDigestsOfUtf8Text() {
		assertEquals("900150983cd24fb0d6963f7d28e17f72", MD5Helper.encode("abc"));
		assertEquals(MD5Helper.encode("中文"), MD5Helper.encode("中文".getBytes(StandardCharsets.UTF_8)));
		assertEquals("a9993e364706816aba3e25717850c26c9cd0d89d", SHA1Helper.encrypt("abc"));
	}
}
