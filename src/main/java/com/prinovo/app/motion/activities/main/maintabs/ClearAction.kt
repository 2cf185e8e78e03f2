/*
 * Clears the selection by selecting null on the held item.
 */
package com.prinovo.app.motion.activities.main.maintabs

import app.thumbnails.SelectionState

class ClearAction(private val item: SelectionState.ItemHolder) : Function0<Unit> {
    override fun invoke() {
         item.select(null)
     }
}
