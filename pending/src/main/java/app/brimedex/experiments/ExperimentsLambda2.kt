package app.brimedex.experiments

import androidx.compose.material3.vME
import com.dormevan.experiments.brimedex.items.experiments.`ComposableSingletons$ExperimentsScreenContentKt$lambda_2$1$ParseException`
import compose.runtime.Composer
import compose.runtime.ComposerKt
import graphics.VectorIcon
import icons.styles.IconStyle
import icons.styles.IconStyles
import kotlin.jvm.internal.Lambda
import util.StringDecoder
import util.RandomUtils
import vectors.StyledIcons

object ExperimentsLambda2 : Lambda<Any?>(2), Function2<Any?, Any?, Any?> {

    fun renderLambda2(composer: Composer, changed: Int) {
        var dirty = changed
        if ((dirty and 0xb) == 2 && composer.skipping) {
            composer.skipToGroupEnd()
        } else {
            val tracing = ComposerKt.isTraceInProgress()
            var seed = 1
            if (tracing) {
                val traceStep: Int
                val traceBase: Int
                val traceDirty2: Int
                if (Integer.parseInt("0") != 0) {
                    traceStep = 13
                    dirty = 1
                    traceBase = 256
                    traceDirty2 = 1
                } else {
                    traceStep = 10
                    traceBase = 1306
                    traceDirty2 = -1
                }
                val traceKey: Int
                val traceSeed: Int
                if (traceStep != 0) {
                    traceKey = traceBase / 200
                    traceSeed = RandomUtils.randomInt()
                } else {
                    traceSeed = 1
                    traceKey = 1
                }
                ComposerKt.traceEventStart(300150955, dirty, traceDirty2,
                        RandomUtils.xorChars(traceKey,
                        if (traceSeed * 2 % traceSeed == 0)
                            ""
                        else
                            RandomUtils.xorChars(28, "")))
            }
            val iconStyle: IconStyle = IconStyles.getDefault()
            val factorA: Int
            val step: Int
            val icon: VectorIcon?
            val factorB: Int
            if (Integer.parseInt("0") != 0) {
                factorA = 0
                step = 7
                icon = null
                factorB = 0
            } else {
                icon = StyledIcons.forStyle(iconStyle)
                factorA = 31
                factorB = 45
                step = 6
            }
            val keyValue: Int
            val descriptionKey: Int
            if (step != 0) {
                keyValue = RandomUtils.randomInt()
                descriptionKey = factorA * factorB
                seed = keyValue
            } else {
                keyValue = 1
                descriptionKey = 1
            }
            vME.h(icon, RandomUtils.xorChars(descriptionKey, if (seed * 2 % keyValue != 0) StringDecoder.decode("", 36) else ""), null, 0L, composer,
                    48, 12)
            if (ComposerKt.isTraceInProgress()) {
                ComposerKt.traceEventEnd()
            }
        }
    }

    override fun invoke(composerArg: Any?, changedArg: Any?): Any? {
        try {
            renderLambda2(composerArg as Composer, (changedArg as Number).toInt())
            return Unit
        } catch (e: `ComposableSingletons$ExperimentsScreenContentKt$lambda_2$1$ParseException`) {
            return null
        }
    }
}
