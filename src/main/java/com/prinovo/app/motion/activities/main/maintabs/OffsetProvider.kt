/*
 * Converts a Compose Dp state to pixels with the given density, reading the state's current value
 * on each call.
 */
package com.prinovo.app.motion.activities.main.maintabs

import androidx.compose.runtime.State
import androidx.compose.ui.unit.Density
import androidx.compose.ui.unit.Dp

class OffsetProvider(private val density: Density, private val dpValue: State<Dp>) : Function0<Any?> {
    fun computeOffset(): Float {
         return with(density) { dpValue.value.toPx() }
     }
    override fun invoke(): Any? {
         // The pixel result of computeOffset is wrapped back into a Dp.
         return Dp(computeOffset())
     }
}
