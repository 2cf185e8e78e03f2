/*
 * Supplies a timeline with one scene element as two items: a clip track at position 0 and a
 * thumbnail header at position 1. When attached to a RecyclerView it caches the
 * TimelineLayoutManager and subscribes to the SceneHolder. Each scene change looks the element up
 * again by id and rebinds both rows. The clip row gets edge icons chosen by edit mode and a
 * KeyframeDragListener, and the header's button toggles the element's hidden flag. Companion
 * function classes build log messages, apply dragged start and end times to the element, and snap
 * a dragged clip to frame boundaries while reporting frame offsets.
 */
package app.timeline2

import android.view.LayoutInflater
import android.view.MotionEvent
import android.view.View
import android.view.ViewConfiguration
import android.view.ViewGroup
import androidx.recyclerview.widget.RecyclerView
import app.ui.binding.HeaderBinding
import app.ui.binding.TimelineTrackBinding
import com.prinovo.app.motion.R
import com.prinovo.app.motion.activities.edit.`TimelineSingleElementAdapter$Exception`
import com.prinovo.app.motion.activities.edit.`TimelineSingleElementAdapter$onBindViewHolderElement$4$NullPointerException`
import com.prinovo.app.motion.activities.edit.widgets.TimelineLayoutManager
import com.prinovo.app.motion.scene.Keyable
import com.prinovo.app.motion.scene.SceneElement
import com.prinovo.app.motion.scene.SceneHolder
import com.prinovo.app.motion.scene.SceneHolderState
import com.prinovo.app.motion.scene.SceneThumbnailMaker
import com.prinovo.app.motion.scene.elementById
import com.prinovo.app.motion.scene.getKeyframesIfKeyed
import com.prinovo.app.motion.scene.getMainCameraId
import com.google.firebase.analytics.FirebaseAnalytics
import app.lens.Lens
import app.logging2.TaggedLog
import cipher.StringCipher
import app.util2.forEachDirectChild
import com.prinovo.app.motion.activities.edit.SceneChangeException
import com.prinovo.app.motion.activities.edit.SpeedValueException
import com.prinovo.app.motion.activities.edit.TimeLensException
import com.prinovo.app.motion.activities.edit.TouchUpdateException
import com.prinovo.app.motion.scene.Keyframe
import com.prinovo.app.motion.scene.copyAdjustingKeyframeTiming
import com.prinovo.app.motion.scene.copyAdjustingFloatValue
import kotlin.jvm.internal.PropertyReference1Impl
import util.StringDecoder
import com.prinovo.app.motion.activities.edit.widgets.FrameEvent
import com.prinovo.app.motion.scene.formatFrameNumber
import text.StringTable

/**
 * Binding needs onAttachedToRecyclerView first, because both bind methods return early while
 * layoutManager is null, and the clip bind also needs recyclerView. The three lambdas are read on
 * every clip bind, so each bind sees their current results.
 */
