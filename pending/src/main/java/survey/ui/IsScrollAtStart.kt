package survey.ui

import app.canvas.FailureListener

class IsScrollAtStart(
    private val listener: FailureListener
) : () -> Boolean {

    override fun invoke(): Boolean {
        return listener.value() == 0
    }
}
