/*
 * Looks through the activity's fragment references for the first live fragment that is attached,
 * not being removed and a KeyableSource, and returns its keyable lenses, or an empty list.
 */
package com.prinovo.app.motion.activities

import app.lens.Lens
import app.timeline2.KeyableSource
import com.prinovo.app.motion.scene.Keyable
import com.prinovo.app.motion.scene.SceneElement

internal class KeyableLensesProvider(private val activity: EditActivity) : () -> List<Lens<SceneElement, Keyable<*>>> {
    override fun invoke(): List<Lens<SceneElement, Keyable<*>>> {
        // References are dropped once they no longer resolve to a fragment, and fragments that are
        // leaving are skipped.
        val src = EditActivity.getFragmentReferences(activity).asSequence()
            .mapNotNull { it.get() }
            .filter { it.isAdded && !it.isRemoving }
            .filterIsInstance<KeyableSource>()
            .firstOrNull()
        return src?.getKeyables() ?: emptyList()
    }
}
