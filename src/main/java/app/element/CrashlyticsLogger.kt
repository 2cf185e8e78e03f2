/*
 * Forwards diagnostic log calls to Firebase Crashlytics. Each call writes one breadcrumb line from
 * the tag, message and throwable. It then sets a custom key to the tag, records a non-fatal
 * LoggedException that wraps the throwable, and finally sets a custom key to an empty string.
 */
package app.element

import com.google.firebase.crashlytics.FirebaseCrashlytics
import logging.DiagnosticLogger

object CrashlyticsLogger : DiagnosticLogger {
    override fun log(tag: String, message: String, throwable: Throwable?) {
        val crashlytics = FirebaseCrashlytics.getInstance()
        val prefixSeed = util.StringDecoder.seed()
        val separatorSeed = util.StringDecoder.seed()
        val causeSeed = util.StringDecoder.seed()
        // Concatenating a null throwable appends the text "null", so the line is still written
        // when no throwable is given.
        crashlytics.log(
            util.StringDecoder.h(107, if (prefixSeed * 2 % prefixSeed != 0) util.StringDecoder.h("", 17) else "") + tag +
                util.StringDecoder.h(82, if (separatorSeed * 5 % separatorSeed == 0) "" else util.StringDecoder.h("", 57)) + message +
                util.StringDecoder.h(1159, if (causeSeed * 5 % causeSeed != 0) util.StringDecoder.h(50, "") else "") + throwable
        )
        val keySeed = util.StringDecoder.seed()
        crashlytics.setCustomKey(util.StringDecoder.h(78, if (keySeed * 2 % keySeed != 0) util.StringDecoder.h("", 36) else ""), tag)
        // The tag key set just above is in effect while this report is recorded, so the report
        // carries it.
        crashlytics.recordException(LoggedException(tag, message, throwable))
        val resetKeySeed = util.StringDecoder.seed()
        crashlytics.setCustomKey(util.StringDecoder.h(2115, if (resetKeySeed * 5 % resetKeySeed != 0) util.StringDecoder.h(111, "") else ""), "")
    }

    /**
     * The message starts with "[", then the tag, a separator and the message. The original
     * throwable becomes the cause, so its stack trace stays in the report.
     */
    private class LoggedException(tag: String, message: String, cause: Throwable?) : Exception(
        run {
            val separatorSeed = util.StringDecoder.seed()
            "[" + tag + util.StringDecoder.h(if (separatorSeed * 4 % separatorSeed != 0) util.StringDecoder.h("", 43) else "", -20) + message
        },
        cause
    )
}
