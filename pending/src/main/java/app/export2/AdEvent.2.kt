package app.export2

import app.rewards.AdFormat

sealed class AdEvent {
    data class Rewarded(
        val type: AdFormat,
        val location: String,
        val responseId: String,
        val unitId: String,
        val mediator: String,
        val network: String,
        val rewardContent: String
    ) : AdEvent()
    
    object Fallback : AdEvent()

    object StringDecoder2 : AdEvent()
}
