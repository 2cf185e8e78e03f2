/*
 * Clears the fragment's visibility animator and turns on suppressUpdates, which stays on until
 * PanelCloseAction resets it.
 */
package app.editor.params

import common.strings.ConstantHolder


class VisibilityToggle(private val owner: BorderAndShadowFragment) : (Boolean) -> Unit {
    override fun invoke(checked: Boolean) {
        var target: VisibilityToggle? = null
        if (Integer.parseInt(ConstantHolder.NUMBER_TEXT) == 0) {
            owner.visibilityAnimator = null
            target = this
        }
        target!!.owner.suppressUpdates = true
    }
}
