/*
 * Sets the shared boolean flag to true whenever it is invoked.
 */
package app.projectupload

import kotlin.jvm.internal.Ref

internal class CancelFlagSetter(private val flag: Ref.BooleanRef) : () -> Unit {
    override fun invoke() {
        flag.element = true
    }
}
