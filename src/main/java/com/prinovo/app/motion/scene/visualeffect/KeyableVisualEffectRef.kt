package com.prinovo.app.motion.scene.visualeffect

import com.prinovo.app.motion.scene.userparam.KeyableUserParameterValue
import com.prinovo.app.motion.scene.userparam.UserParameterValue

/**
 * An effect applied to one element: which effect ([id]), this application's key in the element
 * ([instanceId]) and the element's values for the effect's parameters, by parameter name.
 */
data class KeyableVisualEffectRef(
    val id: String,
    val instanceId: Long,
    val parameters: Map<String, KeyableUserParameterValue> = emptyMap(),
    val locallyApplied: Boolean = false,
    val expanded: Boolean = false,
    val hidden: Boolean = false,
) {
    /** The parameter values at [time]. */
    fun valueAtTime(time: Float): VisualEffectRef =
        VisualEffectRef(id, parameters.mapValues { it.value.valueAtTime(time) }, instanceId, emptySet())
}

/** An applied effect with its parameter values at one time; [flags] are render hints. */
data class VisualEffectRef(
    val id: String,
    val parameters: Map<String, UserParameterValue>,
    val instanceId: Long,
    val flags: Set<String>,
)
