package constants.strings;

/** One of the holders of the app's hidden texts, read by callers of the hidden-text helpers ({@link util.StringDecoder}).
 * It holds no text: each text is empty, as the helpers decode nothing. */
public final class NameConstants {
    private NameConstants() {}

    public static final String ENCODED_TEXT = "";
    public static final String encodedText = "";
    public static final String ENCODED_NAME = "";
    public static final String encodedValue = "";
    public static final String LABEL_PREFIX = "";
    public static final String OBJECT_KEY = "";
}
