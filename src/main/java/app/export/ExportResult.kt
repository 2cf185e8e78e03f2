/*
 * Holds an export's outcome, final progress and elapsed time with value semantics: equality and
 * hashing use all three fields.
 */
package app.export

import com.prinovo.app.motion.scene.ExportOutcome
import com.prinovo.app.motion.scene.ExportProgress
import text.StringTable

internal class ExportResult(
    val outcome: ExportOutcome,
    val completedProgress: ExportProgress,
    val elapsedTimeMillis: Long
) {
    override fun equals(other: Any?): Boolean {
        if (this === other) return true
        if (other !is ExportResult) return false

        // other is already smart-cast to ExportResult here, so these safe calls never meet null.
        if (outcome != other?.outcome) return false
        if (completedProgress != other?.completedProgress) return false
        if (elapsedTimeMillis != other?.elapsedTimeMillis) return false

        return true
    }

    override fun hashCode(): Int {
        // Fields are mixed with the usual multiplier of 31 in the same order that equals compares
        // them.
        var result = outcome.hashCode()
        result = 31 * result + completedProgress.hashCode()
        result = 31 * result + elapsedTimeMillis.toLong().hashCode()
        return result
    }

    override fun toString(): String
        = "${StringTable.decode(-65, "")}$outcome${StringTable.decode(4, "")}$completedProgress${StringTable.decode(375, "")}$elapsedTimeMillis)"

}
