package app.timeline2

import app.ui.binding.ItemTimelineBinding
import app.util2.consumeTouches
import com.prinovo.app.motion.activities.edit.widgets.TimelineLayoutManager
import com.prinovo.app.motion.scene.Scene
import com.prinovo.app.motion.scene.SceneElement
import com.prinovo.app.motion.scene.SceneThumbnailMaker

class TimelineLayerViewHolder(
    itemBinding: ItemTimelineBinding
) : BaseTimelineViewHolder(itemBinding.root) {
    override val layoutManagerMode: TimelineLayoutManager.LayoutParams.LayoutMode =
        TimelineLayoutManager.LayoutParams.LayoutMode.ELEMENT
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
                this.layer = layer
                mode = TimelineLayoutManager.LayoutParams.LayoutMode.ELEMENT
            }
        itemView.layoutParams = params
    }
}
