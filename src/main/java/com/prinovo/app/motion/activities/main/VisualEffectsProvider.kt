/*
 * Singleton function object; each call returns the list from getVisualEffects, which it does not
 * cache.
 */
package com.prinovo.app.motion.activities.main

import com.prinovo.app.motion.scene.visualeffect.VisualEffect
import com.prinovo.app.motion.scene.visualeffect.getVisualEffects

internal object VisualEffectsProvider : Function0<List<VisualEffect>> {
    override fun invoke(): List<VisualEffect> {
        return getVisualEffects()
    }
}
