/*
 * Gathers string constants under fixed names as public static final fields for other classes to
 * read by name. The class keeps no state and has no methods.
 */
package resources.strings;

/** One of the holders of the app's hidden texts, read by callers of the hidden-text helpers ({@link util.StringDecoder}).
 * It holds no text: each text is empty, as the helpers decode nothing. */
public final class EncodedStrings {
    /**
     * The private constructor stops instances from being made, so the class only holds the
     * constants.
     */
    private EncodedStrings() {}

    /**
     * Each field is a compile-time constant, so javac copies its text into every class that reads
     * it. After changing one, recompile those readers, or they keep the old text.
     */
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
    /**
     * Java names are case-sensitive, so this field and ENCODED_VALUE below are two separate
     * constants.
     */
    public static final String encodedValue = "";
    /**
     * Its counterpart, MAX_RES_NO_VIDEO_KEY, is in the second group below.
     */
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

    /**
     * In this group, the names run in alphabetical order as far as VERSION_KEY.
     */
    public static final String ARGUMENT_TEXT = "";
    public static final String BUNDLE_VALUE = "";
    public static final String CALL_FAILED_MESSAGE = "";
    public static final String COLLECTION_SUFFIX = "";
    public static final String CONTEXT_ERROR_TEXT = "";
    public static final String ENDPOINT_PATH = "";
    public static final String INDEX_TEXT = "";
    public static final String LABEL_PREFIX = "";
    public static final String MAX_RES_NO_VIDEO_KEY = "";
    public static final String MISSING_FIELD_MESSAGE = "";
    public static final String RENDER_REQUEST_PREFIX = "";
    public static final String REPLACEMENT_TEXT = "";
    public static final String RETIMING_BLANK = "";
    public static final String SIGNATURE_TEXT = "";
    public static final String USER_ID_FIELD = "";
    public static final String VERSION_KEY = "";
    public static final String heightPrefix = "";
    public static final String vectorShapeCountKey = "";
    /**
     * StringConstants in shared.strings has a field of the same name, so a class that statically
     * imports both must name the class to read either.
     */
    public static final String ENCODED_TEXT = "";
    public static final String ENCODED_VALUE = "";
    public static final String MISSING_VALUE = "";
    public static final String STORAGE_KEY = "";
    public static final String encodedStringFieldName = "";
    public static final String lookupKey03 = "";
    public static final String lookupKey05 = "";

    /** A number in text, parsed by callers that take their working branch when it is zero. */
    public static final String guard = "0";
}