class SceneElementAdapter(
        internal val sceneHolder: SceneHolder,
        private val thumbnailMaker: SceneThumbnailMaker,
        internal val elementId: Long,
        private val editingKeyableProperties: () -> List<Lens<SceneElement, Keyable<*>>>,
        private val editableKeyableProperties: () -> List<Lens<SceneElement, Keyable<*>>>,
        private val keyablePropertiesSelected: () -> Int
) : RecyclerView.Adapter<ElementViewHolder>(), TimelineSource {

    /**
     * Both view type constants equal the item positions, because getItemViewType returns the
     * position unchanged.
     */
    private val elementViewType = 0
    private val keyableViewType = 1

    /**
     * Null when the id is missing from the scene, which makes getItemCount 0 so no rows are bound.
     */
    internal var element: SceneElement? = sceneHolder.scene.elementById(elementId)
    private var recyclerView: RecyclerView? = null
    private var layoutManager: TimelineLayoutManager? = null
    /**
     * The bound reference is created once and kept in this field, so subscribe and unsubscribe
     * receive the same listener object.
     */
    private val sceneStateListener: (SceneHolderState) -> Unit = SceneChangeLambda(this)::onSceneChange

    // Re-resolves the element from the current scene whenever the adapter data changes
    private val sceneObserver = object : RecyclerView.AdapterDataObserver() {
        // Runs after every notifyDataSetChanged, including the one SceneChangeLambda issues right
        // after doing the same lookup.
        override fun onChanged() {
            element = sceneHolder.scene.elementById(elementId)
        }
    }

    /**
     * Set true on the header button's ACTION_DOWN, and cleared on ACTION_UP or ACTION_CANCEL and
     * at every clip-row bind.
     */
    internal var touchActive = false
    /**
     * Holds System.nanoTime units. isRecentTouch divides the gap by 1,000,000 to get milliseconds,
     * so a touch that ended 150,000,000 ns ago gives 150 ms, which is below 200, and reports true.
     */
    private var lastTouchTime = 0L
    internal val longPressTimeout = ViewConfiguration.getLongPressTimeout()

    init {
        setHasStableIds(true)
    }

    fun sceneHolder() = sceneHolder

    // True while a touch is in progress or one ended less than 200 ms ago
    fun isRecentTouch() = touchActive || (System.nanoTime() - lastTouchTime) / 1000000 < 200

    fun elementId() = elementId

    /**
     * Goes through getItemViewType, so index 0 maps to CLIP, index 1 to THUMBNAIL, and any other
     * index falls back to CLIP.
     */
    override fun getLayoutItem(itemIndex: Int): TimelineLayoutManager.LayoutParams.LayoutMode? = try {
        @Suppress("ReplaceCallWithBinaryOperator")
        when (itemIndex.let { getItemViewType(it) }) {
            elementViewType -> TimelineLayoutManager.LayoutParams.LayoutMode.CLIP
            keyableViewType -> TimelineLayoutManager.LayoutParams.LayoutMode.THUMBNAIL
            else -> TimelineLayoutManager.LayoutParams.LayoutMode.CLIP
        }
    } catch (e: `TimelineSingleElementAdapter$Exception`) {
        null
    }

    /**
     * Both items sit in row 0, so the clip and its header share one timeline row.
     */
    override fun getRowIndex(itemIndex: Int) = 0
    override fun getItemCount() = try {
        // Either both rows or none. No state shows only one of them.
        if (element != null) 2 else 0
    } catch (e: `TimelineSingleElementAdapter$Exception`) {
        0
    }

    /**
     * Both positions report the same stable id, the element id.
     */
    override fun getItemId(position: Int) = elementId

    /**
     * Because the view type is the position, createHolder throws IllegalStateException for any
     * position above 1.
     */
    override fun getItemViewType(position: Int) = position

    /**
     * Ignores the index, since both items show the same element. Throws once the element has left
     * the scene.
     */
    override fun getElement(itemIndex: Int) = element ?: throw IllegalStateException(StringCipher.decode("", 6))

    /**
     * Registers the data observer and the scene subscription, then caches the layout manager only
     * when it is a TimelineLayoutManager. With any other manager the field stays null and binds do
     * nothing.
     */
    override fun onAttachedToRecyclerView(recyclerView: RecyclerView) {
        try {
            super.onAttachedToRecyclerView(recyclerView)

            registerAdapterDataObserver(sceneObserver)
            sceneHolder.subscribe(sceneStateListener)
            layoutManager = recyclerView.layoutManager as? TimelineLayoutManager
            this.recyclerView = recyclerView
        } catch (e: `TimelineSingleElementAdapter$Exception`) {
        }
    }

    override fun onBindViewHolder(holder: ElementViewHolder, position: Int) {
        try {
            bindHolder(holder, position)
        } catch (e: `TimelineSingleElementAdapter$Exception`) {
        }
    }
    fun createHolder(parent: ViewGroup, viewType: Int): ElementViewHolder {
        return when (viewType) {
            elementViewType -> TimelineClipViewHolder(TimelineTrackBinding.inflate(LayoutInflater.from(parent.context), parent, false))
            keyableViewType -> TimelineThumbnailViewHolder(HeaderBinding.inflate(LayoutInflater.from(parent.context), parent, false))
            else -> throw IllegalStateException()
        }
    }
    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): ElementViewHolder {
        return createHolder(parent, viewType)
    }
    /**
     * Undoes every step of the attach, so no scene callbacks reach a detached adapter.
     */
    override fun onDetachedFromRecyclerView(recyclerView: RecyclerView) {
        super.onDetachedFromRecyclerView(recyclerView)
        unregisterAdapterDataObserver(sceneObserver)
        sceneHolder.unsubscribe(sceneStateListener)
        layoutManager = null
        this.recyclerView = null
    }

    /**
     * Dispatches on the holder's class, not on the position. A holder of any other type is left
     * unbound.
     */
    fun bindHolder(holder: ElementViewHolder, position: Int) {
        when (holder) {
            is TimelineThumbnailViewHolder -> bindKeyableHolder(holder, position)
            is TimelineClipViewHolder -> bindElementHolder(holder, position)
        }
    }

    /**
     * Binds the clip row. It collects keyframe times, places the camera marker, picks edge icons
     * for the current edit mode and installs the drag listener.
     */
    private fun bindElementHolder(holder: TimelineClipViewHolder, position: Int) {
        try {
            TaggedLog.logDebugObject(this, SceneHolder2.ViewHolderDescriptor(position, holder))

            val layoutManager = this.layoutManager ?: return
            val recyclerView = this.recyclerView ?: return
            val itemMargin = holder.edgeMargin

            // Each lens adds the times of its keyframes. A lens that yields nothing or an unkeyed
            // value adds none. For example, one lens keyed at 0 and 1.5 plus one unkeyed lens
            // gives [0.0, 1.5].
            val selectedKeyables = editingKeyableProperties()
            val allKeyables = editableKeyableProperties()

            val selectedKeyframeTimes = selectedKeyables.flatMap { it.getOrNull(element!!)?.getKeyframesIfKeyed()?.map { it.time } ?: listOf() }
            val allKeyframeTimes = allKeyables.flatMap { it.getOrNull(element!!)?.getKeyframesIfKeyed()?.map { it.time } ?: listOf() }

            TaggedLog.logDebugObject(this, FloatListJoiner(selectedKeyframeTimes))

            // Rebinding ends any touch state left over from before the rebind.
            touchActive = false

            // The layout manager gets camera position 0 only when this element is the scene's main
            // camera, and null otherwise.
            layoutManager.cameraPosition = if (sceneHolder.scene.getMainCameraId() == elementId) 0 else null
            holder.bindElement(sceneHolder.scene, element!!, 0, editKeyframeTimes = selectedKeyframeTimes, keyablePropertiesSelected = keyablePropertiesSelected(), isMainCamera = false)

            TaggedLog.logDebugObject(this, ViewHolderLabelLambda(position, holder))
            // Logs the resource name of each direct child of the clip view.
            holder.itemView.forEachDirectChild {
                try {
                    TaggedLog.logDebugObject(this@SceneElementAdapter, ResourceNameLambda(it))
                } catch (e: `TimelineSingleElementAdapter$onBindViewHolderElement$4$NullPointerException`) {
                }
            }

            // The resize edit mode gets one pair of edge icons, and every other mode gets the
            // second pair.
            when (sceneHolder.editMode) {
                R.id.editModeResize -> {
                    holder.binding.leftIcon.setImageResource(2131231121)
                    holder.binding.rightIcon.setImageResource(2131231122)
                } else -> {
                    holder.binding.leftIcon.setImageResource(2131231128)
                    holder.binding.rightIcon.setImageResource(2131231129)
                }
            }

            val edgeIcons = listOf(holder.binding.leftIcon, holder.binding.rightIcon)
            // Both edge icons are always made visible at a dim 0.2 alpha on bind.
            edgeIcons.forEach {
                it.visibility = View.VISIBLE
                it.alpha = 0.2f
            }

            // The listener gets the selected lenses captured at this bind, so a change in
            // selection only reaches it after a rebind.
            holder.itemView.setOnTouchListener(KeyframeDragListener(this, itemMargin, selectedKeyables, edgeIcons, layoutManager, recyclerView, holder))
        } catch (e: `TimelineSingleElementAdapter$Exception`) {
        }
    }

    /**
     * Binds the header row. It uses the thumbnail maker and shows the element's hidden state on
     * the button and the icons.
     */
    private fun bindKeyableHolder(holder: TimelineThumbnailViewHolder, position: Int) {

        val layoutManager = this.layoutManager ?: return

        val element = element ?: return
        val scene = sceneHolder.scene

        val thumbnail = thumbnailMaker

        val keyframeTimes = editingKeyableProperties().flatMap { it.getOrNull(element)?.getKeyframesIfKeyed()?.map { it.time } ?: listOf() }
        holder.bindElement(scene, element, 0, thumbnailMaker = thumbnail, editKeyframeTimes = keyframeTimes, keyablePropertiesSelected = keyablePropertiesSelected(), isMainCamera = false)
        // The root is shifted left by this dimension, measured in pixels.
        val spaceSize = holder.itemView.context.resources.getDimension(2131166380)

        holder.binding.divider.visibility = View.VISIBLE
        holder.binding.root.translationX = -spaceSize

        holder.binding.actionIcon.visibility = View.INVISIBLE

        // A hidden element gets one image and 0.5 alpha on the button. A visible element gets the
        // other image and 0.9 alpha.
        holder.binding.menuButton.apply {
            visibility = View.VISIBLE

            setImageResource(if (element.hidden) 2131232086 else 2131232084)

            alpha = if (element.hidden) 0.5f else 0.9f
        }
        holder.binding.badgeIcon.also {
            it.alpha = if (element.hidden) 0.6f else 1f
        }
        holder.binding.leadingIcon.also {
            it.alpha = if (element.hidden) 0.5f else 1f
        }

        // Touching down on the button toggles whether the element is hidden
        holder.binding.menuButton.setOnTouchListener { _, event ->
            lastTouchTime = System.nanoTime()
            // The toggle flips the hidden value of the element captured at this bind, and the
            // scene is updated on ACTION_DOWN, before any up event.
            when (event.actionMasked) {
                MotionEvent.ACTION_DOWN -> {
                    touchActive = true
                    holder.itemView.context?.let {
                        FirebaseAnalytics.getInstance(it).logEvent(StringCipher.decode("", 1113), null)
                    }
                    sceneHolder.update(element.copy(hidden = !element.hidden))
                }
                MotionEvent.ACTION_UP, MotionEvent.ACTION_CANCEL -> touchActive = false
            }
            // Returning true consumes the down event, so the button goes on to receive the UP or
            // CANCEL that clears touchActive.
            true
        }

    }
}

