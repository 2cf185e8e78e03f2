/*
 * Returns the lenses from the activity's current keyableSource on each call, or an empty list when
 * that source is null, so callers never receive null.
 */
package com.prinovo.app.motion.activities

import com.prinovo.app.motion.scene.Keyable
import com.prinovo.app.motion.scene.SceneElement
import kotlin.jvm.functions.Function0
import app.lens.Lens

internal class KeyablesProvider(private val activity: EditActivity) : Function0<List<Lens<SceneElement, Keyable<*>>>> {
    override fun invoke(): List<Lens<SceneElement, Keyable<*>>> {
        return activity.keyableSource?.getKeyables() ?: emptyList()
    }
}
