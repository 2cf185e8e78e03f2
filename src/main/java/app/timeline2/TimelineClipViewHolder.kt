package app.timeline2

import android.graphics.Color
import android.view.View
import android.widget.TextView
import androidx.cardview.widget.CardView
import codec.StringCodec
import com.prinovo.app.motion.R
import com.prinovo.app.motion.activities.edit.widgets.TimelineLayoutManager
import com.prinovo.app.motion.scene.FillType
import com.prinovo.app.motion.scene.Scene
import com.prinovo.app.motion.scene.SceneElement
import com.prinovo.app.motion.scene.SceneElementType
import com.prinovo.app.motion.scene.SceneThumbnailMaker
import com.prinovo.app.motion.scene.getDisplayLabel
import com.prinovo.app.motion.scene.getKeyableProperties
import com.prinovo.app.motion.scene.getKeyframesIfKeyed
import com.prinovo.widget.AudioThumbnailView
import com.prinovo.widget.KeyframeView
import com.prinovo.widget.ThumbnailView
import com.prinovo.widget.TimelineBackgroundView
import app.ui.binding.TimelineTrackBinding
import app.logging2.TaggedLog
import text.StringTable

/**
 * Holds one timeline row card for a single scene element; bindElement refills every view on each
 * call, so recycled holders keep nothing from the element they showed before.
 */
class TimelineClipViewHolder(
    val binding: TimelineTrackBinding
) : BaseTimelineViewHolder(binding.root) {
    
    override val layoutManager = TimelineLayoutManager.LayoutParams.LayoutMode.ELEMENT
    /**
     * Stays -1 until bindElement sets it to the element's layer, and only this class can change
     * it.
     */
    override var rowIndex = -1
        private set

    private val card: CardView = binding.cardView
    val keyframeView: KeyframeView = binding.keyframeView
    private val label: TextView = binding.subtitleText
    private val infoLabel: TextView = binding.titleText
    private val thumbnailView: ThumbnailView = binding.thumbnailView
    private val audioThumbnailView: AudioThumbnailView = binding.audioThumbnail
    private val backgroundView: TimelineBackgroundView =
        binding.timelineBackground
    /**
     * Read once in pixels when the holder is created, then used as both the left and right margin
     * of every bound card.
     */
    val edgeMargin = binding.root.resources.getDimensionPixelSize(R.dimen.timeline_segment_margin)

    override fun bindElement(
        scene: Scene,
        element: SceneElement,
        layer: Int,
        thumbnailMaker: SceneThumbnailMaker?,
        editKeyframeTimes: List<Float>?,
        keyablePropertiesSelected: Int,
        isMainCamera: Boolean
    ) {
        // The same layer value is also written into the new layout params below, so the holder and
        // its params report the same row.
        rowIndex = layer
        backgroundView.colors = element.tagColors
        backgroundView.tagColors = element.tag.colors
        // Fresh params are built from the element's start and end times on each bind, replacing
        // whatever the recycled view had.
        itemView.layoutParams = TimelineLayoutManager.LayoutParams(element.startTime, element.endTime).apply {
            leftMargin = edgeMargin
            rightMargin = edgeMargin
            rowIndex = layer
            layoutMode = TimelineLayoutManager.LayoutParams.LayoutMode.ELEMENT
        }

        // Gathers the time of each keyframe across all keyable properties into one flat list, with
        // duplicates kept.
        val keyframeTimes = getKeyableProperties(element)
            .flatMap { getKeyframesIfKeyed(it) }
            .map { it.time }

        // Cases are tried in order: image fill, video fill, audio, then anything else. A still
        // image has no source offset, so the window runs from 0 to the element's length; an
        // element from 2000 to 5000 gives outTime 3000.
        if (element.type.hasFillImage && element.fillImage != null && element.fillType == FillType.MEDIA) {
            thumbnailView.visibility = View.VISIBLE
            audioThumbnailView.visibility = View.INVISIBLE
            thumbnailView.inTime = 0
            thumbnailView.outTime = (element.endTime - element.startTime).toLong()
            // The unused URI is cleared so a recycled view never holds both a video and an image
            // source.
            thumbnailView.videoUri = null
            thumbnailView.imageUri = element.fillImage
        } else
        if (element.type.hasFillVideo && element.fillVideo != null && element.fillType == FillType.MEDIA) {
            thumbnailView.visibility = View.VISIBLE
            audioThumbnailView.visibility = View.INVISIBLE
            thumbnailView.inTime = element.inTime.toLong()
            thumbnailView.outTime = minOf(element.outTime,
                element.inTime + (element.endTime - element.startTime)).toLong()
            thumbnailView.imageUri = null
            thumbnailView.videoUri = element.fillVideo
        } else if (element.type == SceneElementType.Audio) {
            thumbnailView.visibility = View.INVISIBLE
            thumbnailView.imageUri = null
            thumbnailView.videoUri = null
            audioThumbnailView.visibility = View.VISIBLE
            audioThumbnailView.audioUri = element.src
            audioThumbnailView.inTime = element.inTime.toLong()
            audioThumbnailView.outTime = minOf(element.outTime,
                element.inTime + (element.endTime - element.startTime)).toLong()
            audioThumbnailView.loop = element.loop
        } else {
            thumbnailView.visibility = View.INVISIBLE
            audioThumbnailView.visibility = View.INVISIBLE
            thumbnailView.imageUri = null
            thumbnailView.videoUri = null
        }

        keyframeView.keyablePropertiesSelected = keyablePropertiesSelected

        // When edit times are given they become the main keyframes and the element's own times the
        // alternate set. Without them, the main list is empty and only the element's times are
        // shown as alternates. Both lists are copied.
        if (editKeyframeTimes != null) {
            TaggedLog.log(this) {
                "${StringTable.decode(36, "")}${editKeyframeTimes.size}${StringTable.decode(75, "")}${keyframeTimes.size}"
            }
            keyframeView.altKeyframeTimes = keyframeTimes.toList()
            keyframeView.keyframeTimes = editKeyframeTimes.toList()
        } else {
            TaggedLog.log(this) {
                "${StringCodec.decode("", -80)}${keyframeTimes.size}"
            }
            keyframeView.keyframeTimes = emptyList()
            keyframeView.altKeyframeTimes = keyframeTimes.toList()
        }
        // Resets scale and offset so the times are drawn unshifted, then forces a redraw.
        keyframeView.timeScaleFactor = 1f
        keyframeView.timeOffset = 0f
        keyframeView.invalidate()

        label.text = getDisplayLabel(element)
        // Only the subtitle label is used, with white text for audio elements and black for all
        // others.
        infoLabel.visibility = View.GONE
        label.setTextColor(
            if (element.type == SceneElementType.Audio) {
                Color.WHITE
            } else {
                Color.BLACK
            }
        )
    }

}
