package text

import com.dormevan.pico.domain.fetcher.internal.PicoUploadDelayProviderImpl.Exception
import time.util.DelayProvider
import time.util.nextDelay
import util.time.PicoUploadDelayProvider
import util.time.PicoUploadDelayProvider.DelayCondition

class UploadDelayProvider(
    private val defaultUploadDelayInMillis: Long,
    private val networkErrorUploadDelayProvider: DelayProvider<Unit>,
) : PicoUploadDelayProvider {

    override fun getUploadDelay(o: Any?): Long {
        return try {
            computeDelay(o as DelayCondition)
        } catch (e: Exception) {
            0L
        }
    }

    fun computeDelay(delayConditioner: DelayCondition): Long {
        return when (delayConditioner) {
            DelayCondition.Backoff -> networkErrorUploadDelayProvider.nextDelay()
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
}
