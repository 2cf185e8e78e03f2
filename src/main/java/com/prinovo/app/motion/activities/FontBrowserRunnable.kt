/*
 * Carries a font load result so it can be posted as a Runnable. run passes the completion flag,
 * the activity, the Typeface result and the font face unchanged to
 * FontLoadResultHandler.handleFontResult.
 */
package com.prinovo.app.motion.activities

import android.graphics.Typeface
import com.prinovo.app.motion.activities.FontBrowserActivity.FontLoadResultHandler
import com.prinovo.app.motion.fonts.FontFace

public class FontBrowserRunnable(
    final val completedFlag: kotlin.jvm.internal.Ref.BooleanRef,
    final val `$it`: FontBrowserActivity,
    final val `$token`: Result<Typeface?>,
    final val `$fontItem`: FontFace
) : Runnable {
    override fun run() {
        FontLoadResultHandler.handleFontResult(completedFlag, `$it`, `$token`, `$fontItem`)
    }
}
