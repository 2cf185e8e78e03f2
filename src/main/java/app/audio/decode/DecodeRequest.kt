/*
 * Tracks one decode job for a time range together with its result. The request stays active until
 * the job stops or a result is stored, and the result can only be read after that.
 */
package app.audio.decode

import app.audio.AudioFragment
import app.error.DecodeError
import state.LoadState
import app.time.TimeRange
import kotlinx.coroutines.Job

internal class DecodeRequest(
    val range: TimeRange<Any>,
    private val job: Job
) {
    private var storedResult: LoadState<out DecodeError, AudioFragment>? = null

    fun setResult(result: LoadState<out DecodeError, AudioFragment>) {
        storedResult = result
    }

    /**
     * Becomes false as soon as a result is set, even while the job is still running.
     */
    val isActive: Boolean
        get() = this.job.isActive && this.storedResult == null

    val result: LoadState<DecodeError, AudioFragment>
        get() {
            // Reading the result while the request is active throws IllegalStateException.
            check(!this.isActive) {
                "Attempt to read result of decoding request while request is active."
            }
            val result = (this.storedResult
                ?: throw IllegalStateException("Unexpected null result."))
            return result as LoadState<DecodeError, AudioFragment>
        }
}
