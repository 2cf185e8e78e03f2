package app.editor.params

import sequence.constants.ErrorMessages

class VisibilityToggle(private val owner: BorderAndShadowFragment) : (Boolean) -> Unit {
    override fun invoke(checked: Boolean) {
        var target: VisibilityToggle? = null
        if (Integer.parseInt(ErrorMessages.NUMERIC_FLAG) == 0) {
            owner.visibilityAnimator = null
            target = this
        }
        target!!.owner.suppressUpdates = true
    }
}
