/*
 * Declares the calls for describing a widget: group nests a builder block with layout flags,
 * addItem and content take ViewSink blocks, and the rest set listeners, width, and enabled or
 * checked state.
 */
package com.prinovo.widget

interface WidgetBuilder {
    fun group(inline: Boolean = false, centered: Boolean = false, separateBackground: Boolean = false, builder: WidgetBuilder.() -> Unit)

    fun setChangeListener(listener: (Int) -> Unit)

    fun setWidth(width: Int)

    fun addItem(label: Int, builder: ViewSink.() -> Unit)

    fun setEnabled(enabled: Boolean)

    fun reset()

    fun setChecked(enabled: Boolean)

    fun content(builder: ViewSink.() -> Unit)

    fun setClickListener(listener: (Int) -> Unit)
}