/**
 * Reloads the adapter's element from the current scene and refreshes the list.
 */
internal class SceneChangeLambda(private val adapter: SceneElementAdapter) : (SceneHolderState) -> Unit? {
    /**
     * Returns Unit on success and null when onSceneChange throws SceneChangeException.
     */
    override fun invoke(state: SceneHolderState): Unit? {
        return try {
            onSceneChange(state)
            Unit
        } catch (e: SceneChangeException) {
            null
        }
    }

    fun onSceneChange(state: SceneHolderState) {
        // The lookup must come before the notify, because rebinding reads element and getItemCount
        // depends on it being non-null.
        adapter.element = adapter.sceneHolder.scene.elementById(adapter.elementId)
        adapter.notifyDataSetChanged()
    }
}

/**
 * Builds a debug message from a constant prefix and the view id's resource name.
 */
internal class ResourceNameLambda(private val view: View) : () -> String {
    override fun invoke(): String {
        return StringBuilder()
            .append(StringCipher.decode("", -82))
            .append(view.resources.getResourceName(view.id))
            .toString()
    }
}

/**
 * Joins with an empty separator, so [0.0, 1.5] becomes "0.01.5" after the prefix.
 */
internal class FloatListJoiner(private val values: List<Float>) : () -> String {
    override fun invoke(): String {
        return StringBuilder()
            .append(StringCipher.decode("", 1927))
            .append(values.joinToString(""))
            .toString()
    }
}

