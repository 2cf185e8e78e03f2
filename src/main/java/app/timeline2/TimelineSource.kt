package app.timeline2

import com.prinovo.app.motion.activities.edit.widgets.TimelineLayoutManager
import com.prinovo.app.motion.scene.SceneElement

/**
 * Gives access to the timeline's items by index.
 */
interface TimelineSource {

    fun getLayoutItem(itemIndex: Int): TimelineLayoutManager.LayoutParams.LayoutMode?
    fun getRowIndex(itemIndex: Int): Int

    fun getElement(itemIndex: Int): SceneElement
}
