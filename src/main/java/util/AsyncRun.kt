package util

import app.util2.BackgroundTask
import app.util2.async

/** Runs [block] on the app's background task ([async]); [then] hands its result to the main thread. */
fun <T> runAsync(block: () -> T): BackgroundTask<T> = async(action = block)

/** [callback] runs on the main thread with the block's result once it is done. */
@Suppress("UNCHECKED_CAST")
fun <T> BackgroundTask<T>.then(callback: (T) -> Unit): BackgroundTask<T> = setResultHandler { callback(it as T) }
