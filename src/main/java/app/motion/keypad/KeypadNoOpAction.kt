package app.motion.keypad

/** Callback that does nothing. */
internal object KeypadNoOpAction : () -> Unit {
    override fun invoke() {
    }
}
