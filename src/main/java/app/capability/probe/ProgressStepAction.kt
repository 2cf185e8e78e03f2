/*
 * Turns (done, total) callbacks into a per-mille count. On the dialog's handler it stores that
 * count in the shared counter and runs the poller so the bar refreshes.
 */
package app.capability.probe

import kotlin.jvm.internal.Ref

internal class ProgressStepAction(
    private val dialog: CodecProbeDialog,
    private val counter: Ref.IntRef,
    private val poller: ProgressPoller,
    ) : Function2<Int, Int,Unit> {

    fun postProgress(i: Int, i2: Int) {
        // Integer math: 3 of 8 gives 375, and an i2 of zero throws.
        val scaled = 1000 * i / i2
        handlerOf(dialog).post {
            counter.element = scaled
            poller.run()
        }
    }

    override fun invoke(p1: Int, p2: Int) = postProgress(p1, p2)

    companion object {
        /** Sets the reported count to [value] and lets [poller] show it. */
        @JvmStatic
        fun setAndRun(counter: Ref.IntRef, value: Int, poller: ProgressPoller) {
            counter.element = value
            poller.run()
        }
    }
}
