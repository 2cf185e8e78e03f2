package com.prinovo.app.motion.activities

import com.prinovo.app.motion.fonts.FontFace

public class FontBrowserRunnable(
    final val completedFlag: kotlin.jvm.internal.Ref.BooleanRef,
    final val `$it`: FontBrowserActivity,
    final val `$token`: Any,
    final val `$fontItem`: FontFace
) : Runnable {
    override fun run() {
        FontLoadResultHandler.handleFontResult(completedFlag, `$it`, `$token`, `$fontItem`)
    }
}
