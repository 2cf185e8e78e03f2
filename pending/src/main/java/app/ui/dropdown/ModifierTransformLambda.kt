/*
 * Adapts withPadding into a function object that maps one Modifier to another.
 */
package app.ui.dropdown

import androidx.compose.ui.Modifier

internal object ModifierTransformLambda : Function1<Modifier, Modifier> {
    override fun invoke(modifier: Modifier): Modifier = withPadding(modifier)
}
