/*
 * Runnable that, when run on a thread or executor, passes its URL, result holder, key, lock and
 * condition to SignatureFetcher.fetch.
 */
package app.signing

import java.net.URL
import java.util.concurrent.locks.Condition
import java.util.concurrent.locks.ReentrantLock
import kotlin.jvm.internal.Ref

class SignatureFetchTask(
        val url: URL,
        val result: Ref.ObjectRef<*>,
        val key: String,
        val lock: ReentrantLock,
        val condition: Condition
) : Runnable {
    override fun run() {
        SignatureFetcher.fetch(url, result, key, lock, condition)
    }
}
