/*
 * Logs a debug message under a fixed prefix plus a tag, which defaults to the receiver's simple
 * class name.
 */
package app.imaging

import android.util.Log

fun Any.logDebug(
    msg: String,
    tag: String = this::class.java.simpleName
) {
    Log.d("Fellini:$tag", msg)
}
