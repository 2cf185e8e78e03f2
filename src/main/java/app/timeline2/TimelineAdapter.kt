/*
 * Feeds the layer timeline's RecyclerView from the scene in sceneHolder, with four blocks of rows
 * that hold one row of each kind per element. A position maps to its element by modulo and to its
 * row kind by division, and getLayoutItem tells TimelineLayoutManager how to lay out each kind.
 * The adapter keeps the selection as a set of element ids. Each change calls onSelectionChanged
 * and rebinds every row. While attached, it listens to sceneHolder and rebinds all rows when the
 * scene object is replaced.
 */
package app.timeline2

import android.animation.ObjectAnimator
import android.util.Log
import android.view.LayoutInflater
import android.view.MotionEvent
import android.view.View
import android.view.ViewConfiguration
import android.view.ViewGroup
import android.view.animation.DecelerateInterpolator
import androidx.recyclerview.widget.RecyclerView
import codec.StringCodec
import com.prinovo.app.motion.R
import com.prinovo.app.motion.activities.edit.widgets.TimelineLayoutManager
import com.prinovo.app.motion.scene.Keyable
import com.prinovo.app.motion.scene.SceneElement
import com.prinovo.app.motion.scene.SceneHolder
import com.prinovo.app.motion.scene.SceneHolderState
import com.prinovo.app.motion.scene.SceneThumbnailMaker
import com.prinovo.app.motion.scene.getMainCameraId
import com.prinovo.app.motion.scene.hasAnyVideo
import app.ui.binding.FrameLayoutBinding
import app.ui.binding.HeaderBinding
import app.ui.binding.TimelineTrackBinding
import app.lens.Lens
import app.logging2.TaggedLog

/**
 * Keeps no copy of the elements: every lookup reads sceneHolder.scene anew.
 * getEditingKeyableProperties is called on each bind to choose which keyframe times a row shows.
 */
