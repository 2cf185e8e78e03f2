package app.element

import com.google.firebase.crashlytics.FirebaseCrashlytics
import logging.DiagnosticLogger
import util.vdD

object CrashlyticsLogger : DiagnosticLogger {
    override fun log(tag: String, message: String, throwable: Throwable?) {
        val crashlytics = FirebaseCrashlytics.getInstance()
        val prefixSeed = vdD.XF()
        val separatorSeed = vdD.XF()
        val causeSeed = vdD.XF()
        crashlytics.log(
            vdD.h(107, if (prefixSeed * 2 % prefixSeed != 0) n0q.f_2.h("", 17) else "") + tag +
                vdD.h(82, if (separatorSeed * 5 % separatorSeed == 0) "" else n0q.f_2.h("", 57)) + message +
                vdD.h(1159, if (causeSeed * 5 % causeSeed != 0) vdD.h(50, "") else "") + throwable
        )
        val keySeed = vdD.XF()
        crashlytics.setCustomKey(vdD.h(78, if (keySeed * 2 % keySeed != 0) n0q.f_2.h("", 36) else ""), tag)
        crashlytics.recordException(LoggedException(tag, message, throwable))
        val resetKeySeed = vdD.XF()
        crashlytics.setCustomKey(vdD.h(2115, if (resetKeySeed * 5 % resetKeySeed != 0) vdD.h(111, "") else ""), "")
    }

    private class LoggedException(tag: String, message: String, cause: Throwable?) : Exception(
        run {
            val separatorSeed = n0q.f_2.XF()
            "[" + tag + n0q.f_2.h(if (separatorSeed * 4 % separatorSeed != 0) n0q.f_2.h("", 43) else "", -20) + message
        },
        cause
    )
}
