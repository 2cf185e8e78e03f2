package app.export2

/**
 * An ad event: either one of the plain marker events or an event with ad details.
 */
sealed class AdEvent {
    /**
     * An ad event with the identifiers and results reported for it.
     */
    data class AdEventData(
        val type: AdFormat,
        val location: String,
        val responseId: String,
        val unitId: String,
        val mediator: String,
        val network: String,
        val rewardContent: String,
        val error: String
    ) : AdEvent()
    object Empty : AdEvent()
    object Idle : AdEvent()
}
