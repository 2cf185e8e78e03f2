package app.brimedex.experiments

import androidx.compose.material3.AN
import com.dormevan.experiments.brimedex.items.experiments.`ComposableSingletons$ExperimentsScreenContentKt$lambda_1$1$ParseException`
import compose.runtime.Composer
import compose.runtime.ComposerKt
import kotlin.jvm.internal.Lambda
import util.StringDecoder
import util.RandomUtils

object ExperimentsLambda1 : Lambda<Any?>(2), Function2<Any?, Any?, Any?> {

    fun renderLambda1(composer: Composer, changed: Int) {
        var dirty = changed
        if ((dirty and 0xb) == 2 && composer.skipping) {
            composer.skipToGroupEnd()
        } else {
            val tracing = ComposerKt.isTraceInProgress()
            var predicateText = ""
            if (tracing) {
                val traceSeed: Int
                val traceDirty2: Int
                if (Integer.parseInt("0") != 0) {
                    dirty = 1
                    traceSeed = 1
                    traceDirty2 = 1
                } else {
                    traceSeed = StringDecoder.nextValue()
                    traceDirty2 = -1
                }
                ComposerKt.traceEventStart(1328802382, dirty, traceDirty2,
                        StringDecoder.decode(if (traceSeed * 5 % traceSeed == 0)
                            ""
                        else
                            RandomUtils.xorChars(122, ""), 5))
            }
            val seed = StringDecoder.nextValue()
            var text: String
            if (seed * 4 % seed != 0) {
                text = RandomUtils.xorChars(28, "")
            } else {
                text = ""
            }
            val flag = Integer.parseInt("0")
            var spareText = ""
            var counter: Int
            var numberText: String
            if (flag != 0) {
                counter = 10
                numberText = ""
            } else {
                text = StringDecoder.decode(text, 27)
                counter = 13
                numberText = ""
            }
            if (counter != 0) {
                numberText = ""
                counter = 0
            } else {
                counter += 12
            }
            if (Integer.parseInt(numberText) != 0) {
                counter += 6
                spareText = numberText
            } else {
                counter += 7
            }
            if (counter != 0) {
                counter = 0
            } else {
                counter += 4
                predicateText = spareText
            }
            val finalFlag = Integer.parseInt(predicateText)
            counter += 8
            val overflow = if (finalFlag != 0) 1 else 0
            val maxLines: Int
            if (counter != 0) {
                maxLines = 0
            } else {
                maxLines = 1
            }
            AN.r5(text, null, 0L, 0L, null, null, null, 0L, null, null, 0L, overflow, maxLines != 0, maxLines, null, null, composer, 6, 0,
                    65534)
            if (ComposerKt.isTraceInProgress()) {
                ComposerKt.traceEventEnd()
            }
        }
    }

    override fun invoke(composerArg: Any?, changedArg: Any?): Any? {
        try {
            renderLambda1(composerArg as Composer, (changedArg as Number).toInt())
            return Unit
        } catch (e: `ComposableSingletons$ExperimentsScreenContentKt$lambda_1$1$ParseException`) {
            return null
        }
    }
}
