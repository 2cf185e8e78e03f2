/*
 * Models a closed set of sample scopes: one placeholder object plus data classes that carry a
 * project id, and in one case effect details. Each data class overrides toString to assemble its
 * label in a StringBuilder, appending a decoded prefix, then its fields between decoded
 * separators, then a closing parenthesis.
 */
package app.export2

import app.bundle.LayerType
import text.StringTable
import util.StringDecoder

// The toString labels are kept encoded and decoded on each call.
sealed class EncodedSample {
    /**
     * A singleton with no fields; it overrides nothing, so it keeps the default object toString.
     */
    object Placeholder : EncodedSample()

    /**
     * Data-class equality covers all five fields and the concrete subclass, so two scopes with
     * equal fields but different classes are never equal.
     */
    data class EffectScope(
        val projectId: String,
        val effectName: String,
        val isPremiumEffect: Boolean,
        val layerType: LayerType,
        val isStandard: Boolean
    ) : EncodedSample() {
        override fun toString(): String = buildString {
            append(StringTable.decode("", 176))
            append(projectId)
            append(StringTable.decode("", 3))
            append(effectName)
            append(StringTable.decode("", 2451))
            // Booleans append as true or false; layerType goes through its own toString.
            append(isPremiumEffect)
            append(StringTable.decode("", 3))
            append(layerType)
            append(StringTable.decode("", -5))
            append(isStandard)
            append(')')
        }
    }

    /**
     * This is the only subclass that decodes through StringDecoder, and it passes the number
     * before the string.
     */
    data class ProjectTokenScope(val projectId: String) : EncodedSample() {
        override fun toString(): String = buildString {
            append(StringDecoder.decode(689, ""))
            append(projectId)
            append(')')
        }
    }

    /**
     * A null projectId is appended as the four characters null.
     */
    data class ProjectRefScope(val projectId: String?) : EncodedSample() {
        override fun toString(): String = buildString {
            append(StringTable.decode("", 4))
            append(projectId)
            append(')')
        }
    }

    data class ProjectKeyScope(val projectId: String?) : EncodedSample() {
        override fun toString(): String = buildString {
            append(StringTable.decode("", -94))
            append(projectId)
            append(')')
        }
    }

    data class ProjectSlugScope(val projectId: String?) : EncodedSample() {
        override fun toString(): String = buildString {
            append(StringTable.decode("", 3))
            append(projectId)
            append(')')
        }
    }

    data class ProjectIdScope(val projectId: String?) : EncodedSample() {
        override fun toString(): String = buildString {
            append(StringTable.decode("", 6))
            append(projectId)
            append(')')
        }
    }

    data class ProjectHandleScope(val projectId: String?) : EncodedSample() {
        override fun toString(): String = buildString {
            // The decode arguments here match those in ProjectSlugScope.
            append(StringTable.decode("", 3))
            append(projectId)
            append(')')
        }
    }
}
