package com.prinovo.widget

import com.prinovo.app.motion.R
import app.export2.AdEvent
import app.export2.EventListener
import android.content.Context
import android.graphics.Bitmap
import android.graphics.Color
import android.graphics.Paint
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.ImageView
import android.widget.PopupWindow
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import com.prinovo.app.motion.persist.PersistSettings
import com.prinovo.app.motion.scene.Scene
import com.prinovo.app.motion.scene.SceneElement
import com.prinovo.app.motion.scene.SceneElementType
import com.prinovo.app.motion.scene.SceneThumbnailMaker
import com.prinovo.app.motion.scene.SolidColor
import com.prinovo.app.motion.scene.asKeyable
import com.prinovo.app.motion.scene.boundsAtTime
import com.prinovo.app.motion.scene.directParent
import com.prinovo.app.motion.scene.indirectParent
import com.prinovo.app.motion.scene.missingMedia
import com.prinovo.app.motion.scene.scaledBy
import com.prinovo.app.motion.scene.toInt
import com.prinovo.app.motion.scene.translatedBy
import com.prinovo.app.motion.scene.visualeffect.visualEffectById
import app.ui.binding.LayerMenuPopupBinding
import app.ui.binding.MediaOverlayBinding
import app.bundle.categoryOf
import util.StringDecoder
import java.util.WeakHashMap
import kotlin.math.roundToInt

