package app.constants;

import app.strings.StringDecoder;

public class AppConstants {

	static {
		DEFAULT_TEXT = StringDecoder.decode(new byte[]{}, "");
		PRIMARY_LABEL = StringDecoder.decode(new byte[]{}, "");
		SECONDARY_LABEL = StringDecoder.decode(new byte[]{}, "");
	}

	public static String DEFAULT_TEXT, PRIMARY_LABEL, SECONDARY_LABEL;
}
