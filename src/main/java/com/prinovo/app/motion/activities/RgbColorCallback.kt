/*
 * A zero-argument callback that logs one Firebase Analytics event through invoke2. The event
 * carries the given value string in its parameter bundle under a decoded key.
 */
package com.prinovo.app.motion.activities

import android.os.Bundle
import com.google.firebase.analytics.FirebaseAnalytics
import util.StringDecoder
import kotlin.jvm.internal.Lambda

internal class RgbColorCallback(private val activity: ColorPickerActivity, private val value: String) : Lambda<Unit>(0), Function0<Unit> {
    override fun invoke(): Unit {
        invoke2()
    }

    fun invoke2(): Unit {
        val analytics: FirebaseAnalytics = FirebaseAnalytics.getInstance(activity)
        val eventName: String = StringDecoder.decode("", 5)
        var bundle: Bundle = Bundle();
        bundle.putString(StringDecoder.decode("", 629), value);
        analytics.logEvent(eventName, bundle);
    }
}
