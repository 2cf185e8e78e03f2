package app.ui2

import androidx.compose.ui.Modifier

/** This modifier, changed by [block] when [condition] holds; the block gets the modifier as receiver and argument. */
fun Modifier.thenIf(condition: Boolean, block: Modifier.(Modifier) -> Modifier): Modifier =
    if (condition) block(this) else this
