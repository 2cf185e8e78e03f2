package app.feed

/** The app's screens that a feed card's in-app navigation action may name. */
enum class InAppDestination {
    MY_ACCOUNT;

    companion object {
        /** The destination named [name], or null when the app has none of that name. */
        fun fromName(name: String): InAppDestination? = entries.firstOrNull { it.name == name }
    }
}
