/*
 * Adapts a callback, shared counter and index into a Runnable that forwards them to
 * ProgressThrottle.reportIndex.
 */
package app.export4

import kotlin.jvm.internal.Ref

class FunctionRunnable(
    val action: (Int, String) -> Unit,
    val counter: Ref.IntRef,
    val index: Int
) : Runnable {
    override fun run() {
        ProgressThrottle.reportIndex(action, counter, index)
    }
}
