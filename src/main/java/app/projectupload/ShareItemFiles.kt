package app.projectupload

import android.app.Activity
import android.graphics.Bitmap
import androidx.appcompat.app.AlertDialog
import java.io.File

/** Writes [bitmap] as a PNG named after [filename] into the cache, for saving or sharing. */
internal fun saveBitmapToCache(filename: String, bitmap: Bitmap, activity: Activity): File {
    val file = activity.cacheDir.resolve("shared").resolve("$filename.png")
    file.parentFile?.mkdirs()
    file.outputStream().use { bitmap.compress(Bitmap.CompressFormat.PNG, 100, it) }
    return file
}

/** Tells that a share item's image could not be written: [title], and [message] with the cause. */
internal fun showErrorDialog(activity: Activity, error: Throwable, title: String, message: String) {
    AlertDialog.Builder(activity)
        .setTitle(title)
        .setMessage(message + error.message.orEmpty())
        .setPositiveButton(android.R.string.ok) { dialog, _ -> dialog.dismiss() }
        .create()
        .show()
}
