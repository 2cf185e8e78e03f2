package common.strings;

/** One of the holders of the app's hidden texts, read by callers of the hidden-text helpers ({@link util.StringDecoder}).
 * It holds no text: each text is empty, as the helpers decode nothing. */
public final class ConstantHolder {
    private ConstantHolder() {}

    public static final String encodedText = "";
    public static final String TEXT = "";
    public static final String ENCODED_TEXT = "";
    public static final String queryType = "";

    /** A number in text, parsed by callers that take their working branch when it is zero. */
    public static final String NUMBER_TEXT = "0";
}
