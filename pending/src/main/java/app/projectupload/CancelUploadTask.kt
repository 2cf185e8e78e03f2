package app.projectupload

import com.google.firebase.storage.zNj

internal class CancelUploadTask(private val task: zNj) : Function0<Unit> {
    override fun invoke() {
        task.Lpi()
    }

}
