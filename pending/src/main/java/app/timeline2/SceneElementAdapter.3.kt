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
import util.forEachDirectChild

class SceneElementAdapter(
        private val sceneHolder: SceneHolder,
        private val thumbnailMaker: SceneThumbnailMaker,
        private val elementId: Long,
        private val editingKeyableProperties: () -> List<Lens<SceneElement, Keyable<out Any>>>,
        private val editableKeyableProperties: () -> List<Lens<SceneElement, Keyable<out Any>>>,
        private val keyablePropertiesSelected: () -> Int
) : RecyclerView.Adapter<ElementViewHolder>(), TimelineSource {

    private val elementViewType = 0
    private val keyableViewType = 1

    private var element: SceneElement? = sceneHolder.scene.elementById(elementId)
    private var recyclerView: RecyclerView? = null
    private var layoutManager: TimelineLayoutManager? = null
    private val sceneStateListener: (SceneHolderState) -> Unit = SceneStateListener(this)

    // Re-resolves the element from the current scene whenever the adapter data changes
    private val sceneObserver = object : RecyclerView.AdapterDataObserver() {
        override fun onChanged() {
            element = sceneHolder.scene.elementById(elementId)
        }
    }

    private var touchActive = false
    private var lastTouchTime = 0L
    private val longPressTimeout = ViewConfiguration.getLongPressTimeout()

    init {
        setHasStableIds(true)
    }

    fun sceneHolder() = sceneHolder

    // True while a touch is in progress or one ended less than 200 ms ago
    fun isRecentTouch() = touchActive || (System.nanoTime() - lastTouchTime) / 1000000 < 200

    fun elementId() = elementId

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

    override fun getRowIndex(itemIndex: Int) = 0
    override fun getItemCount() = try {
        if (element != null) 2 else 0
    } catch (e: `TimelineSingleElementAdapter$Exception`) {
        0
    }

    override fun getItemId(position: Int) = elementId

    override fun getItemViewType(position: Int) = position

    override fun getElement(itemIndex: Int) = element ?: throw IllegalStateException(StringCipher.decode("", 6))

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
    override fun onDetachedFromRecyclerView(recyclerView: RecyclerView) {
        super.onDetachedFromRecyclerView(recyclerView)
        unregisterAdapterDataObserver(sceneObserver)
        sceneHolder.unsubscribe(sceneStateListener)
        layoutManager = null
        this.recyclerView = null
    }

    fun bindHolder(holder: ElementViewHolder, position: Int) {
        when (holder) {
            is TimelineThumbnailViewHolder -> bindKeyableHolder(holder, position)
            is TimelineClipViewHolder -> bindElementHolder(holder, position)
        }
    }

    private fun bindElementHolder(holder: TimelineClipViewHolder, position: Int) {
        try {
            TaggedLog.logDebugObject(this, ViewHolderDescriptor(position, holder))

            val layoutManager = this.layoutManager ?: return
            val recyclerView = this.recyclerView ?: return
            val itemMargin = holder.edgeMargin

            val selectedKeyables = editingKeyableProperties()
            val allKeyables = editableKeyableProperties()

            val selectedKeyframeTimes = selectedKeyables.flatMap { it[element!!]?.getKeyframesIfKeyed()?.map { it.time } ?: listOf() }
            val allKeyframeTimes = allKeyables.flatMap { it[element!!]?.getKeyframesIfKeyed()?.map { it.time } ?: listOf() }

            TaggedLog.logDebugObject(this, FloatListJoiner(selectedKeyframeTimes))

            touchActive = false

            layoutManager.cameraPosition = if (sceneHolder.scene.getMainCameraId() == elementId) 0 else null
            holder.bindElement(sceneHolder.scene, element!!, 0, keyframeTimes = selectedKeyframeTimes, labelMode = keyablePropertiesSelected(), isSelected = false)

            TaggedLog.logDebugObject(this, ViewHolderLabelLambda(position, holder))
            holder.itemView.forEachDirectChild {
                try {
                    TaggedLog.logDebugObject(this@SceneElementAdapter, ResourceNameLambda(it))
                } catch (e: `TimelineSingleElementAdapter$onBindViewHolderElement$4$NullPointerException`) {
                }
            }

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
            edgeIcons.forEach {
                it.visibility = View.VISIBLE
                it.alpha = 0.2f
            }

            holder.itemView.setOnTouchListener(KeyframeDragListener(this, itemMargin, selectedKeyables, edgeIcons, layoutManager, recyclerView, holder))
        } catch (e: `TimelineSingleElementAdapter$Exception`) {
        }
    }

    private fun bindKeyableHolder(holder: TimelineThumbnailViewHolder, position: Int) {

        val layoutManager = this.layoutManager ?: return

        val element = element ?: return
        val scene = sceneHolder.scene

        val thumbnail = thumbnailMaker

        val keyframeTimes = editingKeyableProperties().flatMap { it[element]?.getKeyframesIfKeyed()?.map { it.time } ?: listOf() }
        holder.bindElement(scene, element, 0, thumbnailMaker = thumbnail, keyframeTimes = keyframeTimes, labelMode = keyablePropertiesSelected(), isSelected = false)
        val spaceSize = holder.itemView.context.resources.getDimension(2131166380)

        holder.binding.divider.visibility = View.VISIBLE
        holder.binding.root.translationX = -spaceSize

        holder.binding.actionIcon.visibility = View.INVISIBLE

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
            true
        }

    }
}
