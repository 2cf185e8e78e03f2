/*
 * Wraps a ProgressStepAction.setAndRun call with its counter, index and poller so it runs later.
 */
package app.capability.probe

import kotlin.jvm.internal.Ref

class DeferredStateUpdate(
    private val counter: Ref.IntRef,
    private val index: Int,
    private val callback: ProgressPoller,
) : Runnable {
    override fun run() {
        ProgressStepAction.setAndRun(counter, index, callback)
    }
}
