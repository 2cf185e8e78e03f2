/*
 * Binds one scene element to a timeline row. The item is placed through layout params built from
 * the element's time span and layer, and the divider is colored from the element's tag. Missing
 * media, audio, null objects and cameras get fixed icons. Other elements read a shared bitmap
 * cache under a lock and, on a miss, ask the thumbnail maker for an asynchronous render whose
 * result is stored back in the cache. A persisted setting chooses between rendering a standalone,
 * centred copy of the element and rendering the element inside the full scene.
 */
package app.timeline2

import android.graphics.Bitmap
import android.view.View
import android.widget.ImageView
import androidx.appcompat.widget.AppCompatImageView
import app.ui.binding.HeaderBinding
import com.prinovo.app.motion.R
import com.prinovo.app.motion.activities.edit.`TimelineHeaderViewHolder$bind$2$ParseException` as BindTwoParseException
import com.prinovo.app.motion.activities.edit.`TimelineHeaderViewHolder$bind$3$ParseException` as BindThreeParseException
import com.prinovo.app.motion.activities.edit.widgets.TimelineLayoutManager
import com.prinovo.app.motion.persist.PersistSettings
import com.prinovo.app.motion.scene.Scene
import com.prinovo.app.motion.scene.SceneElement
import com.prinovo.app.motion.scene.SceneElementType
import com.prinovo.app.motion.scene.SceneThumbnailMaker
import com.prinovo.app.motion.scene.SolidColor
import com.prinovo.app.motion.scene.asKeyable
import com.prinovo.app.motion.scene.boundsAtTime
import com.prinovo.app.motion.scene.missingMedia
import com.prinovo.app.motion.scene.scaledBy
import com.prinovo.app.motion.scene.toInt
import com.prinovo.app.motion.scene.translatedBy
import com.prinovo.app.motion.scene.visualeffect.visualEffectById
import util.StringDecoder
import kotlin.math.roundToInt

/**
 * A recycled holder keeps element and boundiD between binds, so each call to bindElement
 * overwrites every view property it may have changed before.
 */
class TimelineThumbnailViewHolder(val binding: HeaderBinding) : BaseTimelineViewHolder(binding.root) {

    override val layoutManager = TimelineLayoutManager.LayoutParams.LayoutMode.DEFAULT
    override var rowIndex: Int = -1         // layer of the bound element
        private set

    /**
     * Element currently bound. Async thumbnail callbacks compare their captured element with it
     * and drop the bitmap once the holder has been rebound to a different element.
     */
    private var element: SceneElement? = null
    var thumbnailView: AppCompatImageView = binding.badgeIcon   // the thumbnail
        private set
    private val colorView = binding.divider                 // shows the color of the element
    private val clipView = binding.trailingIcon             // shows the "clipping mask" icon
    private val overlayView = binding.leadingIcon           // shown only for clipping masks
    private var boundiD = -1L                               // id of the element last bound
    /**
     * Pixel offset taken from a dimension resource. Clipping masks shift the clip icon left by all
     * of it and the thumbnail by half of it.
     */
    private val slideDistance: Float = itemView.context.resources.getDimension(R.dimen.toolbar_item_height)

