package app.semantics

import compose.ui.Modifier

internal interface SemanticsModifier2 : Modifier.Element {
    fun configuration(): SemanticsConfiguration
}
