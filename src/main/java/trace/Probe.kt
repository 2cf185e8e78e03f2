package trace

import android.os.Trace

/**
 * Marks audio-thread steps in the platform trace: [mark] opens a section, [check] closes it, on the
 * same thread.
 */
object Probe {
    private const val SECTION = "audio"

    fun mark() = Trace.beginSection(SECTION)

    fun check() = Trace.endSection()
}
