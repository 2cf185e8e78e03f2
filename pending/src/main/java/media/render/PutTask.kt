/*
 * Shuts the frame path down: it logs, clears the reporter's frame callback and task queue, then
 * posts a PutResult.
 */
package media.render

import app.logging2.TaggedLog
import java.util.concurrent.SynchronousQueue

class PutTask(
    private val crashReporter: CrashReporter,
    private val queue: SynchronousQueue<() -> Boolean>
) : () -> Unit {

    override fun invoke() {
        TaggedLog.logDebugObject(crashReporter, ErrorText)
        // Drop the reporter's references before posting the final task
        CrashReporter.setFrameCallback(crashReporter, null)
        CrashReporter.setTaskQueue(crashReporter, null)
        // Blocks until a consumer takes the PutResult.
        queue.put(PutResult(crashReporter))
    }
}
