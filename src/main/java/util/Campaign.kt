package util

/**
 * The creators' campaign that the server's creator functions (opt-in, ranking, reward prices,
 * redemption) are called for, by its id.
 */
enum class Campaign(val id: String) {
    CREATOR_PROGRAM("creator_program");

    companion object {
        /** The campaign that runs now. */
        val CURRENT: Campaign = CREATOR_PROGRAM
    }
}
