/*
 * Holds three composable lambdas in mutable static fields, each initially one of the Experiments
 * objects, with getters returning the field's current value.
 */
package app.brimedex.experiments

import androidx.compose.foundation.layout.RowScope
import androidx.compose.runtime.Composable

object ComposableSingletons {
    /**
     * Each field is a var, so reassigning it changes what its getter returns.
     */
    @JvmField
    var lambda1: @Composable () -> Unit = ExperimentsLambda1

    @JvmField
    var lambda2: @Composable () -> Unit = ExperimentsLambda2

    @JvmField
    var lambda3: @Composable RowScope.() -> Unit = ExperimentsLambda3

    fun getLambda1(): @Composable () -> Unit = lambda1

    fun getLambda2(): @Composable () -> Unit = lambda2

    fun getLambda3(): @Composable RowScope.() -> Unit = lambda3
}
