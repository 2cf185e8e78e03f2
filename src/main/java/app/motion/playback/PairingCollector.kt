package app.motion.playback

import kotlin.jvm.internal.Ref
import kotlinx.coroutines.flow.FlowCollector

/**
 * [FlowCollector] adapter that emits `Pair(previous, value)` downstream for
 * every upstream value except the first, then remembers the value.
 */
internal class PairingCollector<T>(
    private val previous: Ref.ObjectRef<Any?>,
    private val sentinel: SentinelHolder,
    private val downstream: FlowCollector<Pair<T, T>>,
) : FlowCollector<T> {
    override suspend fun emit(value: T) {
        if (previous.element !== sentinel) {
            @Suppress("UNCHECKED_CAST")
            downstream.emit((previous.element as T) to value)
        }
        previous.element = value
    }
}
