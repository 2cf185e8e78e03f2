package app.motion.keypad

import R.DdJ
import R.JDF
import R.JNU
import R.S_2
import R.auH
import R.f_2
import R.l_2
import R.lf
import R.vrp
import u.D_2

// Platform input service that ignores every request; text arrives through the keypad
class KeypadTextInput : l_2 (
    object : JNU {
        override fun D3D(
            value: DdJ,
            imeOptions: JDF,
            onEditCommand: (List<S_2>) -> Unit,
            onImeActionPerformed: (vrp) -> Unit
        ) {
        }

        override fun Z() {
        }

        override fun h() {
        }

        override fun qu() {
        }

        override fun r5(rect: D_2) {
        }

        override fun XF(
            oldValue: DdJ?,
            newValue: DdJ
        ) {
        }
    }
) {
    private var value = DdJ()
    private var onEditCommand: (List<S_2>) -> Unit = NoOpEditCommandListHandler
    private var onImeActionPerformed: (vrp) -> Unit = NoOpImeActionHandler

    private object NoOpEditCommandHandler : (List<S_2>) -> Unit {
        override fun invoke(commands: List<S_2>) {
        }
    }
    private object NoOpEditCommandListHandler : (List<S_2>) -> Unit {
        override fun invoke(commands: List<S_2>) {
        }
    }
    private object NoOpImeActionHandler : (vrp) -> Unit {
        override fun invoke(action: vrp) {
        }
    }

    private object ImeActionCodeHandler : (vrp) -> Unit {
        override fun invoke(action: vrp) {
        }
    }

    fun commitText (string: String) {
        onEditCommand.invoke(listOf(f_2 (
            string,
            string.length
        )))
    }

    fun sendEmptyEditCommand() {
        onEditCommand.invoke(listOf(
            lf()
        ))
    }

    override fun qu(session: auH) {
        value = DdJ()
        onEditCommand = NoOpEditCommandHandler
        onImeActionPerformed = ImeActionCodeHandler

        super.qu(session)
    }

    override fun r5 (
        value: DdJ,
        imeOptions: JDF,
        onEditCommand: (List<S_2>) -> Unit,
        onImeActionPerformed: (vrp) -> Unit
    ): auH {
        this.value = value
        this.onEditCommand = onEditCommand
        this.onImeActionPerformed = onImeActionPerformed

        return super.r5 (
            value,
            imeOptions,
            onEditCommand,
            onImeActionPerformed
        )
    }

}
