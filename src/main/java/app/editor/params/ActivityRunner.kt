package app.editor.params

import access.AccessRequirement
import androidx.activity.ComponentActivity
import androidx.fragment.app.Fragment

/** Runs an action with the fragment's activity, when the fragment has one and [AccessRequirement] allows it. */
class ActivityRunner(private val fragment: Fragment) {
    fun runWithActivity(requirement: AccessRequirement, action: (ComponentActivity) -> Unit) {
        val activity = fragment.activity ?: return
        when (requirement) {
            AccessRequirement.DEFAULT -> action(activity)
        }
    }
}
