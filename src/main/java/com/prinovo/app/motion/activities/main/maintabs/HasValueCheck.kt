package com.prinovo.app.motion.activities.main.maintabs

import app.thumbnails.SelectionState

/**
 * Reports whether the held selection item currently has an item set.
 */
class HasValueCheck(private val item: SelectionState.ItemHolder) : Function0<Boolean> {
    override fun invoke(): Boolean {
         return item.item != null
     }
}
