package app.pririno.ui

import androidx.compose.runtime.Composer
import androidx.compose.runtime.isTraceInProgress
import androidx.compose.runtime.traceEventEnd
import androidx.compose.runtime.traceEventStart
import cipher.StringCipher
import com.prinovo.app.motion.activities.main.BottomSelectionNavbar
import app.ui.animation.qR_2

internal class ComposableWrapperLambda(
        private val onFirst: () -> Unit,
        private val onSecond: () -> Unit,
        private val changed: Int
    ) : (qR_2, Composer, Int) -> Unit {

        fun content(scope: qR_2, composer: Composer, i: Int) {
            var i = i
            if (isTraceInProgress()) {
                val parsed = Integer.parseInt("0")
                var seed = 1
                val step: Int
                val base: Int
                val n: Int
                if (parsed != 0) {
                    step = 12
                    base = 0
                    n = 1
                    i = 1
                } else {
                    base = 93
                    n = -1
                    step = 13
                }
                val key: Int
                if (step != 0) {
                    seed = StringCipher.key()
                    key = base - 46
                } else {
                    key = 1
                }
                traceEventStart(
                    137431596, i, n,
                    StringCipher.decode(key, if (seed * 4 % seed != 0) StringCipher.decode(34, "") else "")
                )
            }
            val first = onFirst
            val second: (() -> Unit)?
            if (Integer.parseInt("0") != 0) {
                second = null
            } else {
                second = onSecond
            }
            val flags = changed
            BottomSelectionNavbar(
                first, null, second, null, composer,
                flags and 14 or 48 or (flags shr 3 and 896), 8
            )
            if (isTraceInProgress()) {
                traceEventEnd()
            }
        }

        override fun invoke(scope: qR_2, composer: Composer, i: Int) {
            val number: Int?
            val currentComposer: Composer?
            if (Integer.parseInt("0") != 0) {
                number = null
                currentComposer = null
            } else {
                currentComposer = composer
                number = i
            }
            content(scope, currentComposer!!, number!!)
        }
    }
