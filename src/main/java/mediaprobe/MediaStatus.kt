package mediaprobe

import android.net.Uri
import app.util2.UriStreamOpener
import com.prinovo.app.motion.activities.MissingNotSupportedState

/** Notes in [result] why [uri] can't be opened, if it can't. */
fun syncFailedStatus(opener: UriStreamOpener, uri: Uri, result: MutableMap<Uri, MissingNotSupportedState>) {
    try {
        if (!opener.canOpen(uri)) result[uri] = MissingNotSupportedState.MISSING
    } catch (e: SecurityException) {
        result[uri] = MissingNotSupportedState.NOT_SUPPORTED
    }
}
