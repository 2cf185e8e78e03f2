package ui

import android.view.View
import androidx.recyclerview.widget.RecyclerView

/** Walks the child views that a layout manager holds. */
object ChildViews {
    /** Calls [action] on each child view of [manager], in order. */
    fun forEachChild(manager: RecyclerView.LayoutManager, action: (View) -> Unit) {
        for (i in 0 until manager.childCount) manager.getChildAt(i)?.let(action)
    }
}
