package resources.strings;

/** One of the holders of the app's hidden texts, read by callers of the hidden-text helpers ({@link util.StringDecoder}).
 * It holds no text: each text is empty, as the helpers decode nothing. */
public final class EncodedStrings {
    private EncodedStrings() {}

    public static final String photoCountKey = "";
    public static final String COLOR_EXTRA_KEY = "";
    public static final String ENCODED_INPUT = "";
    public static final String FALLBACK_TEXT = "";
    public static final String ENCODED_SEGMENT = "";
    public static final String RESTORE_FAILED_MESSAGE = "";
    public static final String alternateMessage = "";
    public static final String installBeginTimestampKey = "";
    public static final String SHARED_LITERAL = "";
    public static final String CARD_TO_STRING_PREFIX = "";
    public static final String TYPE_KEY = "";
    public static final String reportHeader = "";
    public static final String VALUE = "";
    public static final String ALTERNATE = "";
    public static final String SUMMARY_TEXT = "";
    public static final String encodedValue = "";
    public static final String MAX_RES_WITH_VIDEO_KEY = "";
    public static final String FORMAT_KEY = "";
    public static final String COLOR_VALUE_TEXT = "";
    public static final String FINISHING_LOG_TEXT = "";
    public static final String CATEGORY_ID = "";
    public static final String PURCHASE_TEXT = "";
    public static final String ERROR_RESPONSE_TEXT = "";
    public static final String AD_TYPE_KEY = "";
    public static final String MEMBER_NAME = "";
    public static final String BUNDLE_KEY = "";
    public static final String DEFAULT_VALUE = "";
    public static final String LEGAL_NOTIFICATIONS_TEXT = "";
    public static final String URI_SCHEME = "";
    public static final String GL_ERROR_TEXT = "";
    public static final String PRIVACY_POLICY_FIELD = "";
    public static final String WARMUP_DESCRIPTION = "";

    /** A number in text, parsed by callers that take their working branch when it is zero. */
    public static final String guard = "0";
}
