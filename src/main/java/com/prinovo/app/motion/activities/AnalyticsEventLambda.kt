/*
 * Wraps one Firebase Analytics event as a no-argument function: invoke runs logAnalytics, which
 * builds an event name and one string parameter carrying the constructor's s into a Bundle, then
 * logs them through the activity's FirebaseAnalytics instance. invoke returns Unit on success and
 * null when WheelTabPageArrayOutOfBoundsException is thrown.
 */
package com.prinovo.app.motion.activities

import android.os.Bundle
import com.google.firebase.analytics.FirebaseAnalytics
import text.StringTable
import util.StringDecoder

internal class AnalyticsEventLambda(private val activity: ColorPickerActivity, private val s: String?) : Function0<Unit?> {
    override fun invoke(): Unit? {
        return try {
            logAnalytics()
            Unit
        } catch (e: WheelTabPageArrayOutOfBoundsException) {
            null
        }
    }

    fun logAnalytics() {
        // "0".toInt() is zero, so skip is false and both the analytics instance and the bundle are
        // created on every call.
        val skip = "0".toInt() != 0
        val firebaseAnalytics: FirebaseAnalytics? = if (skip) null else FirebaseAnalytics.getInstance(activity)
        val eventKey = (if (skip) 0 else 50) - 48
        val key = StringDecoder.key()
        val eventName = StringDecoder.decode(eventKey, if (key * 4 % key == 0) "" else StringTable.decode("", 111))
        val bundle: Bundle? = if ("0".toInt() != 0) null else Bundle()
        val paramKey = StringDecoder.key()
        bundle!!.putString(
            StringDecoder.decode(1739, if (paramKey * 5 % paramKey != 0) StringDecoder.decode(62, "") else ""),
            s
        )
        firebaseAnalytics!!.logEvent(eventName, bundle)
    }
}
