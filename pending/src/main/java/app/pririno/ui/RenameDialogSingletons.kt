package app.pririno.ui

import h.xy
import compose.runtime.Composer
import jz.co
import kotlin.Unit
import kotlin.jvm.functions.Function3

object RenameDialogSingletons {
    val lambda1: Function3<xy, Composer, Int, Unit> =
        co.r5(-1876082365, false, RenameDialogLambda1) as Function3<xy, Composer, Int, Unit>
    val lambda2: Function3<xy, Composer, Int, Unit> =
        co.r5(-1689870982, false, RenameDialogLambda2) as Function3<xy, Composer, Int, Unit>
}
