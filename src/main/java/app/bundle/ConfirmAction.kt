package app.bundle

/** Where the user was asked to sign in, as reported with the sign-in prompt. */
enum class ConfirmAction {
    TEMPLATE_TOGGLE,
    EXPORT,
    MY_ACCOUNT,
    CONFIRMED,
    SIGN_IN_REQUIRED;

    /** The place as it is reported: its name in lower case. */
    fun serializedName(): String = name.lowercase()
}
