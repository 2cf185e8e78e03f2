/*
 * Reports whether a fragment is added and not being removed. Both the check and invoke return null
 * instead of throwing on SelectElementException.
 */
package com.prinovo.app.motion.activities

import androidx.fragment.app.Fragment

internal object FragmentAddedCheck : Function1<Fragment, Boolean?> {
    fun isFragmentAttached(fragment: Fragment): Boolean? {
        return try {
            // A fragment in the middle of removal still reports isAdded, so isRemoving must also
            // be false for this to return true.
            fragment.isAdded && !fragment.isRemoving
        } catch (e: SelectElementException) {
            null
        }
    }

    override fun invoke(fragment: Fragment): Boolean? {
        return try {
            isFragmentAttached(fragment)
        } catch (e: SelectElementException) {
            null
        }
    }
}
