/*
 * Wraps a bound receiver as a zero-argument Unit function. invoke calls invokeReceiverAction,
 * which passes the receiver to BorderAndShadowFragment.handleViewAction.
 */
package app.editor.params

import kotlin.jvm.internal.FunctionReferenceImpl
import util.StringDecoder

    internal class ViewActionRef(receiver: Any?) : FunctionReferenceImpl(0, receiver, BorderAndShadowFragment::class.java, StringDecoder.decode(-5, ""), StringDecoder.decode(140, ""), 0 ), Function0<Unit> {
        fun invokeReceiverAction() {
            // The receiver must be a BorderAndShadowFragment, or the cast fails.
            BorderAndShadowFragment.handleViewAction(receiver as BorderAndShadowFragment)
        }

        override fun invoke() {
            invokeReceiverAction()
        }
    }
