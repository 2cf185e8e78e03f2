/*
 * Reports preview zoom events to Firebase Analytics through one Debouncer created when the file
 * loads, and converts a Firebase Timestamp to epoch milliseconds. logPreviewZoom wraps its
 * arguments in a ZoomEvent and passes it to that debouncer. Nothing is logged until the
 * ZoomEvent's invoke runs; it first writes a debug description and then sends one analytics event
 * carrying the gesture, scale and selection values.
 */
package app.util2

import android.os.Bundle
import app.debounce.Debouncer
import app.logging2.TaggedLog
import com.prinovo.ext.FirebaseExtKt
import com.google.firebase.Timestamp
import com.google.firebase.analytics.FirebaseAnalytics

private val throttle: Debouncer? = try {
    Debouncer(1500L) // debounces zoom events over 1500 ms
} catch (ignored: FirebaseExtKt.ArrayOutOfBoundsException) {
    null
}


fun FirebaseAnalytics.logPreviewZoom(gesture: Boolean, scale: Float, selection: Boolean) {
    // Each call builds a new ZoomEvent bound to this analytics instance, so every event keeps its
    // own arguments.
    throttle!!.debounce(ZoomEvent(this, gesture, scale, selection))
}


// Deferred event logging handed to the debouncer
private class ZoomEvent(private val analytics: FirebaseAnalytics,
                        private val gesture: Boolean,
                        private val scale: Float,
                        private val selection: Boolean) : Function0<Unit> {

    /**
     * Failures of the caught type from logEvent are swallowed, so they do not reach the debouncer.
     */
    override fun invoke() {
        try {
            logEvent()
        } catch (e: FirebaseExtKt.`logPreviewZoomEvent$1`.IOException) {

        }
    }

    // Basic event reporting
    fun logEvent() {
        TaggedLog.logDebugObject(analytics, ZoomDescription(gesture, scale, selection))
        analytics.logEvent(util.StringDecoder.h("", 1961), Bundle().apply {
            putString(util.StringDecoder.h("", 149), if (gesture) util.StringDecoder.h("", 1275) else util.StringDecoder.h("", 1539))
            putFloat(util.StringDecoder.h("", 232), scale)
            putBoolean(util.StringDecoder.h("", 5), selection)
        })
    }

    // Describes the event parameters as text, built only when invoked
    class ZoomDescription(private val gesture: Boolean, private val scale: Float, private val selection: Boolean ) : Function0<String> {
        override fun invoke(): String {
            return StringBuilder().apply {
                append(util.StringDecoder.h("", 178))
                append(gesture)
                append(util.StringDecoder.h("", 4))
                append(scale)
                append(util.StringDecoder.h("", 140))
                append(selection)
            }.toString()
        }
    }
}

/**
 * Integer division truncates the sub-millisecond part; for example, seconds 2 and nanoseconds
 * 500_999_999 give 2000 + 500 = 2500.
 */
fun Timestamp.toEpochMillis(): Long = this.seconds * 1000 + this.nanoseconds / 1_000_000
