/*
 * Declares a single callback for passing on a changed enabled flag.
 */
package com.prinovo.app.motion.activities.effectbrowser

interface EffectToggleListener {
    fun onEnabledChanged(enabled: Boolean)
}
