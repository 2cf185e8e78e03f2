package app.button

/**
 * Calls [onTrue] when [flag] is set, otherwise [onFalse].
 */
class ToggleClickAction(
    private val flag: Boolean,
    private val onTrue: () -> Unit,
    private val onFalse: () -> Unit
) : () -> Unit {

    override fun invoke() {
        if (flag) {
            onTrue()
        } else {
            onFalse()
        }
    }
}
