package app.export6

import androidx.fragment.app.FragmentActivity

/**
 * Runs the given activity's support fragment manager operation.
 */
internal object PopBackStackAction : (FragmentActivity) -> Unit {
    override fun invoke(activity: FragmentActivity) {
        activity.supportFragmentManager.popBackStack()
    }
}