class TimelineAdapter(internal val sceneHolder: SceneHolder,
                private val thumbnailMaker: SceneThumbnailMaker,
                private val getEditingKeyableProperties: () -> List<Lens<SceneElement, Keyable<*>>>): RecyclerView.Adapter<BaseTimelineViewHolder>(), TimelineSource {
    /**
     * Set only while attached, and only when the RecyclerView's layout manager is a
     * TimelineLayoutManager. bindItem binds nothing while it is null.
     */
    internal var layoutManager: TimelineLayoutManager? = null
    internal var recyclerView: RecyclerView? = null

    /**
     * Worked example with 3 elements: position 7 has view type 7 / 3 = 2, a layer header. Any type
     * outside 0 to 3 falls back to a track item.
     */
    override fun getLayoutItem(itemIndex: Int): TimelineLayoutManager.LayoutParams.LayoutMode {
        val type = getItemViewType(itemIndex)

        return when(type) {
            viewTypeSpacer -> TimelineLayoutManager.LayoutParams.LayoutMode.FOOTER_RULER
            viewTypeElement -> TimelineLayoutManager.LayoutParams.LayoutMode.LAYER_HEADER
            viewTypeTrack -> TimelineLayoutManager.LayoutParams.LayoutMode.TRACK_ITEM
            viewTypeFooter -> TimelineLayoutManager.LayoutParams.LayoutMode.FOOTER_ITEM

            else -> TimelineLayoutManager.LayoutParams.LayoutMode.TRACK_ITEM
        }
    }

    /**
     * The view types follow the block order of positions: spacer rows first, then track, header
     * and footer rows, and each block is as long as the element list.
     */
    private val viewTypeSpacer = 0
    private val viewTypeElement = 2
    private val viewTypeTrack = 1
    private val viewTypeFooter = 3

    data class TimeRange(val startTime: Int, val endTime: Int)

    /**
     * Id of the element to pulse after highlightItemId; -1 means none.
     */
    private var pendingItemId: Long = -1L
    /**
     * Element ids, not positions. With stable ids each holder's itemId is its element's id, so all
     * four rows of an element share one selection state.
     */
    internal var selectedIds: Set<Long> = emptySet()
    internal var onSelectionChanged: (Set<Long>)->Unit = {}

    internal var onSelectionCommitted : (Set<Long>)->Unit = {}
    internal var onItemClicked: (Long)->Unit = {_ -> }
    /**
     * The system's long-press delay, in milliseconds.
     */
    internal val longPressTimeout = ViewConfiguration.getLongPressTimeout()

    internal var autoScrollRunnable: Runnable? = null

    fun hasSelection() : Boolean {
        return selectedIds.size > 0
    }

    /**
     * How many more binds of pendingItemId may still pulse; highlightItemId sets it to 2.
     */
    private var pulseCount = 0

    /**
     * Binds any of the four row kinds: the shared state first, then the touch handling chosen by
     * the holder's layout mode.
     */
    private fun bindItem(holder: BaseTimelineViewHolder, position: Int) {
        val elementIndex = position % sceneHolder.scene.elements.size
        val lm = this.layoutManager ?: return
        val element = sceneHolder.scene.elements[elementIndex]
        lm.setAnchorItem(null)
        val scene = sceneHolder.scene

        // The keyframe times are those of every editing lens on this element, flattened into one
        // list. The last argument flags the scene's main camera and is false when the scene has
        // none.
        holder.bindElement(scene, element, getRowIndex(elementIndex),
            thumbnailMaker, getEditingKeyableProperties().flatMap { it.get(element).keyframes.map { it.time } },
            0, getMainCameraId(sceneHolder.scene).let{ it != null && element.id == it})
        Log.d(TimelineAdapter::class.java.simpleName, "${StringCodec.decode("", 31)}${holder.itemId}${StringCodec.decode("", 5)}$position")
        // Rows of a selected element are shown activated.
        holder.itemView.isActivated = selectedIds.contains(holder.itemId)

        val dragThreshold = holder.itemView.context.resources.getDimension(R.dimen.timeline_drag_threshold)
        val snapFrameThreshold = holder.itemView.context.resources.getDimension(R.dimen.frame_snap_threshold)
        // Worked example: after highlightItemId, pulseCount is 2. The first header or track row of
        // that element to bind drops it to 1, and the next drops it to 0, which clears
        // pendingItemId. Spacer and footer rows never pulse, and neither does any element with
        // video.
        if(pendingItemId == holder.itemId && !hasAnyVideo(element) && pulseCount >0 && (holder.layoutManager == TimelineLayoutManager.LayoutParams.LayoutMode.LAYER_HEADER || holder.layoutManager == TimelineLayoutManager.LayoutParams.LayoutMode.TRACK_ITEM)) {
            ObjectAnimator.ofFloat(holder.itemView, StringCodec.decode("", 6), 0f, 1.0f).apply {
                interpolator = DecelerateInterpolator()
                duration = 600
            }.start()
            pulseCount -= 1
            if(pulseCount <= 0) {
                pendingItemId = -1L
            }
        }

        val leftPadding = holder.itemView.resources.getDimensionPixelOffset(R.dimen.chapter_selector_thumb_margin)
        when(holder.layoutManager) {
            TimelineLayoutManager.LayoutParams.LayoutMode.LAYER_HEADER -> {
                val typedHolder = holder as TimelineThumbnailViewHolder
                // A selected header hides its divider, shows its action icon and shifts left by
                // the snap threshold instead of the drag threshold. While anything is selected, no
                // header shows its menu button.
                typedHolder.binding.divider.visibility = if (selectedIds.contains(typedHolder.itemId)) View.INVISIBLE else View.VISIBLE
                typedHolder.binding.root.translationX = if(selectedIds.contains(typedHolder.itemId)) -snapFrameThreshold else - dragThreshold
                typedHolder.binding.actionIcon.visibility = if(selectedIds.contains(typedHolder.itemId)) View.VISIBLE else View.INVISIBLE
                typedHolder.binding.menuButton.visibility = if(selectedIds.isNotEmpty()) View.INVISIBLE else View.VISIBLE
                // The menu button shows the element's visibility, and a hidden element's icons are
                // dimmed.
                typedHolder.binding.menuButton.setImageResource(if(element.hidden) R.drawable.ic_visibility_off_white_24dp else R.drawable.ic_visibility_white_24dp )
                typedHolder.binding.menuButton.alpha = if(element.hidden) 0.5f else 0.9f
                typedHolder.binding.badgeIcon.alpha = if(element.hidden) 0.6f else 1.0f
                typedHolder.binding.leadingIcon.alpha = if(!element.hidden) 1.0f else 0.5f

                // One listener handles touches on both the row and its menu button.
                val clipRenderer = SelectionTouchListener(this, element, snapFrameThreshold, holder, dragThreshold)
                typedHolder.binding.root.setOnTouchListener(clipRenderer)
                typedHolder.binding.menuButton.setOnTouchListener(clipRenderer)
            }
            TimelineLayoutManager.LayoutParams.LayoutMode.FOOTER_RULER -> {
                // Lifting the finger on the ruler clears any selection. Returning true consumes
                // every event on it.
                holder.itemView.setOnTouchListener { _, event ->
                    if(event.actionMasked == MotionEvent.ACTION_UP) {
                        if(selectedIds.isNotEmpty()) {
                            setSelection(emptySet())
                        }
                    }

                    true
                }
            }
            TimelineLayoutManager.LayoutParams.LayoutMode.TRACK_ITEM -> {
                // A new listener is made on each bind, so it holds the element bound now.
                val clipBinder = TimelineDragListener(leftPadding, this, element,
                    holder.itemView.resources.getDimension(2131166350),
                    lm,
                    holder,
                    holder.itemView.resources.getDimension(2131166351))

                holder.itemView.setOnTouchListener(clipBinder)
            }
            else -> {}
        }
    }

    /**
     * Reversed order: with 3 elements, index 0 is row 2 and index 2 is row 0. A position in any
     * block gives the same row as its element.
     */
    override fun getRowIndex(itemIndex: Int): Int {
        return sceneHolder.scene.elements.size - 1 - itemIndex % sceneHolder.scene.elements.size
    }

    override fun getElement(itemIndex: Int): SceneElement {
        return sceneHolder.scene.elements[itemIndex % sceneHolder.scene.elements.size]
    }

    /**
     * Nothing is called or rebound when the selection is already empty.
     */
    fun clearSelection() {
        if(selectedIds.isNotEmpty()) {
            selectedIds = emptySet()
            onSelectionChanged(selectedIds)
            notifyDataSetChanged()
        }
    }

    /**
     * Only the counts are compared, so nothing changes when as many ids are already selected as
     * there are elements.
     */
    fun selectAll() {
        val allIds = sceneHolder.scene.elements.map { it.id }
        if(selectedIds.size != allIds.size) {
            selectedIds = allIds.toSet()
            onSelectionChanged(selectedIds)
            notifyDataSetChanged()
        }
    }

    init {
        // Lets getItemId serve as each row's identity across rebinds.
        setHasStableIds(true)
    }

    /**
     * Returns the element's index in the scene, or 0 with no change when no element has itemId.
     * The pulse shows on the rebinding that notifyDataSetChanged brings.
     */
    fun highlightItemId(itemId: Long): Int {
        val idx = sceneHolder.scene.elements.indexOfFirst { it.id == itemId }
        if(idx != -1) {
            pendingItemId = itemId
            pulseCount = 2
            notifyDataSetChanged()
            return idx
        }
        return 0
    }

    fun setOnSelectionChanged(callback: (Set<Long>)->Unit) {
        this.onSelectionChanged = callback
    }

    /**
     * An equal set leaves the selection, the callback and the rows untouched.
     */
    fun setSelection(idSet: Set<Long>) {
        TaggedLog.debug(this, ChangeDescriber(idSet, this))
        if(idSet != selectedIds) {
            selectedIds = idSet
            onSelectionChanged(selectedIds)
            notifyDataSetChanged()
        }
    }

    fun getOnSelectionChanged(): (Set<Long>) -> Unit = onSelectionChanged

    override fun onBindViewHolder(holder: BaseTimelineViewHolder, position: Int) {
        bindItem(holder, position)
    }

    /**
     * The spacer row is a bare View. Any type other than the four throws.
     */
    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): BaseTimelineViewHolder =
        when(viewType) {
        viewTypeSpacer -> SceneElementViewHolder(View(parent.context))
        viewTypeElement -> TimelineThumbnailViewHolder(HeaderBinding.inflate(LayoutInflater.from(parent.context), parent, false))

        viewTypeFooter -> TimelineLayerViewHolder(FrameLayoutBinding.inflate(LayoutInflater.from(parent.context), parent, false))
        viewTypeTrack -> TimelineClipViewHolder(TimelineTrackBinding.inflate(LayoutInflater.from(parent.context), parent, false))
        else -> throw IllegalStateException()
    }

    // Four rows per element: spacer, track, header and footer.
    override fun getItemCount(): Int {
        return sceneHolder.scene.elements.size * 4
    }

    /**
     * With 3 elements, position 7 gives element 1, which has the same id as positions 1, 4 and 10.
     */
    override fun getItemId(position: Int): Long {
        val elementIndex = position % sceneHolder.scene.elements.size
        return sceneHolder.scene.elements[elementIndex].id
    }

    /**
     * Whole-number division picks the block, not the element.
     */
    override fun getItemViewType(position: Int): Int {
        val elementIndex = position / sceneHolder.scene.elements.size
        return elementIndex
    }


    fun getSceneHolder(): SceneHolder {
        return sceneHolder
    }

    fun setOnSelectionCommitted(onSelectionCommitted: (Set<Long>) -> Unit) {
        this.onSelectionCommitted = onSelectionCommitted
    }
    fun getOnSelectionCommitted(): (Set<Long>) -> Unit {
        return onSelectionCommitted
    }

    fun setOnItemClicked(onItemClicked: (Long) -> Unit) {
        this.onItemClicked = onItemClicked
    }
    fun getOnItemClicked(): (Long) -> Unit {
        return onItemClicked
    }

    /**
     * The scene last seen, compared by identity: a listener call that carries the same scene
     * object rebinds nothing.
     */
    private var scene = sceneHolder.scene
    private val sceneListener: (SceneHolderState) -> Unit = { state: SceneHolderState ->
        if(state.scene !== scene) {
            scene = state.scene
            notifyDataSetChanged()
        }
    }

    /**
     * Subscribing here and unsubscribing on detach keeps the listener registered only while the
     * adapter is attached.
     */
    override fun onAttachedToRecyclerView(recyclerView: RecyclerView) {
        super.onAttachedToRecyclerView(recyclerView)
        sceneHolder.subscribe(sceneListener)
        layoutManager = recyclerView.layoutManager as? TimelineLayoutManager
        this.recyclerView = recyclerView
    }

    override fun onDetachedFromRecyclerView(recyclerView: RecyclerView) {
        super.onDetachedFromRecyclerView(recyclerView)
        sceneHolder.unsubscribe(sceneListener)
        layoutManager = null
        this.recyclerView = null
    }

    internal var autoScrollSpeed = 1.0f

    /** A tap on a clip: the same as a tap on its layer's row. */
    fun onElementClick(itemId: Long) = onItemClicked(itemId)
}
