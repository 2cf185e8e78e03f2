package app.timeline2

import kotlin.jvm.functions.Function1

internal object SelectionChangeListener : Function1<Set<Long>, Unit> {
    override fun invoke(selection: Set<Long>) = onSelectionChanged(selection)
    
    // Selection changes need no handling here.
    private fun onSelectionChanged(selection: Set<Long>) {
    }
}
