package app.export4

import com.prinovo.app.motion.project.RemapActionException

/**
 * A no-op action.
 */
object NoOpAction : () -> Unit {

    override fun invoke() {
        try {
            perform()
        } catch (e: RemapActionException) {
            // skip
        }
    }

    /**
     * Performs the no-op.
     */
    private fun perform() {
    }
}
