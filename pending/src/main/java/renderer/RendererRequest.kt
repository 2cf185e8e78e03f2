/*
 * Tracks one request, which counts as active until a failure is set, its job stops, or its channel
 * closes; toResult then reports that failure, or success otherwise.
 */
package renderer

import pipeline.StateChannel
import kotlinx.coroutines.Job
import codec.EncodedSample
import state.LoadState
import category.CategoryClickListener

internal class RendererRequest(
    private val job: Job,
    channel: StateChannel<in EncodedSample>
) {
    /**
     * Casting away the in-projection lets getChannel expose the channel typed plainly as
     * EncodedSample.
     */
    @Suppress("UNCHECKED_CAST")
    private val channel = channel as StateChannel<EncodedSample>
    private var failure: CategoryClickListener? = null

    fun setFailure(failure: CategoryClickListener) {
        this.failure = failure
    }

    fun getChannel(): StateChannel<EncodedSample> = channel

    fun isActive(): Boolean =
        failure == null && job.isActive && !channel.isClosed()

    fun toResult(): LoadState<CategoryClickListener, Unit> {
        // Copied to a local so the null check smart-casts despite the mutable field.
        val failure = failure
        return if (failure != null) LoadState.Failure(failure)
        else LoadState.LoadSuccess(Unit)
    }

    override fun toString(): String {
        return "RendererRequest[isActive=${isActive()};channel=$channel]"
    }
}
