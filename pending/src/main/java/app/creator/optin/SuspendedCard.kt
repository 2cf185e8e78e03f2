package app.creator.optin

import app.ui.button.CardContainer
import com.prinovo.app.motion.activities.creatorprogram.optin.`CreatorSuspendedCardKt$CreatorSuspendedCard$1$ParseException`
import compose.runtime.Composer
import compose.runtime.F0
import compose.runtime.peO
import util.StringDecoder
import kotlin.jvm.internal.Lambda

object SuspendedCard {
    @JvmStatic
    fun show(composer: Composer, changed: Int) {
        val restartComposer = composer.b(511766207)
        if (changed == 0 && restartComposer.J()) {
            restartComposer.qr()
        } else {
            if (peO.BB()) {
                peO.I9A(511766207, changed, -1, StringDecoder.decode("", 57))
            }
            CardContainer(CreatorOptInSingletons.instance.lambda, restartComposer, 6)
            if (peO.BB()) {
                peO.kf()
            }
        }
        val scope = restartComposer.q()
        if (scope != null) {
            // Runs the card again with the same flags when the scope restarts.
            scope.XF(object : Lambda<Unit>(2), Function2<Composer, Int, Unit> {
                override fun invoke(restarted: Composer, ignored: Int) {
                    try {
                        show(restarted, F0.XF(changed or 1))
                    } catch (e: `CreatorSuspendedCardKt$CreatorSuspendedCard$1$ParseException`) {
                    }
                }
            })
        }
    }
}
