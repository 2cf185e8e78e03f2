/*
 * Drives a progress dialog from counters shared by reference. Each run notes when the reported
 * count last changed and moves a synthetic step forward while the count stalls. It then writes max
 * and progress to the dialog's bar and reposts itself every 15 ms while running stays true.
 */
package app.capability.probe

import kotlin.jvm.internal.Ref
import kotlin.math.max
import kotlin.math.min

class ProgressPoller internal constructor(
    private val lastCount: Ref.IntRef,
    private val currentCount: Ref.IntRef,
    private val lastChangeNanos: Ref.LongRef,
    private val total: Int,
    private val step: Ref.IntRef,
    private val dialog: CodecProbeDialog,
    private val maxProgress: Ref.IntRef,
    private val offset: Int,
    private val progress: Ref.IntRef,
    private val scale: Int,
    private val running: Ref.BooleanRef,
) : Runnable {
    override fun run() {
        val now = System.nanoTime()
        if (lastCount.element != currentCount.element) {
            lastCount.element = currentCount.element
            lastChangeNanos.element = now
        }

        // While the reported count stays unchanged for more than 15 ms, advance the step towards the total.
        if ((now - lastChangeNanos.element) / 1_000_000 > 15) {
            // The step rises faster far from total: with total 12000 and step 0 the increment is
            // 12. Near total it falls to 2, and min caps step at total.
            val inc = max(1, (total - step.element) / 1200 + 2)
            step.element = min(step.element + inc, total)
            lastChangeNanos.element = now
        }

        // Clearing pending callbacks first leaves at most one queued repost, even when run is also
        // called directly.
        handlerOf(dialog).removeCallbacks(this)
        val max = offset + total
        maxProgress.element = max
        val scaledTotal = scale * 1000
        progress.element = scaledTotal + currentCount.element + step.element
        dialog.progressDialog.setMax(maxProgress.element)
        dialog.progressDialog.setProgress(progress.element)
        if (running.element) {
            handlerOf(dialog).postDelayed(this, 15L)
        }
    }
}
