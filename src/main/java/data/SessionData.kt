package data

/** The session kept on the device: its id, how long it ran, and whether its end was reported. */
data class SessionData(
    val id: String,
    val durationInSeconds: Double,
    val isLogged: Boolean,
) {
    /** A stored session whose end was already reported is not reported again. */
    fun isExpired(): Boolean = isLogged
}
