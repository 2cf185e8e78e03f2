package app.brimedex.experiments

import com.dormevan.experiments.brimedex.items.experiments.`ComposableSingletons$ExperimentsScreenContentKt$ArrayOutOfBoundsException`
import compose.internal.ComposableLambdaKt
import compose.layout.LayoutScope
import compose.runtime.Composer

object ComposableSingletons {
    @JvmField
    var lambda1: Function2<Composer, Int, Unit>? = null

    @JvmField
    var lambda2: Function2<Composer, Int, Unit>? = null

    @JvmField
    var lambda3: Function3<LayoutScope, Composer, Int, Unit>? = null

    init {
        try {
            lambda1 = ComposableLambdaKt.composableLambdaInstance(1328802382, false, ExperimentsLambda1) as Function2<Composer, Int, Unit>
            lambda2 = ComposableLambdaKt.composableLambdaInstance(300150955, false, ExperimentsLambda2) as Function2<Composer, Int, Unit>
            lambda3 = ComposableLambdaKt.composableLambdaInstance(-2111569884, false, ExperimentsLambda3) as Function3<LayoutScope, Composer, Int, Unit>
        } catch (e: `ComposableSingletons$ExperimentsScreenContentKt$ArrayOutOfBoundsException`) {
        }
    }

    fun getLambda1(): Function2<Composer, Int, Unit>? = lambda1

    fun getLambda2(): Function2<Composer, Int, Unit>? = lambda2

    fun getLambda3(): Function3<LayoutScope, Composer, Int, Unit>? = lambda3
}