/**
 * Builds a debug message from the position, the item view, its child count, the row index, the
 * layout manager and the holder. The child count is null when the item view is not a ViewGroup.
 */
internal class ViewHolderLabelLambda(private val index: Int, private val holder: TimelineClipViewHolder) : () -> String {
    override fun invoke(): String {
        return StringBuilder()
            .append(StringDecoder.decode(6, ""))
            .append(index)
            .append(StringDecoder.decode(-109, ""))
            .append(holder.itemView)
            .append(StringDecoder.decode(-28, ""))
            .append((holder.itemView as? ViewGroup)?.childCount)
            .append(StringDecoder.decode(21, ""))
            .append(holder.rowIndex)
            .append(StringDecoder.decode(126, ""))
            .append(holder.layoutManager)
            .append(StringDecoder.decode(3, ""))
            .append(holder)
            .append(' ')
            .toString()
    }
}

/**
 * Applies the dragged start and end times to the element, either rescaling its speed map
 * (time stretch mode) or rescaling its keyframe timing.
 */
internal class ElementUpdateLambda(
    private val dragListener: KeyframeDragListener,
    private val adapter: SceneElementAdapter
) : (SceneElement) -> Unit? {
    override fun invoke(element: SceneElement): Unit? {
        return try {
            applyElementChange(element)
            Unit
        } catch (e: TouchUpdateException) {
            null
        }
    }

    /**
     * The scale is the element's current span divided by the dragged span. For example, an element
     * at 1000..3000 (span 2000) dragged to 1000..2000 (span 1000) gives a scale of 2.0.
     */
    fun applyElementChange(element: SceneElement) {
        val span = element.endTime - element.startTime
        val desiredSpan = dragListener.endTime - dragListener.startTime

        val scale = span.toFloat() / desiredSpan.toFloat()
        // A zero dragged span makes the scale infinite, or NaN when both spans are zero, and then
        // the element is left unchanged.
        if (scale.isInfinite() || scale.isNaN())
            return

        // In time-stretch mode every speed map value is replaced by the scale, because
        // ConstantFloatLambda ignores its input.
        if (adapter.sceneHolder.editMode == R.id.mode_timestretch)
            adapter.sceneHolder.update(
                element.copy(
                    startTime = dragListener.startTime,
                    endTime = dragListener.endTime,
                    speedMap = element.speedMap.copyAdjustingFloatValue { ConstantFloatLambda(scale)(it) ?: it }
                )
            )
        else {
            // The offset is the old start minus the new start, divided by the new span. With an
            // old start of 1000, a new start of 500 and a span of 1000, the offset is 0.5, so a
            // keyframe time of 0.25 at scale 2 maps to 1.0.
            val offset = (element.startTime - dragListener.startTime).toFloat() / desiredSpan
            adapter.sceneHolder.update(
                element.copyAdjustingKeyframeTiming { SpeedScaleLambda(scale, offset)(it) ?: it }.copy(
                    startTime = dragListener.startTime,
                    endTime = dragListener.endTime,
                    inTime = dragListener.inTime,
                    outTime = dragListener.outTime
                )
            )
        }
    }
}

