/*
 * Calls whatever function the shared reference holds at the moment of invocation, so the target
 * can be replaced after this object is created.
 */
package app.projectupload

import kotlin.jvm.internal.Ref

internal class StoredCallbackInvoker(private val callback: Ref.ObjectRef<() -> Unit>) : () -> Unit {
    override fun invoke() {
        callback.element()
    }
}
