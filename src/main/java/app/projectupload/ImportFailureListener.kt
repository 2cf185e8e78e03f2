/*
 * Routes a Play services task failure to ProjectUploader.reportFailure, along with the shared flag
 * and the error callback.
 */
package app.projectupload

import kotlin.jvm.internal.Ref

class ImportFailureListener(
    val flag: Ref.BooleanRef,
    val onError: (Exception) -> Unit
) : com.google.android.gms.tasks.OnFailureListener {
    override fun onFailure(e: Exception) {
        ProjectUploader.reportFailure(flag, onError, e)
    }
}
