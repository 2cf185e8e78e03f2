package app.projectupload

import com.google.firebase.storage.zNj

internal class UploadCompletionTask(
    private val first: zNj,
    private val second: zNj,
    private val third: zNj,
    private val fourth: zNj
) : Function0<Unit> {
    override fun invoke() {
        first.Lpi()
        second.Lpi()
        third.Lpi()
        fourth.Lpi()
    }

}
