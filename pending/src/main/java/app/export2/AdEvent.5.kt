package app.export2

import app.rewards.AdFormat

/**
 * Sealed, so every `when` over events must handle Idle, Requested and Loaded.
 */
sealed class AdEvent {

    object Idle : AdEvent()

    object Requested : AdEvent()

    data class Loaded(
        val type: AdFormat,
        val location: String,
        val responseId: String,
        val unitId: String,
        val mediator: String,
        val network: String,
        val rewardContent: String
    ) : AdEvent()

}
