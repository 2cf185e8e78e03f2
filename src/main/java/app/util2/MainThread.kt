package app.util2

import android.os.Looper

object MainThread {
    /** True on the application's main (UI) thread. */
    fun isMainThread(): Boolean = Looper.myLooper() == Looper.getMainLooper()
}