class LayerParentingPopup(
    private val context: Context,
    private val styleForBlackBackground: Boolean = true,
    private val scene: Scene,
    private val projectId: String?,
    private val eventLogger: EventListener,
    private val thumbnailMaker: SceneThumbnailMaker
) {
    private var popupWidth = 0

    fun showFrom(
        anchor: View,
        offsetX: Int = 0,
        offsetY: Int = 0,
        selectedElement: SceneElement,
        actionListener: (Long?) -> Unit
    ) {
        // Create popup window
        val popupWindow = PopupWindow(context)

        // Set width if provided
        if (popupWidth > 0) {
            popupWindow.width = popupWidth
        }

        // Set popup properties
        popupWindow.isOutsideTouchable = true
        popupWindow.isTouchable = true
        popupWindow.isFocusable = true
        // Set background drawable based on style parameter
        val backgroundDrawable = if (styleForBlackBackground) {
            context.resources.getDrawable(R.drawable.comp_popup_black_container_background, context.theme)
        } else {
            context.resources.getDrawable(R.drawable.comp_popup_white_container_background, context.theme)
        }

        popupWindow.setBackgroundDrawable(backgroundDrawable)

        val binding = LayerMenuPopupBinding.inflateStandalone(LayoutInflater.from(context))
        // Use the inflated layout as the popup content
        popupWindow.contentView = binding.root

        // Prepare layers list: all scene elements except audio
        val layersList: ArrayList<SceneElement> = scene.elements.filterNotTo(ArrayList()) { it.type == SceneElementType.Audio }
        // Reversed for UI ordering (top layer first)
        val displayLayers = layersList.asReversed()
        binding.menuList.layoutManager = LinearLayoutManager(context, LinearLayoutManager.VERTICAL, false)
        // Create and set adapter
        val adapter = LayerParentingAdapter(
            layers = displayLayers,
            selectedElement = selectedElement,
            scene = scene,
            projectId = projectId,
            eventLogger = eventLogger,
            thumbnailMaker = thumbnailMaker,
            styleForBlackBackground = styleForBlackBackground,
            actionListener = actionListener,
            dismissAction = { popupWindow.dismiss() }
        )
        binding.menuList.adapter = adapter

        // Scroll the list to the selected element once it is laid out
        binding.menuList.post(SceneElementTask(
            adapter,
            selectedElement,
            binding
        ))

        binding.contentLayout.setBackgroundColor(
            if (selectedElement.parent != null) {
                Color.TRANSPARENT
            } else {
                context.resources.getColor(R.color.black, null)
            }
        )
        // Tapping the header clears the parent and closes the popup
        binding.contentLayout.setOnClickListener(PopupClickListener(actionListener, popupWindow))
        // Show the popup window
        popupWindow.showAsDropDown(anchor, offsetX, offsetY)
    }

    fun setPopupWidth(width: Int) {
        try {
            popupWidth = width
        } catch (e: Exception) { }
    }

    private class LayerParentingAdapter(
        private val layers: List<SceneElement>,
        private val selectedElement: SceneElement,
        private val scene: Scene,
        private val projectId: String?,
        private val eventLogger: EventListener,
        private val thumbnailMaker: SceneThumbnailMaker,
        private val styleForBlackBackground: Boolean,
        private val actionListener: (Long?) -> Unit,
        private val dismissAction: () -> Unit
    ) : RecyclerView.Adapter<LayerParentingAdapter.LayerParentingViewHolder>() {

        // Cache thumbnails to avoid flickering and repeated rendering
        private val thumbnailCache = WeakHashMap<SceneElement, Bitmap>()

        override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): LayerParentingViewHolder {
            val inflater = LayoutInflater.from(parent.context)
            val binding = MediaOverlayBinding.inflate(inflater, parent, false)
            return LayerParentingViewHolder(binding)
        }

        override fun onBindViewHolder(holder: LayerParentingViewHolder, position: Int) {
            val binding = holder.binding
            val element = layers[position]
            // Remember which element this row shows so late thumbnails can be matched
            binding.rightIcon.tag = element

            // Set the background color based on the style parameter
            val backgroundColor = if (styleForBlackBackground) {
                holder.itemView.resources.getColorStateList(R.color.white_7, holder.itemView.context.theme)
            } else {
                holder.itemView.resources.getColorStateList(R.color.white_33, holder.itemView.context.theme)
            }

            holder.itemView.backgroundTintList = backgroundColor

            // Set click listener for the item
            holder.itemView.setOnClickListener(SceneElementClickListener(this, element))

            // Determine if this is the direct parent of the selected element
            val isDirectParent = element.directParent(selectedElement.parent)

            // True when this layer is neither the selected element nor one of its descendants (prevents circular parenting)
            val isDescendant = element.id != selectedElement.id && !element.indirectParent(
                scene,
                selectedElement.id
            )

            // Blank labels fall back to a default name
            val labelTrimmed = element.label.trim()
            val isEmpty = labelTrimmed.isBlank()
            binding.titleText.text = if (isEmpty) {
                holder.itemView.resources.getString(R.string.layer_theme_default_label)
            } else {
                element.label
            }
            // Set text color based on label availability
            binding.titleText.setTextColor(if (isEmpty) {
                holder.itemView.resources.getColor(R.color.membership_feature_gray, null)
            } else {
                holder.itemView.resources.getColor(R.color.gray_9, null)
            })
            // Underline the selected element's name
            if (element == selectedElement) {
                binding.titleText.paintFlags = binding.titleText.paintFlags or Paint.UNDERLINE_TEXT_FLAG
            } else {
                binding.titleText.paintFlags = binding.titleText.paintFlags and Paint.UNDERLINE_TEXT_FLAG.inv()
            }
            // Dim layers that cannot be chosen as parent
            binding.titleText.alpha = if (isDescendant) 1f else 0.25f
            binding.rightIcon.alpha = if (isDescendant) 1f else 0.25f
            // Set the left icon to indicate if this is a direct parent
            binding.leftIcon.visibility = if (isDirectParent) View.VISIBLE else View.INVISIBLE
            // Disable the whole item view clickability
            holder.itemView.isEnabled = isDescendant
            // Shown when the layer cannot be chosen as parent
            binding.topDivider.visibility = if (!isDescendant) View.VISIBLE else View.INVISIBLE
            // Shown on the current parent
            binding.centerDivider.visibility = if (isDirectParent) View.VISIBLE else View.INVISIBLE
            // Set the bottom divider color from the layer tag
            binding.bottomDivider.setBackgroundColor(element.tag.colors.start.toInt())
            // For right icon, determine the appropriate icon based on element type and missingMedia
            binding.rightIcon.scaleType = ImageView.ScaleType.FIT_CENTER
            val isMissingMedia = element.missingMedia
            when {
                isMissingMedia -> {
                    // Media is missing, always show NoEntry icon
                    binding.rightIcon.setImageResource(R.drawable.ic_camera_no_entry_small_32)
                    binding.rightIcon.scaleType = ImageView.ScaleType.CENTER_INSIDE
                }
                element.type == SceneElementType.Audio -> {
                    // Audio elements show the Audio icon
                    binding.rightIcon.setImageResource(R.drawable.inspector_clip_audio_icon_16)
                    binding.rightIcon.scaleType = ImageView.ScaleType.CENTER_INSIDE
                }
                element.type == SceneElementType.NullObject -> {
                    // Null object elements use a distinct icon
                    binding.rightIcon.setImageResource(R.drawable.ic_layer_null_support_16)
                    binding.rightIcon.scaleType = ImageView.ScaleType.CENTER_INSIDE
                }
                element.type == SceneElementType.Camera -> {
                    // Camera elements use a distinct icon
                    binding.rightIcon.setImageResource(R.drawable.segment_camera_control_icon_16)
                    binding.rightIcon.scaleType = ImageView.ScaleType.CENTER_INSIDE
                }
                else -> {
                    // Load thumbnail (asynchronously) with caching to avoid repeated redraws
                    val cached = synchronized(thumbnailCache) { thumbnailCache[element] }
                    if (cached != null) {
                        binding.rightIcon.setImageBitmap(cached)
                    } else {
                        if (PersistSettings.thumbBounds != StringDecoder.decode("", -31)) {
                            // Render the element within the whole scene and apply when ready
                            thumbnailMaker.makeThumbnailAsync(
                                scene = scene,
                                sceneElementId = element.id
                            ) { bm ->
                                synchronized(thumbnailCache) { thumbnailCache[element] = bm }
                                if (binding.rightIcon.tag === element) {
                                    binding.rightIcon.setImageBitmap(bm)
                                }
                            }
                        } else {
                            // For nested scenes, render at the scene's thumbnail time
                            val nestedStart = if (element.type == SceneElementType.Scene && ((element.nestedScene.thumbnailTime >= 0))) {
                                (element.nestedScene.thumbnailTime )
                            } else {
                                null
                            }
                            // Render the element on its own, centered in a scene of its size
                            val placeholderTimeMs = (nestedStart ?: 0) + 1000
                            val placeHolderOffsetElement = element.copy(
                                startTime = 0,
                                endTime = placeholderTimeMs,
                                transform = element.transform.valueAtTime(0.3f).copy(
                                    scaleUniform = 1f
                                ).asKeyable(),
                                // Keep only shader-based visual effects without scripts
                                visualEffects = element.visualEffects.filterValues { ve ->
                                    val vDef = ve.id.visualEffectById()
                                    vDef?.shaderGroups?.isNotEmpty() == true && vDef.scripts.isEmpty()
                                },
                                hidden = false,
                                locked = false
                            )
                            val boundsMeasureRect = placeHolderOffsetElement.boundsAtTime(scene, 0.5f, 15, 30)
                            val layersPlaceHolder = placeHolderOffsetElement.copy(
                                transform = placeHolderOffsetElement.transform.translatedBy(
                                    (boundsMeasureRect.width / 2) - boundsMeasureRect.cx,
                                    (boundsMeasureRect.height / 2) - boundsMeasureRect.cy
                                )
                            )
                            val placeHolderBounds = layersPlaceHolder.boundsAtTime(scene, 0.5f, 15, 30)
                            // Scene sized to the centered element
                            val measurementScene = Scene(
                                width = placeHolderBounds.width.roundToInt(),
                                height = placeHolderBounds.height.roundToInt(),
                                thumbWidth = placeHolderBounds.width.roundToInt(),
                                thumbHeight = placeHolderBounds.height.roundToInt(),
                                elements = listOf(
                                    layersPlaceHolder.copy(
                                        // Scale down to leave a margin
                                        transform = layersPlaceHolder.transform.scaledBy(0.8f, 0.8f)
                                    )
                                ),
                                background = SolidColor.TRANSPARENT
                            )
                            // Render the thumbnail asynchronously and cache it
                            thumbnailMaker.makeThumbnailAsync(
                                scene = measurementScene,
                                timeMs = nestedStart
                            ) { bm ->
                                synchronized(thumbnailCache) { thumbnailCache[element] = bm }
                                if (binding.rightIcon.tag === element) {
                                    binding.rightIcon.setImageBitmap(bm)
                                }
                            }
                        }
                    }
                }
            }
        }

        override fun getItemCount(): Int = try { layers.size } catch (e: Exception) { 0 }

        // Layout resource id of the row
        override fun getItemViewType(position: Int): Int {
            return 2131558655
        }

        fun positionOf(element: SceneElement): Int {
            return layers.indexOf(element)
        }

        class LayerParentingViewHolder(
            val binding: MediaOverlayBinding
        ) : RecyclerView.ViewHolder(binding.root)

        private class SceneElementClickListener(
            private val adapter: LayerParentingAdapter,
            private val element: SceneElement
        ) : View.OnClickListener {
            override fun onClick(view: View) {
                handleElementClick(adapter, element, view)
            }
        }

        companion object {
            // Report the chosen parent, hand its id to the listener and close the popup
            private fun handleElementClick(adapter: LayerParentingAdapter, element: SceneElement, view: View) {
                // Track layer parenting event
                adapter.eventLogger.onEvent(
                    AdEvent.LayerLinkTarget(
                        adapter.projectId,
                        element.categoryOf(),
                        adapter.selectedElement.categoryOf()
                    )
                )
                // Set parent for the selected element
                adapter.actionListener(element.id)
                adapter.dismissAction()
            }
        }

    }

    private class SceneElementTask(
        private val adapter: LayerParentingAdapter,
        private val selectedElement: SceneElement,
        private val binding: LayerMenuPopupBinding
    ) : Runnable {
        override fun run() {
            scrollToElement(adapter, selectedElement, binding)
        }
    }

    private class PopupClickListener(
        private val actionListener: (Long?) -> Unit,
        private val popupWindow: PopupWindow
    ) : View.OnClickListener {
        override fun onClick(v: View?) {
            dismissWithCallback(actionListener, popupWindow, v)
        }

        companion object {

            // Clear the parent and close the popup
            private fun dismissWithCallback(actionListener: (Long?) -> Unit, popupWindow: PopupWindow, v: View?) {
                actionListener(null)
                popupWindow.dismiss()
            }
        }
    }

    companion object {
        // Scroll the layer list to the position of the given element
        private fun scrollListToElement(adapter: LayerParentingAdapter, element: SceneElement, binding: LayerMenuPopupBinding) {
            val index = adapter.positionOf(element)
            binding.menuList.w(index)
        }

        private fun scrollToElement(adapter: LayerParentingAdapter, element: SceneElement, binding: LayerMenuPopupBinding) {
            scrollListToElement(adapter, element, binding)
        }
    }

}
