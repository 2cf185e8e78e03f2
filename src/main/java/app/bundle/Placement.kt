package app.bundle

/** The position picked for a reward, as reported when it is placed. No caller names a position yet. */
enum class Placement {
    ;

    /** The position as it is reported: its name in lower case. */
    val key: String get() = name.lowercase()
}