/**
 * Applies the linear map v * scale + offset. A null result is replaced by the input value at the
 * call site.
 */
internal class SpeedScaleLambda(private val scale: Float, private val offset: Float) : (Float) -> Float? {
    override fun invoke(v: Float): Float? {
        return try {
            v * scale + offset
        } catch (e: TouchUpdateException) {
            null
        }
    }
}

/**
 * Returns the fixed value for every input.
 */
internal class ConstantFloatLambda(private val value: Float) : (Float) -> Float? {
    override fun invoke(time: Float): Float? {
        return try {
            value
        } catch (e: SpeedValueException) {
            null
        }
    }
}

/**
 * Property reference to [Keyframe.time].
 */
internal class KeyframeTimeProperty : PropertyReference1Impl(
    Keyframe::class.java,
    StringCipher.decode("", 67),
    StringCipher.decode("", -97),
    0
) {
    /**
     * Reads the time of a Keyframe receiver.
     */
    override fun get(receiver: Any?): Any? {
        return try {
            (receiver as Keyframe<*>).time
        } catch (e: TimeLensException) {
            null
        }
    }

    /**
     * A shared instance, set to null if its construction throws TimeLensException.
     */
    companion object {
        @JvmField
        val INSTANCE: KeyframeTimeProperty? = try {
            KeyframeTimeProperty()
        } catch (e: TimeLensException) {
            null
        }
    }
}

/**
 * Returns a fixed message produced by StringDecoder from constant arguments.
 */
