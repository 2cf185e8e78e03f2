package monitor

import android.util.Log
import java.util.concurrent.atomic.AtomicLong

/**
 * Counts the buffers that the audio outputs render: [update] counts one, [publish] logs the count
 * once a second of wall time has passed since the last report.
 */
object OutputMonitor {
    private const val TAG = "OutputMonitor"
    private const val REPORT_INTERVAL_NANOS = 1_000_000_000L

    private val buffers = AtomicLong()
    private val lastReportNanos = AtomicLong(System.nanoTime())

    fun update() {
        buffers.incrementAndGet()
    }

    fun publish() {
        val now = System.nanoTime()
        val last = lastReportNanos.get()
        if (now - last >= REPORT_INTERVAL_NANOS && lastReportNanos.compareAndSet(last, now)) {
            Log.d(TAG, "buffers rendered: ${buffers.get()}")
        }
    }
}
