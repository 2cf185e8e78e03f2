package app.brimedex.experiments

import androidx.compose.material3.AN
import compose.layout.LayoutScope
import compose.runtime.Composer
import compose.runtime.ComposerKt
import kotlin.jvm.internal.Lambda
import util.RandomUtils

object ExperimentsLambda3 : Lambda<Any?>(3), Function3<Any?, Any?, Any?, Any?> {

    fun renderLambda3(scope: LayoutScope, composer: Composer, changed: Int) {
        var dirty = changed
        if ((dirty and 0x51) == 16 && composer.skipping) {
            composer.skipToGroupEnd()
        } else {
            val tracing = ComposerKt.isTraceInProgress()
            var counter = 15
            var predicateText = ""
            if (tracing) {
                val traceStep: Int
                var traceKey: Int
                val traceDirty2: Int
                if (Integer.parseInt("0") != 0) {
                    traceStep = 8
                    traceKey = 0
                    dirty = 1
                    traceDirty2 = 1
                } else {
                    traceStep = 15
                    traceKey = 54
                    traceDirty2 = -1
                }
                val traceSeed: Int
                if (traceStep != 0) {
                    traceKey -= 10
                    traceSeed = RandomUtils.randomInt()
                } else {
                    traceKey = 1
                    traceSeed = 1
                }
                ComposerKt.traceEventStart(-2111569884, dirty, traceDirty2,
                        RandomUtils.xorChars(traceKey,
                        if (traceSeed * 3 % traceSeed == 0)
                            ""
                        else
                            RandomUtils.xorChars(48, "")))
            }
            val seed: Int
            val textKey: Int
            if (Integer.parseInt("0") != 0) {
                seed = 1
                textKey = 1
            } else {
                seed = RandomUtils.randomInt()
                textKey = 345
            }
            val text = RandomUtils.xorChars(textKey,
                    if (seed * 2 % seed == 0) "" else RandomUtils.xorChars(6, ""))
            val flag = Integer.parseInt("0")
            var spareText = ""
            var numberText: String
            if (flag != 0) {
                numberText = ""
            } else {
                counter = 4
                numberText = ""
            }
            var step: Int
            if (counter != 0) {
                step = 0
                numberText = ""
            } else {
                step = counter + 8
            }
            if (Integer.parseInt(numberText) != 0) {
                step += 5
                spareText = numberText
            } else {
                step += 12
            }
            val overflow: Int
            if (step != 0) {
                overflow = 0
            } else {
                predicateText = spareText
                overflow = 1
            }
            val maxLines: Int
            if (Integer.parseInt(predicateText) != 0) {
                maxLines = 1
            } else {
                maxLines = 0
            }
            AN.r5(text, null, 0L, 0L, null, null, null, 0L, null, null, 0L, overflow, maxLines != 0, maxLines, null, null, composer, 6, 0,
                    65534)
            if (ComposerKt.isTraceInProgress()) {
                ComposerKt.traceEventEnd()
            }
        }
    }

    override fun invoke(scopeArg: Any?, composerArg: Any?, changedArg: Any?): Any? {
        val scope = scopeArg as LayoutScope
        val number: Number?
        val composer: Composer?
        if (Integer.parseInt("0") != 0) {
            number = null
            composer = null
        } else {
            composer = composerArg as Composer
            number = changedArg as Number
        }
        renderLambda3(scope, composer!!, number!!.toInt())
        return Unit
    }
}