internal object TouchMessage : () -> String {
    override fun invoke(): String {
        return StringDecoder.decode("Efrngg*^|", 132)
    }
}

/**
 * Called with the pointer's raw coordinates. It moves the dragged clip while keeping its original
 * duration and snapping its start to a frame.
 */
internal class TimelineDragFunction(
    private val drag: KeyframeDragListener,
    private val trackView: TimelineLayoutManager,
    private val adapter: SceneElementAdapter,
    private val view: View
) : (Float, Float) -> Unit {
    override fun invoke(p1: Float, p2: Float) {
        applyDragDelta(x = p1, y = p2)
    }

    /**
     * Writes the new times into both the drag listener and the view's layout params, then reports
     * the frame offset, the absolute start frame and the changed frame set.
     */
    private fun applyDragDelta(x: Float, y: Float) {
        // Converts milliseconds to scene frames, rounding half away from zero
        fun msToFrames(ms: Int): Int {
            val fps = adapter.sceneHolder.scene.framesPerHundredSeconds
            // framesPerHundredSeconds counts frames per 100 s, so frames = ms * fps / 100,000. At
            // 30 fps (3000), 50 ms gives (150,000 + 50,000) / 100,000 = 2, and -50 ms gives -2.
            val scaled = (ms.toLong() * fps) + if (ms >= 0) 50_000 else -50_000
            return (scaled / 100_000L).toInt()
        }

        // Keep the original duration
        val duration = drag.initialEndTime - drag.initialStartTime

        // The offset comes from the horizontal travel since touch-down. For example, 150 px at 300
        // px/s gives 500 ms, and toInt truncates toward zero.
        val pxPerSec = trackView.pixelsPerSecond
        val deltaMs = ((x - drag.downRawX) / pxPerSec.toFloat() * 1000f).toInt()

        // Proposed start from live drag
        val proposedStartMs = drag.initialStartTime + deltaMs

        // Snap the start to a scene frame boundary (truncating toward zero)
        val fps = adapter.sceneHolder.scene.framesPerHundredSeconds
        // Truncates toward zero. At fps 3000, a proposal of 1010 ms gives frame 30, and -10 ms
        // gives frame 0.
        val frameIndexApprox = ((proposedStartMs.toLong() * fps) / 100_000L).toInt()
        // Guards the division on the next line against a zero frame rate. With fps 0 the frame
        // index above is already 0.
        val safeFps = if (fps > 0) fps else 1
        // Converts the frame back to milliseconds. Frame 30 at fps 3000 gives 1000 ms, so the
        // proposed 1010 ms snaps back to 1000.
        val nearestSceneStartMs = ((frameIndexApprox.toLong() * 100_000L) / safeFps.toLong()).toInt()

        drag.startTime = nearestSceneStartMs
        // The end follows the snapped start by the duration captured when the drag began.
        drag.endTime = duration + drag.startTime

        // Apply to the view so elements “stick” to frames
        val lp = view.layoutParams as TimelineLayoutManager.LayoutParams
        lp.startTime = drag.startTime
        lp.endTime = drag.endTime
        // Assigning the layout params back to the view makes it lay out again at the new times.
        view.layoutParams = lp

        val dialog = drag.dialog
        // Counts the frames moved since the drag began, so the message starts at zero until the
        // clip crosses a frame.
        val deltaFrames = msToFrames(drag.startTime - drag.initialStartTime)
        dialog.showMessage(
            formatFrameNumber(
                deltaFrames,
                adapter.sceneHolder.scene.framesPerHundredSeconds,
                StringTable.decode(1815, "")
            )
        )

        // The absolute start frame, shown as the status line.
        val ts = msToFrames(drag.startTime)
        dialog.showStatus(
            formatFrameNumber(
                ts,
                adapter.sceneHolder.scene.framesPerHundredSeconds,
                StringTable.decode(3, "")
            )
        )

        // Sends the old and new start and end frames. A set holds a single entry when start and
        // end round to the same frame.
        trackView.dispatchFrameEvent(FrameEvent.FrameSetChange(
            setOf(msToFrames(drag.initialStartTime), msToFrames(drag.initialEndTime)),
            setOf(msToFrames(drag.startTime), msToFrames(drag.endTime))
        ))
    }
}
