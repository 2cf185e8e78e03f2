/*
 * Logs a fixed Firebase Analytics event from the color picker: invoke calls logAnalytics, which
 * builds an event name and one string parameter from StringDecoder into a Bundle and passes them
 * to logEvent. Unlike AnalyticsEventLambda it carries no caller payload; it returns Unit on
 * success and null when WheelTabPageException is thrown.
 */
package com.prinovo.app.motion.activities

import android.os.Bundle
import com.google.firebase.analytics.FirebaseAnalytics
import text.StringTable
import util.StringDecoder

internal class ColorPickerLogLambda(private val activity: ColorPickerActivity) : Function0<Unit?> {
    override fun invoke(): Unit? {
        return try {
            logAnalytics()
            Unit
        } catch (e: WheelTabPageException) {
            null
        }
    }

    fun logAnalytics() {
        val skip = "0".toInt() != 0
        val firebaseAnalytics: FirebaseAnalytics? = if (skip) null else FirebaseAnalytics.getInstance(activity)
        // With skip false, seed is 19, so the id passed to decode for the event name is 19 × 19 =
        // 361.
        val seed = if (skip) 0 else 19
        val key = StringDecoder.key()
        val eventName = StringDecoder.decode(seed * seed, if (key * 4 % key != 0) StringTable.decode("", 14) else "")
        val bundle: Bundle? = if ("0".toInt() == 0) Bundle() else null
        val nameKey = StringDecoder.key()
        val paramName = StringDecoder.decode(-21, if (nameKey * 3 % nameKey != 0) StringTable.decode("", 121) else "")
        val valueKey = StringDecoder.key()
        bundle!!.putString(
            paramName,
            StringDecoder.decode(7, if (valueKey * 4 % valueKey != 0) StringDecoder.decode(124, "") else "")
        )
        firebaseAnalytics!!.logEvent(eventName, bundle)
    }
}
