/*
 * Binds a scene element into one timeline row. Binding records the layer as the row, paints a
 * highlight colour for the main camera or clears the background otherwise, and sets layout params
 * spanning the element's start to end time. The layout mode property always reports FOOTER_RULER,
 * while the row index reports the last bound layer, or -1 before any bind.
 */
package app.timeline2

import android.view.View

import com.prinovo.app.motion.R
import com.prinovo.app.motion.activities.edit.widgets.TimelineLayoutManager.LayoutParams
import com.prinovo.app.motion.scene.Scene
import com.prinovo.app.motion.scene.SceneElement
import com.prinovo.app.motion.scene.SceneThumbnailMaker

/**
 * A view holder containing a timeline element.
 */
class SceneElementViewHolder(view: View) : BaseTimelineViewHolder(view) {

    override val layoutManager: LayoutParams.LayoutMode
        get() = selectionState

    override val rowIndex: Int
        get() = layer

    private val selectionState = LayoutParams.LayoutMode.FOOTER_RULER
    private var layer: Int = -1

    override fun bindElement(scene: Scene,
                             element: SceneElement,
                             layer: Int,
                             thumbnailMaker: SceneThumbnailMaker?,
                             editKeyframeTimes: List<Float>?,
                             keyablePropertiesSelected: Int,
                             isMainCamera: Boolean
    ) {
        // Kept so that rowIndex reports this row on later reads.
        this.layer = layer
        if (isMainCamera) {
            itemView.setBackgroundColor(itemView.resources.getColor(R.color.highlightElement, null))
        } else {
            // Colour 0 is fully transparent, so a reused view does not keep an earlier highlight.
            itemView.setBackgroundColor(0)
        }

        // The element's start and end times set the horizontal span, and rowIndex places it in the
        // layer's row.
        itemView.layoutParams = LayoutParams(element.startTime, element.endTime).apply {
            rowIndex = layer
            layoutMode = LayoutParams.LayoutMode.FOOTER_RULER
        }
    }
}
