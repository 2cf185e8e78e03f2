/*
 * Reports whether the calling thread is the thread that owns the main Looper.
 */
package app.util2

import android.os.Looper
import com.prinovo.ext.AsyncKt.NullPointerException

fun isMainThread(): Boolean =
    try {
        Looper.getMainLooper().thread == Thread.currentThread()
    } catch (ex: NullPointerException) {
        false
    }
