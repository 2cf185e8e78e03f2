/*
 * Hands each finished task, whether it succeeded or failed, to ProjectUploader.onCompleteCounter
 * together with a shared counter and completion flag.
 */
package app.projectupload

import com.google.android.gms.tasks.OnCompleteListener
import com.google.android.gms.tasks.Task
import kotlin.jvm.internal.Ref

class RefreshCompleteListener(
    val counter: Ref.IntRef,
    val completed: Ref.BooleanRef,
    val onComplete: () -> Unit
) : OnCompleteListener<Any?> {
    override fun onComplete(task: Task<Any?>) {
        ProjectUploader.onCompleteCounter(counter, completed, onComplete, task)
    }
}
