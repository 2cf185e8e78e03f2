package shared.strings;

/** One of the holders of the app's hidden texts, read by callers of the hidden-text helpers ({@link util.StringDecoder}).
 * It holds no text: each text is empty, as the helpers decode nothing. */
public final class StringConstants {
    private StringConstants() {}

    public static final String ENCODED_KEY = "";
    public static final String encodedText = "";
    public static final String ENCODED_SEPARATOR = "";
    public static final String ENCODED_PREFIX = "";
    public static final String ENCODED_TEXT = "";
    public static final String IRON_SOURCE_TEXT = "";
    public static final String ENCODED_NAME = "";
    public static final String encodedSessionType = "";
    public static final String VERSION_SEPARATOR = "";
    public static final String featureInfosKey = "";

    /** A number in text, parsed by callers that take their working branch when it is zero. */
    public static final String FLAG = "0";
}
