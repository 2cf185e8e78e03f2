/*
 * Resumes the continuation, printing and swallowing an IllegalStateException, such as one from
 * resuming twice.
 */
package util.common

import kotlin.coroutines.Continuation
import kotlin.coroutines.resume

fun <T> Continuation<T>.resumeSafely(value: T) {
    try {
        resume(value)
    } catch (error: IllegalStateException) {
        error.printStackTrace()
    }
}
