/*
 * Decodes by XORing each byte in place with key.charAt(i % key length), then builds a String using
 * the platform default charset.
 */
package app.strings;

public class StringDecoder {

	public static String decode(byte[] bytes, String key) {
		int t = bytes.length;
		int s = key.length();
		for (int i = 0; i < t; i++) {
			bytes[i] = (byte) (bytes[i] ^ key.charAt(i % s));
		}
		return new String(bytes);
	}
}
