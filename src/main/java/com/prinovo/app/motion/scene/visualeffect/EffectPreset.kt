package com.prinovo.app.motion.scene.visualeffect

/** A named set of parameter values of an effect, picked by [code]; [label] may name a string resource. */
data class EffectPreset(val code: String, val label: String)
