/*
 * Gives each outcome a fixed number and two fixed English texts. The list holds store answers and
 * also playback, audio, download and import failures, so it is not limited to purchases.
 */
package toast

/** The app's error codes: a number shown to the user, a short label and a detail text. */
enum class BillingErrorCode(val code: Int, private val label: String, private val detail: String) {
    /**
     * The codes run from 0 to 20 with no gaps and match each constant's position. They are written
     * out by hand, so reordering the constants keeps the shown numbers but breaks that match.
     */
    NO_ERROR(0, "No error", "Nothing went wrong"),
    OK(1, "OK", "The store answered"),
    OFFLINE(2, "Offline", "No network connection"),
    EXCEPTION(3, "Exception", "An unexpected error occurred"),
    UNKNOWN(4, "Unknown", "The store gave an unknown answer"),
    DISCONNECTED(5, "Disconnected", "The connection to the store was closed"),
    DEVELOPER_ERROR(6, "Developer error", "The store rejected the request"),
    ERROR(7, "Store error", "The store reported an error"),
    USER_CANCELED(8, "Canceled", "The purchase was canceled"),
    BILLING_UNAVAILABLE(9, "Billing unavailable", "Purchases are not available on this device"),
    ITEM_ALREADY_OWNED(10, "Already owned", "This item is already owned"),
    ITEM_NOT_OWNED(11, "Not owned", "This item is not owned"),
    ITEM_UNAVAILABLE(12, "Unavailable", "This item is not available"),
    SERVICE_DISCONNECTED(13, "Service disconnected", "The store service disconnected"),
    SERVICE_TIMEOUT(14, "Timeout", "The store did not answer in time"),
    SERVICE_UNAVAILABLE(15, "Service unavailable", "The store service is not available"),
    FEATURE_NOT_SUPPORTED(16, "Not supported", "The store does not support this feature"),
    CODEC_ERROR(17, "Playback error", "A video could not be decoded"),
    AUDIO(18, "Audio error", "An audio track could not be decoded"),
    SAMPLE_DOWNLOAD(19, "Download error", "The sample could not be downloaded"),
    SCENE_IMPORT(20, "Import error", "The project could not be imported");

    /**
     * The short text: for example, OFFLINE gives "Offline" with code 2.
     */
    fun label(): String = label

    fun detail(): String = detail

    /**
     * A property form of detail(): both return the same text, so callers may use either.
     */
    val message: String get() = detail
}
