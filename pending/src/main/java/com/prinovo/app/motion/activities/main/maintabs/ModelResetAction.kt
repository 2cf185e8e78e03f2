/*
 * Releases the selection item's lock if one is set, then resets the fragment's view model, in that
 * order.
 */
package com.prinovo.app.motion.activities.main.maintabs

import app.thumbnails.SelectionState

class ModelResetAction(private val item: SelectionState.ItemHolder, private val fragment: MainTabTemplateFragment) : Function0<Unit> {
    override fun invoke() {
         item.releaseLockIfSet()
         fragment.getViewModel().reset()
     }
}
