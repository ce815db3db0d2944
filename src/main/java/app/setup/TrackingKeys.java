/*
 * Holds strings decoded once, when the class initializes: seven final keys and five values that
 * can be reassigned, two of them named for an offer wall app id and security token. Nothing in
 * this class reads them.
 */
package app.setup;

import app.strings.StringDecoder;

public class TrackingKeys {
    public static final String firstKey = StringDecoder.decode(new byte[]{}, "");
    public static final String secondKey = StringDecoder.decode(new byte[]{}, "");
    public static final String thirdKey = StringDecoder.decode(new byte[]{}, "");
    public static final String fourthKey = StringDecoder.decode(new byte[]{}, "");
    public static final String fifthKey = StringDecoder.decode(new byte[]{}, "");
    public static final String sixthKey = StringDecoder.decode(new byte[]{}, "");
    public static final String seventhKey = StringDecoder.decode(new byte[]{}, "");

    /**
     * Unlike the seven keys above, these fields are not final, so other code can replace them at
     * runtime.
     */
    public static String offerWallAppId = StringDecoder.decode(new byte[]{}, "");
    public static String offerWallSecurityToken = StringDecoder.decode(new byte[]{}, "");
    public static String thirdValue = StringDecoder.decode(new byte[]{}, "");
    public static String fourthValue = StringDecoder.decode(new byte[]{}, "");
    public static String fifthValue = StringDecoder.decode(new byte[]{}, "");
}
