/*
 * Turns the outcome of the last upload round into a wait in milliseconds, resetting the
 * network-error backoff whenever a round does not end in a retryable failure.
 */
package text

import com.dormevan.pico.domain.fetcher.internal.PollingPicoPeriodicEventUploader.Exception
import time.util.DelayProvider
import time.util.nextDelay

class UploadDelayProvider(
    private val defaultUploadDelayInMillis: Long,
    private val networkErrorUploadDelayProvider: DelayProvider<Unit>,
) : DelayProvider<UploadDelayProvider.DelayCondition> {

    override fun delayFor(delayConditioner: DelayCondition): Long {
        return try {
            computeDelay(delayConditioner)
        } catch (e: Exception) {
            // A caught failure returns zero instead of propagating to the daemon.
            0L
        }
    }

    fun computeDelay(delayConditioner: DelayCondition): Long {
        return when (delayConditioner) {
            // No reset here, so consecutive Backoff rounds continue the same provider's sequence
            // until another condition or reset() restarts it.
            DelayCondition.Backoff -> networkErrorUploadDelayProvider.nextDelay()
            // A failed retrieval is handled exactly like a completed send: backoff restarts and
            // the fixed default delay applies.
            DelayCondition.RetrieveFailed -> {
                networkErrorUploadDelayProvider.reset()
                defaultUploadDelayInMillis
            }
            DelayCondition.Sent -> {
                networkErrorUploadDelayProvider.reset()
                defaultUploadDelayInMillis
            }
        }
    }

    override fun reset() {
        try {
            networkErrorUploadDelayProvider.reset()
        } catch (e: Exception) {
            // no-op
        }
    }

    /** How the last upload round went, which decides the wait before the next. */
    enum class DelayCondition { Backoff, RetrieveFailed, Sent }
}
