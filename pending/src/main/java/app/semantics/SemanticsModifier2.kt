package app.semantics

import androidx.compose.ui.Modifier

internal interface SemanticsModifier2 : Modifier.Element {
    fun configuration(): SemanticsConfiguration
}
