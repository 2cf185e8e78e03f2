package app.creator.optin

import app.callbacks.Sm
import app.callbacks.h6W

/**
 * Constraint block that links one vertical and one horizontal anchor of the element
 * to the parent.
 */
internal object OptInCardInitializer : (h6W) -> Unit {
    override fun invoke(w: h6W) {
        applyStyle(w)
    }

    fun applyStyle(w: h6W) {
        val neutralBrush = w.g()
        val continueLayer = audio2.Z()
        // Mask 6: both margins keep their defaults.
        swO.vdD.NS.XF(neutralBrush, continueLayer.Z(), 0.0f, 0.0f, 6, null)
        val leftCanvas = w.r5()
        val outline = audio2.Z()
        Sm.NS.XF(leftCanvas, outline.h(), 0.0f, 0.0f, 6, null)
    }
}
