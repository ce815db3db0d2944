/*
 * Holds three public static strings that a static initializer fills once, when the class first
 * loads, through StringDecoder.
 */
package app.constants;

import app.strings.StringDecoder;

public class AppConstants {

	static {
		DEFAULT_TEXT = StringDecoder.decode(new byte[]{}, "");
		NOTIFY_CLICK_EVENT = StringDecoder.decode(new byte[]{}, "");
		NOTIFY_RECEIVE_EVENT = StringDecoder.decode(new byte[]{}, "");
	}

	public static String DEFAULT_TEXT, NOTIFY_CLICK_EVENT, NOTIFY_RECEIVE_EVENT;
}
