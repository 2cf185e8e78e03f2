package app.export4

import com.prinovo.app.motion.project.RemapNoOpException

/**
 * A no-op task.
 */
internal object NoOpTask : () -> Unit {

    override fun invoke() {
        try {
            perform()
        } catch (e: RemapNoOpException) {
            // skip
        }
    }

    /**
     * A no-op function.
     */
    private fun perform() {
    }
}
