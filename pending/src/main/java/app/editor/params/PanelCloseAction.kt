/*
 * Resets the expand and collapse controls after the panel animator ends or is cancelled, and
 * clears the fragment's animator, callback and update suppression.
 */
package app.editor.params

import android.view.View
import com.prinovo.app.motion.R

class PanelCloseAction(private val owner: BorderAndShadowFragment) : (Boolean) -> Unit {
    override fun invoke(shouldClose: Boolean) {
        if (owner.currentPanelId() == R.id.container_front) {
            owner.binding.expandBtn.visibility = View.VISIBLE
            owner.binding.collapseBtn.visibility = View.VISIBLE
        }
        owner.binding.expandBtn.isActivated = false
        owner.binding.collapseBtn.isActivated = false
        owner.binding.expandArrow.rotation = -90f
        owner.binding.collapseArrow.rotation = 180f
        owner.visibilityAnimator = null
        owner.callback = null
        // Undoes the suppressUpdates = true that VisibilityToggle sets.
        owner.suppressUpdates = false
    }
}
