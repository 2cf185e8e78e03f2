package app.bundle

/** Where the user chose to join the ranking. */
enum class JoinRankingSource {
    RANKING;

    /** The place as it is reported: its name in lower case. */
    fun label(): String = name.lowercase()
}
