/*
 * Writes selected ad events to Crashlytics as log lines. Each line is a decoded prefix followed by
 * a value taken from the event. A failure event also records its exception when there is one. All
 * other event kinds are ignored.
 */
package app.logging.backend

import com.google.firebase.crashlytics.FirebaseCrashlytics
import util.StringDecoder
import app.export2.AdEvent
import app.export2.EventListener

class CrashlyticsLogger : EventListener {
    override fun onEvent(
        event: AdEvent
    ) {
        when(event) {
            is AdEvent.HookSelected -> {
                FirebaseCrashlytics.getInstance().log("${StringDecoder.decode(4, "")}${event.hook.value}")
            }
            is AdEvent.ScriptLoaded -> {
                // Only the first 1000 characters of the script are logged, which bounds the size
                // of this log line.
                FirebaseCrashlytics.getInstance().log("${StringDecoder.decode(138, "")}${event.script.take(1000)}")
            }
            is AdEvent.AppInfo -> {
                FirebaseCrashlytics.getInstance().log("${StringDecoder.decode(1887, "")}${event.appInfo}")
            }
            is AdEvent.Failed -> {
                val error = event.error
                // Headers, response and request are logged before the exception is recorded, so
                // these lines come ahead of that report.
                FirebaseCrashlytics.getInstance().let { crashlytics ->
                    crashlytics.log("${StringDecoder.decode(91, "")}${error.headers().value}")
                    crashlytics.log("${StringDecoder.decode(6, "")}${error.response().value}")
                    crashlytics.log("${StringDecoder.decode(235, "")}${error.request().value}")
                    // When exception() is null, only the three log lines are written and no
                    // exception is recorded.
                    error.exception()?.let { e ->
                        crashlytics.recordException(e)
                    }
                }
            }
            else -> {}
        }
    }
}
