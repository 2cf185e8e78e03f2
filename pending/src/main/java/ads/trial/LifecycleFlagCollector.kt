/*
 * A suspending function object that passes each Boolean it receives to AdController.updateFlag and
 * ignores BelbevexCollectException.
 */
package ads.trial

import com.prinovo.belbevex.BelbevexCollectException

/**
 * Hands each collected flag to [AdController].
 */
internal class LifecycleFlagCollector(
    private val controller: AdController,
) : suspend (Boolean) -> Unit {

    override suspend fun invoke(flag: Boolean) {
        try {
            // "0".toInt() is 0, so the condition is false and value is always flag itself.
            val value = if ("0".toInt() != 0) true else flag
            AdController.updateFlag(controller, value)
        } catch (e: BelbevexCollectException) {
        }
    }
}
