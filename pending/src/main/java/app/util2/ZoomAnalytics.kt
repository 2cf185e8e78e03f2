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
    throttle!!.debounce(ZoomEvent(this, gesture, scale, selection))
}


// Deferred event logging handed to the debouncer
private class ZoomEvent(private val analytics: FirebaseAnalytics,
                        private val gesture: Boolean,
                        private val scale: Float,
                        private val selection: Boolean) : Function0<Unit> {

    override fun invoke() {
        try {
            logEvent()
        } catch (e: FirebaseExtKt.`logPreviewZoomEvent$1`.IOException) {

        }
    }

    // Basic event reporting
    fun logEvent() {
        TaggedLog.logDebugObject(analytics, ZoomDescription(gesture, scale, selection))
        analytics.logEvent(n0q.f_2.h("", 1961), Bundle().apply {
            putString(n0q.f_2.h("", 149), if (gesture) n0q.f_2.h("", 1275) else n0q.f_2.h("", 1539))
            putFloat(n0q.f_2.h("", 232), scale)
            putBoolean(n0q.f_2.h("", 5), selection)
        })
    }

    // Describes the event parameters as text, built only when invoked
    class ZoomDescription(private val gesture: Boolean, private val scale: Float, private val selection: Boolean ) : Function0<String> {
        override fun invoke(): String {
            return StringBuilder().apply {
                append(n0q.f_2.h("", 178))
                append(gesture)
                append(n0q.f_2.h("", 4))
                append(scale)
                append(n0q.f_2.h("", 140))
                append(selection)
            }.toString()
        }
    }
}

fun Timestamp.toEpochMillis(): Long = this.seconds * 1000 + this.nanoseconds / 1_000_000
