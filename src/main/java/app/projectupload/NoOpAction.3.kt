package app.projectupload

import com.prinovo.app.motion.activities.projectlist.DoUploadParseException

// Action that does nothing when invoked.
internal object NoOpAction :(() -> Unit) {

    override fun invoke() {
        try {
            Unit
        } catch(e: DoUploadParseException) {
        }
    }
}
