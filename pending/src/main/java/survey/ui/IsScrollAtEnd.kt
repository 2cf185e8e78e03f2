package survey.ui

import app.canvas.FailureListener

class IsScrollAtEnd(
    private val listener: FailureListener
) : () -> Boolean {
    override fun invoke(): Boolean {
        return listener.value() == listener.maxValue()
    }
}
