package app.bundle

/** Where the sign-in popup was shown or dismissed, as reported with the popup's events. */
enum class CancelAction {
    ACTIVE,
    INACTIVE,
    TEMPLATE_TOGGLE,
    EXPORT;

    /** The place as it is reported: its name in lower case. */
    fun label(): String = name.lowercase()
}
