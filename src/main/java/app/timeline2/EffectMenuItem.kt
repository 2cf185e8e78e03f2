/*
 * Describes one effect menu entry: an id, title resource ids, and a predicate that checks an
 * effect, an optional clip and a selection flag to decide whether the entry applies.
 */
package app.timeline2

import com.prinovo.app.motion.scene.SceneElement
import com.prinovo.app.motion.scene.visualeffect.VisualEffect

data class EffectMenuItem(
    val id: Int,
    val predicate: (effect: VisualEffect, clip: SceneElement?, clipSelected: Boolean) -> Boolean,
    val titleRes: Int,
    val titleThumbRes: Int? = null
) {
    override fun equals(other: Any?): Boolean {
        if (this === other) return true
        if (other !is EffectMenuItem) return false

        if (id != other.id) return false
        // This uses the lambda's own equals, so two separately created lambdas with the same body
        // still make items unequal.
        if (predicate != other.predicate) return false
        if (titleRes != other.titleRes) return false
        if (titleThumbRes != other.titleThumbRes) return false

        return true
    }

    override fun hashCode(): Int {
        var result = id
        result = 31 * result + predicate.hashCode()
        result = 31 * result + titleRes.hashCode()
        result = 31 * result + (titleThumbRes?.hashCode() ?: 0)
        return result
    }
}
