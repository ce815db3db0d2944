package app.setup;

import app.strings.StringDecoder;

public class Constants {
    public static final String firstKey = StringDecoder.decode(new byte[]{}, "");

    public static String secondKey = StringDecoder.decode(new byte[]{}, "");

    public static String thirdKey = StringDecoder.decode(new byte[]{}, "");

    public static String fourthKey = StringDecoder.decode(new byte[]{}, "");

    public static String fifthKey = StringDecoder.decode(new byte[]{}, "");

    public static String sixthKey = StringDecoder.decode(new byte[]{}, "");

    public static String seventhKey = StringDecoder.decode(new byte[]{}, "");

    public static String eighthKey = StringDecoder.decode(new byte[]{}, "");

    public static String ninthKey = StringDecoder.decode(new byte[]{}, "");

    public static String adShownEvent = StringDecoder.decode(new byte[]{}, "");

    public static String eleventhKey = StringDecoder.decode(new byte[]{}, "");

    public static String twelfthKey = StringDecoder.decode(new byte[]{}, "");

    public static String thirteenthKey = StringDecoder.decode(new byte[]{}, "");

    public static String fourteenthKey = StringDecoder.decode(new byte[]{}, "");

    public static String fifteenthKey = StringDecoder.decode(new byte[]{}, "");

    public static String sixteenthKey = StringDecoder.decode(new byte[]{}, "");

    public static String seventeenthKey = StringDecoder.decode(new byte[]{}, "");

    public static String eighteenthKey = StringDecoder.decode(new byte[]{}, "");

    public static String adShownNameEvent = StringDecoder.decode(new byte[]{}, "");

    public static String adClickedNameEvent = StringDecoder.decode(new byte[]{}, "");

    public static String twentyFirstKey = StringDecoder.decode(new byte[]{}, "");

    public static String twentySecondKey = StringDecoder.decode(new byte[]{}, "");
}
