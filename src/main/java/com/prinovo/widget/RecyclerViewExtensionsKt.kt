/*
 * Calls an action for the view holder of each child the RecyclerView currently has attached, in
 * child index order.
 */
package com.prinovo.widget

import androidx.recyclerview.widget.RecyclerView

inline fun RecyclerView.forEachViewHolder(action: (RecyclerView.ViewHolder) -> Unit) {
    val count = childCount
    for (i in 0 until count) {
        val viewHolder = getChildViewHolder(getChildAt(i))
        if (viewHolder != null) {
            action(viewHolder)
        }
    }
}
