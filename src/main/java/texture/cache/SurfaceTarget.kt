/*
 * Wraps an Android Surface as a SealedBase value whose identity is the wrapped surface.
 */
package texture.cache

import android.view.Surface
import text.StringTable
import util.StringDecoder

class SurfaceTarget(val surface: Surface) : SealedBase() {
    /**
     * Two targets are equal exactly when their surfaces are equal, so separate wrappers around one
     * Surface compare equal.
     */
    override operator fun equals(other: Any?): Boolean {
        if (this === other) return true
        if (other !is SurfaceTarget) return false
        if (surface != other.surface) return false
        return true
    }

    /**
     * Hashes only the surface, which matches equals, so targets behave consistently as map or set
     * keys.
     */
    override fun hashCode(): Int {
        return surface.hashCode()
    }

    override fun toString(): String {
        // Joins a decoded prefix, the surface's own string form and a closing parenthesis.
        return StringBuilder().apply {
            // The prefix is stored encoded and decoded at runtime.
            append(StringDecoder.seed().let { seed -> StringDecoder.decode(155, if (seed * 4 % seed != 0) StringTable.decode("", 100) else "") })
            append(surface)
            append(')')
        }.toString()
    }

}
