/*
 * Creates a WidgetData by running a ViewSink block over a builder bound to a fresh ObjectRef, then
 * returns the ref's final value; a MenuIOException from the block yields null instead.
 */
package com.prinovo.widget

import android.content.Context
import kotlin.jvm.internal.Ref

private fun buildWidget(context: Context, builder: ViewSink.() -> Unit): WidgetData? {
    try {
        val item = Ref.ObjectRef<WidgetData>()
        item.element = WidgetData()
        builder.invoke(WidgetBuilderImpl(item, context))
        // This is read after the block returns, so it includes the replacement made by every
        // builder call.
        return item.element
    } catch (e: MenuIOException) {
        return null
    }
}

fun create(context: Context, builder: ViewSink.() -> Unit): WidgetData? {
    try {
        return buildWidget(context, builder)
    } catch (e: MenuIOException) {
        return null
    }
}
