/*
 * Adapts a CancelClickListener2 receiver into a four-argument function that forwards a view, an
 * anchor view, a menu item and a completion callback to the receiver's handleItemClick. The
 * superclass gets arity 4, the bound receiver, the owner class, and a name and signature decoded
 * at runtime. invoke copies its parameters into locals and hands them to invokeReference, which
 * casts the receiver and calls through.
 */
package com.prinovo.widget

import android.view.View
import kotlin.jvm.internal.FunctionReferenceImpl
import util.StringDecoder
import text.TextDecoder

@Suppress("LocalVariableName")
internal class ShowFromReference(receiver: Any?) : FunctionReferenceImpl(
    4,
    receiver,
    CancelClickListener2::class.java,
    run {
        val constant = TextDecoder.seed()
        TextDecoder.decode(129, if (constant * 5 % constant == 0) "" else StringDecoder.decode("", 69))
    },
    run {
        val constant2 = TextDecoder.seed()
        TextDecoder.decode(-118, if (constant2 * 2 % constant2 == 0) "" else StringDecoder.decode("", 94))
    },
    0
), kotlin.jvm.functions.Function4<android.view.View, android.view.View, CancelClickListener2.MenuItemHolder, () -> Unit, kotlin.Unit> {

    fun invokeReference(
        view: android.view.View,
        anchor: android.view.View,
        item: CancelClickListener2.MenuItemHolder,
        onDone: () -> Unit
    ) {
        // Parsing "0" yields 0, so target is the receiver cast to CancelClickListener2; a receiver
        // of another type fails the cast.
        val target = if (Integer.parseInt("0") != 0) null else receiver as CancelClickListener2
        target!!.handleItemClick(view, anchor, item, onDone)
    }

    override fun invoke(
        p1: android.view.View,
        p2: android.view.View,
        p3: CancelClickListener2.MenuItemHolder,
        p4: () -> Unit
    ) {
        @Suppress("NAME_SHADOWING", "LocalVariableName")
        val v: android.view.View = p1
        var l: android.view.View? = null
        var m: CancelClickListener2.MenuItemHolder? = null
        if (Integer.parseInt("0") == 0) {
            l = p2
            m = p3
        }
        @Suppress("NAME_SHADOWING", "LocalVariableName")
        val n: () -> Unit = p4
        invokeReference(v, l!!, m!!, n)
    }
}
