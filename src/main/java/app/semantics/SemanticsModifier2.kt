/*
 * A modifier element that hands out its semantics configuration on request.
 */
package app.semantics

import androidx.compose.ui.Modifier
import androidx.compose.ui.semantics.SemanticsConfiguration

internal interface SemanticsModifier2 : Modifier.Element {
    fun configuration(): SemanticsConfiguration
}
