/*
 * Binds a timeline row as a footer item spanning its element's start-to-end time, recording the
 * layer as both the holder's row index and the layout params' row, then replacing the item view's
 * layout params.
 */
package app.timeline2

import app.ui.binding.FrameLayoutBinding
import app.util2.consumeTouches
import com.prinovo.app.motion.activities.edit.widgets.TimelineLayoutManager
import com.prinovo.app.motion.scene.Scene
import com.prinovo.app.motion.scene.SceneElement
import com.prinovo.app.motion.scene.SceneThumbnailMaker

class TimelineLayerViewHolder(
    itemBinding: FrameLayoutBinding
) : BaseTimelineViewHolder(itemBinding.root) {
    override val layoutManager: TimelineLayoutManager.LayoutParams.LayoutMode =
        TimelineLayoutManager.LayoutParams.LayoutMode.FOOTER_ITEM
    /**
     * Stays -1 until the first bind, and only bindElement can change it because the setter is
     * private.
     */
    override var rowIndex: Int = -1
        private set

    override fun bindElement(
        scene: Scene,
        element: SceneElement,
        layer: Int,
        thumbnailMaker: SceneThumbnailMaker?,
        editKeyframeTimes: List<Float>?,
        keyablePropertiesSelected: Int,
        isMainCamera: Boolean
    ) {
        itemView.consumeTouches()
        rowIndex = layer
        // Place the row on the timeline from the element's start to end time
        val params =
            TimelineLayoutManager.LayoutParams(element.startTime, element.endTime).apply {
                // The same layer is written into the params and into the holder's rowIndex, so
                // both report the same row.
                this.rowIndex = layer
                layoutMode = TimelineLayoutManager.LayoutParams.LayoutMode.FOOTER_ITEM
            }
        itemView.layoutParams = params
    }
}
