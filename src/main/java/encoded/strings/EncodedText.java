package encoded.strings;

/** One of the holders of the app's hidden texts, read by callers of the hidden-text helpers ({@link util.StringDecoder}).
 * It holds no text: each text is empty, as the helpers decode nothing. */
public final class EncodedText {
    private EncodedText() {}

    public static final String ENCODED_LOG_TAG = "";
    public static final String bindingMessage = "";
}
