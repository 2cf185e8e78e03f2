/*
 * Reports true exactly when the holder's getSelectedIndex is not null.
 */
package com.prinovo.app.motion.activities.main.maintabs

import app.thumbnails.SelectionState

internal class HandleCheckLambda(val h : SelectionState.ItemListHolder) : () -> Boolean {
    override fun invoke(): Boolean =  h.getSelectedIndex()!=null
}
