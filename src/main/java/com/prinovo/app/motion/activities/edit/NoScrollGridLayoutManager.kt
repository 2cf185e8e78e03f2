package com.prinovo.app.motion.activities.edit

import android.content.Context
import androidx.recyclerview.widget.GridLayoutManager

/** A grid that lays out every item and never scrolls itself: the page around it scrolls. */
class NoScrollGridLayoutManager(context: Context?, spanCount: Int, orientation: Int, reverseLayout: Boolean) :
    GridLayoutManager(context, spanCount, orientation, reverseLayout) {

    override fun canScrollVertically(): Boolean = false

    override fun canScrollHorizontally(): Boolean = false
}
