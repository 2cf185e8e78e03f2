package app.projectupload

import com.google.android.gms.tasks.OnFailureListener
import kotlin.jvm.internal.Ref

/** Failure listener that forwards the error to ProjectUploader. */
class ShareLinkFailureListener(
        val flag: Ref.BooleanRef,
        val callback: (Exception) -> Unit
) : OnFailureListener {
    override fun onFailure(e: Exception) {
        ProjectUploader.reportFailure(flag, callback, e)
    }
}
