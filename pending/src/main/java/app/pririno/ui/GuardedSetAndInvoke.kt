package app.pririno.ui

import compose.runtime.Dy_2
import kotlin.Unit
import kotlin.jvm.functions.Function0
import kotlin.jvm.internal.Lambda
import u.Q8S

internal class GuardedSetAndInvoke(
    private val target: Dy_2<Q8S>?,
    private val action: () -> Unit,
    private val millis: Dy_2<Q8S>,
    ) : Lambda<Unit>(0), Function0<Unit> {

        override fun invoke() {
            target?.setValue(Q8S.qu(currentValue(millis)))
            action()
        }
    }
