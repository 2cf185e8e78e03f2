/*
 * Callback for a chosen effect, with optional preset code and source.
 */
package com.prinovo.app.motion.activities.effectbrowser

interface EffectPresetListener {
    fun onPresetSelected(effectId: String, presetCode: String?, source: String?)
}
