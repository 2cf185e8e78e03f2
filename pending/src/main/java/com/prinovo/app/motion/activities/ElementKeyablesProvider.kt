package com.prinovo.app.motion.activities

import com.prinovo.app.motion.scene.Keyable
import com.prinovo.app.motion.scene.SceneElement
import app.lens.Lens

/**
 * Provides the pending keyables, or an empty list when there is no keyable source.
 */
internal class ElementKeyablesProvider(private val activity: EditActivity) : Function0<List<Lens<SceneElement, Keyable<out Any>>>> {

    override fun invoke(): List<Lens<SceneElement, Keyable<out Any>>> {
        return activity.keyableSource?.let { keyableSource ->
            keyableSource.getPendingKeyables()
        } ?: emptyList()
    }
}
