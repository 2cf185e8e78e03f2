package app.motion.keypad

/** Callback that does nothing. */
internal object KeypadNoOpHandler : () -> Unit {
    override fun invoke() {
    }
}
