/*
 * Wraps a menu anchor's callback as a no-argument function: invoking it fetches the anchor's
 * action and runs it, swallowing the named exception type.
 */
package com.prinovo.widget

internal class RunCallbackAction(private val menuAnchor: CancelClickListener2.MenuAnchorListener) : Function0<Unit> {
    override fun invoke() {
        try { runCallback()
        } catch (e: `LayerCopyPasteMenuPopup$LayerCopyPasteRecyclerAdapter$onBindViewHolder$6$1$NullPointerException`) {
        }
    }

    fun runCallback() {
        try { menuAnchor.action().invoke() } catch (e: `LayerCopyPasteMenuPopup$LayerCopyPasteRecyclerAdapter$onBindViewHolder$6$1$NullPointerException`) {
        }
    }
}
