/*
 * Defines the abstract RecyclerView holder contract for timeline rows: each holder exposes its row
 * index and layout mode and binds one scene element on a given layer.
 */
package app.timeline2

import android.view.View
import androidx.recyclerview.widget.RecyclerView
import com.prinovo.app.motion.activities.edit.widgets.TimelineLayoutManager
import com.prinovo.app.motion.scene.Scene
import com.prinovo.app.motion.scene.SceneElement
import com.prinovo.app.motion.scene.SceneThumbnailMaker

/** The single-layer timeline's name for the holders. */
typealias ElementViewHolder = BaseTimelineViewHolder

abstract class BaseTimelineViewHolder(view: View) : RecyclerView.ViewHolder(view) {
    abstract val rowIndex: Int
    /**
     * Only thumbnailMaker has a default (null); editKeyframeTimes may be null, and all other
     * arguments must be given.
     */
    abstract fun bindElement(scene: Scene, element: SceneElement, layer: Int, thumbnailMaker: SceneThumbnailMaker? = null, editKeyframeTimes: List<Float>?, keyablePropertiesSelected: Int, isMainCamera: Boolean)
    abstract val layoutManager: TimelineLayoutManager.LayoutParams.LayoutMode
}
