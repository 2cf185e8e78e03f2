package resources.strings;

/** One of the holders of the app's hidden texts, read by callers of the hidden-text helpers ({@link util.StringDecoder}).
 * It holds no text: each text is empty, as the helpers decode nothing. */
public class ResourceStrings extends util.StringDecoder {
    public static final String ENCODED_FALLBACK = "";
    public static final String ENCODED_ENDPOINT = "";
    public static final String fragment = "";
    public static final String encodedText = "";
}