    /**
     * Touches views directly. When thumbnailMaker is null, an uncached element keeps whatever
     * image the earlier steps left. editKeyframeTimes, keyablePropertiesSelected and isMainCamera
     * are not read here.
     */
    override fun bindElement(scene: Scene, element: SceneElement, layer: Int, thumbnailMaker: SceneThumbnailMaker?, editKeyframeTimes: List<Float>?, keyablePropertiesSelected: Int, isMainCamera: Boolean) {
        this.rowIndex = layer

        // The params carry the element's start and end times and the row, which the timeline
        // layout manager uses to place and size the item.
        itemView.layoutParams = TimelineLayoutManager.LayoutParams(element.startTime, element.endTime).apply {
            rowIndex = layer
            layoutMode = TimelineLayoutManager.LayoutParams.LayoutMode.DEFAULT
        }

        colorView.setBackgroundColor(element.tag.colors.start.toInt())

        // Clearing only when a different element arrives stops a recycled view from showing
        // another element's thumbnail while its own loads. Rebinding the same element keeps the
        // image already shown, so it does not blank.
        if (boundiD != element.id) {
            thumbnailView.setImageBitmap(null)
        }
        boundiD = element.id
        thumbnailView.scaleType = ImageView.ScaleType.FIT_CENTER
        this.element = element

        // Both branches set translation, scale and overlay visibility, because a recycled view may
        // still carry the values from an earlier clipping-mask bind.
        if (element.clippingMask) {
            clipView.translationX = -slideDistance
            thumbnailView.translationX = -slideDistance/2 // Shift Image to make room for the icon
            thumbnailView.scaleX = 0.83f
            thumbnailView.scaleY = 0.83f
            overlayView.visibility = View.VISIBLE
        } else {
            clipView.translationX = 0f
            thumbnailView.translationX = 0f
            thumbnailView.scaleX = 1f
            thumbnailView.scaleY = 1f
            overlayView.visibility = View.GONE

        }
        // Each icon branch replaces the FIT_CENTER set above with CENTER_INSIDE, and none of them
        // touches the cache or the thumbnail maker.
        if (element.missingMedia) {
            thumbnailView.setImageResource(R.drawable.ic_baseline_broken_image_24)
            thumbnailView.scaleType = ImageView.ScaleType.CENTER_INSIDE
        } else if (element.type == SceneElementType.Audio) {
            thumbnailView.setImageResource(2131231070)
            thumbnailView.scaleType = ImageView.ScaleType.CENTER_INSIDE
        } else if (element.type == SceneElementType.NullObject) {
            thumbnailView.setImageResource(R.drawable.null_icon_24px)
            thumbnailView.scaleType = ImageView.ScaleType.CENTER_INSIDE
        } else if (element.type == SceneElementType.Camera) {
            thumbnailView.setImageResource(R.drawable.ic_baseline_videocam_24)
            thumbnailView.scaleType = ImageView.ScaleType.CENTER_INSIDE
        } else {
            var thumb: Bitmap?
            synchronized(getThumbnailCache()) {
                thumb = getThumbnailCache().get(element)
            }
            if (thumb != null) {
                thumbnailView.setImageBitmap(thumb)
            } else {
                if (PersistSettings.thumbBounds == StringDecoder.decode("", 6)) {
                    // Render the element alone as its own scene, centred on its bounds and scaled down
                    val thumbTime = when {
                        (element.type == SceneElementType.Scene && element.nestedScene.thumbnailTime >= 0) -> {
                            element.nestedScene.thumbnailTime
                        }
                        else -> null
                    }

                    // With no nested-scene thumbnail time, t is 0 and the cut element spans 0 to
                    // 1000. A thumbnailTime of 500 gives a span of 0 to 1500.
                    val t  = thumbTime ?: 0
                    val startTimeMs = (t + 1000)
                    // Freezes the transform at one sampled time with opacity forced to 1. Only
                    // visual effects that have shader groups and no scripts are kept.
                    val value = element.transform.valueAtTime(0.3f)
                    val transform = value.copy(opacity = 1.0f)
                    val transform2 = transform.asKeyable()
                    val cutEffects = element.visualEffects
                    val cutEffectsWithoutScripts = cutEffects.filter {
                        val refEffect = visualEffectById(it.value.id)
                        refEffect != null && refEffect.shaderGroups.isNotEmpty() && refEffect.scripts.isEmpty()
                    }
                    // Hidden and clippingMask are cleared so that the standalone copy draws as a
                    // normal element.
                    val cutElement = element.copy(startTime = 0, endTime = startTimeMs, transform = transform2,
                        visualEffects = cutEffectsWithoutScripts, hidden = false, clippingMask = false)

                    val cutElementBounds = boundsAtTime(cutElement, scene, 0.5f, 15, 30)
                    // Translates the element so its bounds centre lands at half the bounds size.
                    // For example, a width of 200 with cx 150 moves it by -50, which gives cx 100.
                    val moveToCenter = cutElement.copy(transform = cutElement.transform.translatedBy(cutElementBounds.width/2 - cutElementBounds.cx, cutElementBounds.height/2- cutElementBounds.cy))
                    val elementMetaBounds = boundsAtTime(moveToCenter, scene, 0.5f, 15, 30)
                    // The scene is sized to the re-measured bounds, and the element is scaled to
                    // 80% inside it on a transparent background, which leaves a margin around it.
                    val thumbScene = Scene(width = elementMetaBounds.width.roundToInt(), height = elementMetaBounds.height.roundToInt(),
                        exportWidth = elementMetaBounds.width.roundToInt(), exportHeight = elementMetaBounds.height.roundToInt(),
                        elements = listOf(
                        moveToCenter.copy(transform = moveToCenter.transform.scaledBy(0.80f, 0.80f))),
                        background = SolidColor.TRANSPARENT,
                        )
                    // The render time is the nested scene's thumbnail time, or null for other
                    // elements.
                    thumbnailMaker?.makeThumbnailAsync(thumbScene, time = thumbTime) {
                        try {
                            if (this.element == element) {
                                synchronized(getThumbnailCache()) {
                                    getThumbnailCache().put(element, it)
                                }
                                thumbnailView.setImageBitmap(it)
                            }
                        } catch (e: BindTwoParseException){}
                    }
                } else {
                    // In this branch the maker renders the element by its id within the full
                    // scene. The result is guarded and cached the same way as in the other branch.
                    thumbnailMaker?.makeThumbnailAsync(scene, element.id) {
                        try {
                            if(this.element == element) {
                                synchronized(getThumbnailCache()) {
                                    getThumbnailCache().put(element, it)
                                }
                                thumbnailView.setImageBitmap(it)
                            }
                        } catch (e: BindThreeParseException) {}
                    }
                }
            }
        }
    }
}
