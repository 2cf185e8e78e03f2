/*
 * Chooses the wait before the next upload from the last outcome. Success and retryable failure
 * reset the network-error provider and return the fixed default, while a permanent failure takes
 * that provider's next delay.
 */
package app.upload

import time.util.DelayProvider
import time.util.nextDelay

internal class UploadDelayProvider(
    private val defaultUploadDelayInMillis: Long,
    private val networkErrorUploadDelayProvider: DelayProvider<Unit>
) : DelayProvider<PeriodicEventUploader.UploadOutcome> {
    override fun delayFor(delayConditioner: PeriodicEventUploader.UploadOutcome): Long {
        return when (delayConditioner) {
            PeriodicEventUploader.UploadOutcome.Success -> {
                networkErrorUploadDelayProvider.reset()
                defaultUploadDelayInMillis
            }

            PeriodicEventUploader.UploadOutcome.Failure.RetryableFailure -> {
                networkErrorUploadDelayProvider.reset()
                defaultUploadDelayInMillis
            }

            PeriodicEventUploader.UploadOutcome.Failure.PermanentFailure -> {
                networkErrorUploadDelayProvider.nextDelay()
            }
        }
    }

    /**
     * Only forwards to the network-error provider, since this class keeps no state of its own.
     */
    override fun reset() {
        networkErrorUploadDelayProvider.reset()
    }
}
