/*
 * Holds event names and keys as public static strings, each produced by StringDecoder.decode once
 * when the class is first loaded. SdkInitializer reads adShownEvent, adShownNameEvent and
 * adClickedNameEvent when it reports shown and clicked ads to analytics.
 */
package app.setup;

import app.strings.StringDecoder;

public class Constants {
    /**
     * Only this field is final, so it is fixed once the class is initialized. Every other field
     * here is non-final, so any class can reassign it at runtime.
     */
    public static final String firstKey = StringDecoder.decode(new byte[]{}, "");

    public static String launchEvent = StringDecoder.decode(new byte[]{}, "");

    public static String firstLaunchEvent = StringDecoder.decode(new byte[]{}, "");

    public static String resumeEvent = StringDecoder.decode(new byte[]{}, "");

    public static String firstResumeEvent = StringDecoder.decode(new byte[]{}, "");

    public static String directorInitEvent = StringDecoder.decode(new byte[]{}, "");

    public static String videoReadyEvent = StringDecoder.decode(new byte[]{}, "");

    public static String videoCompleteEvent = StringDecoder.decode(new byte[]{}, "");

    public static String videoCompleteAliasEvent = StringDecoder.decode(new byte[]{}, "");

    /**
     * Logged with no value on every shown callback, alongside adShownNameEvent.
     */
    public static String adShownEvent = StringDecoder.decode(new byte[]{}, "");

    public static String videoRewardEvent = StringDecoder.decode(new byte[]{}, "");

    public static String videoDismissAliasEvent = StringDecoder.decode(new byte[]{}, "");

    public static String bannerShownEvent = StringDecoder.decode(new byte[]{}, "");

    public static String bannerClickedEvent = StringDecoder.decode(new byte[]{}, "");

    public static String fifteenthKey = StringDecoder.decode(new byte[]{}, "");

    public static String sixteenthKey = StringDecoder.decode(new byte[]{}, "");

    public static String seventeenthKey = StringDecoder.decode(new byte[]{}, "");

    public static String eighteenthKey = StringDecoder.decode(new byte[]{}, "");

    /**
     * Sent with the ad event's name as its value, so shown ads can be told apart by name.
     */
    public static String adShownNameEvent = StringDecoder.decode(new byte[]{}, "");

    /**
     * Sent with the event's name when an ad is clicked; clicks have no name-free counterpart to
     * adShownEvent.
     */
    public static String adClickedNameEvent = StringDecoder.decode(new byte[]{}, "");

    public static String twentyFirstKey = StringDecoder.decode(new byte[]{}, "");

    public static String twentySecondKey = StringDecoder.decode(new byte[]{}, "");
}
