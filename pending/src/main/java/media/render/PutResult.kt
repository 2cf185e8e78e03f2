/*
 * Final task that PutTask posts; it logs a message and returns true, unlike FrameTask.
 */
package media.render

import app.logging2.TaggedLog

class PutResult(private val crashReporter: CrashReporter) : () -> Boolean {
    override fun invoke(): Boolean {
        TaggedLog.logDebugObject(crashReporter, ErrorTextAlt)

        return true
    }
}
