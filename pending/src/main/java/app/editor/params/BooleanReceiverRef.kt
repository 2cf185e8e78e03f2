/*
 * Wraps a bound receiver as a zero-argument Boolean function that returns
 * BorderAndShadowFragment.isOptionEnabled for that receiver.
 */
package app.editor.params

import kotlin.jvm.internal.FunctionReferenceImpl
import text.StringTable

    internal class BooleanReceiverRef(receiver: Any?) : FunctionReferenceImpl(0, receiver, BorderAndShadowFragment::class.java, StringTable.decode("", 63), StringTable.decode("", 703), 0 ), Function0<Boolean> {
        /**
         * Fails with a cast error unless the receiver is a BorderAndShadowFragment.
         */
        override fun invoke() : Boolean = BorderAndShadowFragment.isOptionEnabled(receiver as BorderAndShadowFragment)
    }
