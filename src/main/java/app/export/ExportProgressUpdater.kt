/*
 * Passes every progress report to the dialog and, when more than five seconds have passed and
 * progress has advanced, turns the rate since the last estimate into a remaining-time message. All
 * state lives in Ref holders supplied by the caller, so the last progress, timestamp, counter and
 * estimate persist across calls.
 */
package app.export

import android.content.Context
import app.logging2.TaggedLog
import com.prinovo.app.motion.scene.ExportProgress
import com.prinovo.app.motion.scene.getRemaining
import kotlin.jvm.internal.Ref
import kotlin.math.abs
import text.StringTable

internal class ExportProgressUpdater(
    private val lastProgress: Ref.ObjectRef<ExportProgress?>,
    private val dialog: ExportDialog,
    private val lastUpdateNanos: Ref.LongRef,
    private val lastCurrent: Ref.IntRef,
    private val context: Context,
    private val lastEstimateMillis: Ref.LongRef,
    private val tag: String
) {
    suspend fun runForProgress(progress: ExportProgress) {
        lastProgress.element = progress
        dialog.updateProgress(progress)

        val now = System.nanoTime()
        val timeDiffMillis = (now - lastUpdateNanos.element) / 1_000_000L

        // lastUpdateNanos is reset only when progress advances, so a stalled export keeps widening
        // this window.
        if (timeDiffMillis > 5000L) {
            if (progress.current < progress.max) {
                // A strict increase keeps the divisor positive. Example: 30 units in 6000 ms with
                // 60 remaining gives 60 * 6000 / 30 = 12000 ms.
                if (lastCurrent.element < progress.current) {
                    // Extrapolate the remaining time from the rate since the last update
                    val estimateMillis = getRemaining(progress) * timeDiffMillis / (progress.current - lastCurrent.element)

                    TaggedLog.logDebugObject(context) { "${StringTable.decode(205, "")}$progress${StringTable.decode(6, "")}${lastCurrent.element}${StringTable.decode(3, "")}$timeDiffMillis${StringTable.decode(-102, "")}$estimateMillis${StringTable.decode(83, "")}${lastEstimateMillis.element}" }
                    // An estimate more than 40 s from the previous one is stored but not shown, so
                    // a jump appears once the next estimate agrees.
                    if (abs(estimateMillis - lastEstimateMillis.element) < 40000L) {
                        val min = estimateMillis / 60000
                        val estimate = when {
                            min < 1 -> StringTable.decode(-44, "")
                            min == 1L -> "$min${StringTable.decode(-26, "")}"
                            else -> "$min${StringTable.decode(203, "")}"
                        }
                        dialog.showMessages(tag, estimate)
                    }
                    lastEstimateMillis.element = estimateMillis
                    lastCurrent.element = progress.current
                    lastUpdateNanos.element = now
                }
            }
        }
    }
}
