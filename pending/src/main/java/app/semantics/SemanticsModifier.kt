/*
 * Builds one semantics configuration per modifier when it is constructed, setting the merge and
 * clear-and-set flags first and then running the caller's property writer on the same object. The
 * result is exposed as the modifier's config. Equality and hashing look only at that
 * configuration, so two modifiers with equal configurations compare equal even if their inspector
 * info differs. A shared counter in the companion hands out ids.
 */
package app.semantics

import androidx.compose.ui.platform.InspectorInfo
import androidx.compose.ui.platform.InspectorValueInfo
import androidx.compose.ui.platform.NoInspectorInfo
import java.util.concurrent.atomic.AtomicInteger

/** A semantics modifier holding the [SemanticsConfiguration] built from the given properties. */
internal class SemanticsModifier(
        mergeDescendants: Boolean,
        clearAndSetSemantics: Boolean,
        properties: SemanticsWriter.() -> Unit,
        inspectorInfo: InspectorInfo.() -> Unit = NoInspectorInfo
) : InspectorValueInfo(inspectorInfo), SemanticsModifier2 {

    companion object {

        private var idCounter = AtomicInteger(0)

        fun nextId(): Int {
            // This is an atomic increment, so the first call returns 1, the next returns 2, and
            // concurrent callers never receive the same value.
            return idCounter.addAndGet(1)
        }
    }

    override val config: SemanticsConfiguration =
            SemanticsConfiguration()
                    .also { _config ->
                        _config.setMergeDescendants(mergeDescendants)
                        _config.setClearAndSetSemantics(clearAndSetSemantics)
                        properties(_config)
                    }

    override fun equals(other: Any?): Boolean {
        if (this === other) return true

        if (other !is SemanticsModifier) return false

        if (config != other.config) return false

        return true
    }

    override fun hashCode(): Int {
        return config.hashCode()
    }
}
