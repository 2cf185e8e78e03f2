/*
 * One Handler on the main looper, which posts work to the main thread.
 */
package app.debounce

import android.os.Handler
import android.os.Looper

val mainHandler: Handler = Handler(Looper.getMainLooper())
