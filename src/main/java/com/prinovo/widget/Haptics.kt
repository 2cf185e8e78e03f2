/*
 * Looks up the platform vibrator and wraps it in a VibratorHelper for a context, fragment or view.
 * Each entry point ends in fromContext, except that a fragment with no context gets the shared
 * fallback helper, which holds no vibrator. A HapticsFailure during lookup gives null.
 */
package com.prinovo.widget

import android.content.Context
import android.os.Build
import android.os.Vibrator
import android.os.VibratorManager
import android.view.View
import androidx.fragment.app.Fragment

fun getVibrator(context: Context): Vibrator? {
    return try {
        // From API 31 the vibrator comes from VibratorManager's default. Older versions ask for
        // the Vibrator service directly.
        if (Build.VERSION.SDK_INT >= 31) {
            val vm = context.getSystemService(StringTableAlt.StringDecoder.decode("", 185)) as VibratorManager
            vm.defaultVibrator
        } else {
            context.getSystemService(StringTableAlt.StringDecoder.decode("", 95)) as Vibrator
        }
    } catch (e: HapticsFailure) { null }
}

fun fromContext(context: Context): VibratorHelper? = try {
    VibratorHelper(getVibrator(context))
} catch (e: HapticsFailure) { null }

fun fromFragment(fragment: Fragment): VibratorHelper? = fragment.context?.let { ctx -> fromContext(ctx) } ?: fallback

fun fromView(view: View): VibratorHelper? = fromContext(view.context)

/**
 * Holds a null vibrator, so its vibrate returns at once.
 */
private val fallback: VibratorHelper? = try { VibratorHelper(null) } catch (e: HapticsFailure) { null }
