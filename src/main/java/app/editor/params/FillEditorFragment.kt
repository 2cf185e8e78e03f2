/*
 * Drives a fill editing panel for the selected scene element: buttons choose the kind of fill, and
 * the matching panels set a solid color, two gradient colors and a gradient type, a media fill
 * with a crop mode, or an intrinsic fill. Edits go through SceneHelpers.updateSceneElement or the
 * scene holder, and onElementUpdated reads the element's current values back into the widgets.
 * While the fill is a gradient, handleEvent turns touch drags on the canvas into moves of the
 * gradient's start or end point. Full-screen color picking and media choice run as separate
 * activities, and onActivityResult routes their results by request code.
 */
package app.editor.params

import android.app.Activity
import android.content.Context
import android.content.Intent
import android.net.Uri
import android.os.Bundle
import android.view.MotionEvent
import android.view.View
import android.view.ViewConfiguration
import android.widget.Button
import android.widget.ImageButton
import androidx.core.content.res.ResourcesCompat
import androidx.core.os.bundleOf
import app.lens.PropertyLens
import app.logging2.TaggedLog
import app.motion.time.SceneHelpers
import app.timeline2.TouchInputSource
import app.timeline2.TouchListener
import app.ui.binding.ColorPanelBinding2
import app.timeline4.ColorPickerPopup
import com.prinovo.app.motion.scene.isElementOrLinkedProject
import app.undo.UndoHistory
import app.util2.EnumLookup
import app.util2.UriStreamOpener
import cipher.StringCipher
import com.prinovo.app.motion.R
import com.prinovo.app.motion.activities.ColorPickerActivity
import com.prinovo.app.motion.activities.EditActivity
import com.prinovo.app.motion.activities.edit.ColorView
import com.prinovo.app.motion.activities.edit.widgets.ColorPickerWidget
import com.prinovo.app.motion.activities.mediabrowser.MediaBrowser
import com.prinovo.app.motion.scene.FillType
import com.prinovo.app.motion.scene.GradientFill
import com.prinovo.app.motion.scene.GradientType
import com.prinovo.app.motion.scene.MediaUriInfo
import com.prinovo.app.motion.scene.SceneElement
import com.prinovo.app.motion.scene.SceneElementType
import com.prinovo.app.motion.scene.SolidColor
import com.prinovo.app.motion.scene.Vector2D
import com.prinovo.app.motion.scene.animators.AnimatorOf
import com.prinovo.app.motion.scene.boundsAtTime
import com.prinovo.app.motion.scene.bugfix.withUpdatedMediaFillOf
import com.prinovo.app.motion.scene.copyWithValueForTime
import com.prinovo.app.motion.scene.fractionalTime
import com.prinovo.app.motion.scene.length
import com.prinovo.app.motion.scene.rendering.TextureCropMode
import com.prinovo.app.motion.scene.supportsIntrinsicFill
import com.prinovo.app.motion.scene.toInt
import com.prinovo.app.motion.scene.valueAtTime
import com.google.firebase.analytics.FirebaseAnalytics
import media.probe.MediaType
import util.StringDecoder
import app.lens.PropertyPath
import com.prinovo.app.motion.scene.Scene
import kotlin.jvm.internal.PropertyReference1Impl
import util.RandomUtils
import android.graphics.Color

/**
 * Fragment for editing fill settings (colors, gradients).
 */
class FillEditorFragment : BaseFragment(), TouchListener {

    /**
     * Binds to the first child of the content container, so it must not be touched before the view
     * exists; the lazy delegate binds once and keeps that instance.
     */
    private val binding by lazy { ColorPanelBinding2.bind(contentContainer().getChildAt(0)) }

    /**
     * Pairs each fill type with its selector button and the panels shown while that type is
     * active; onElementUpdated uses this list to set button activation and panel visibility.
     */
    private val fillTypeButtons by lazy {
        listOf(FillTypeButton(FillType.NONE, binding.deleteButton, listOf<View>(binding.rightIcon)),
                FillTypeButton(FillType.COLOR, binding.undoButton, listOf<View>(binding.colorPicker)),
                FillTypeButton(FillType.GRADIENT, binding.redoButton, listOf<View>(binding.gradientLayout)),
                FillTypeButton(FillType.MEDIA, binding.pasteButton, listOf<View>(binding.leftPanel)),
                FillTypeButton(FillType.INTRINSIC, binding.copyButton, listOf<View>(binding.swatchImage)))
    }

    /**
     * Keys are the gradient-type buttons that get click listeners; values are compared with the
     * element's gradient type to mark the active button.
     */
    private val gradientTypeButtons: Map<ImageButton, GradientType> by lazy {
        mapOf(binding.addStopButton to GradientType.LINEAR,
                binding.removeStopButton to GradientType.RADIAL,
                binding.flipButton to GradientType.SWEEP)
    }

    /**
     * Maps each crop-mode button to the texture crop mode it applies; onElementUpdated activates
     * the button whose mode matches the element.
     */
    private val cropModeButtons: Map<Button, TextureCropMode> by lazy {
        mapOf(binding.applyButton to TextureCropMode.FILL,
                binding.cancelButton to TextureCropMode.FIT,
                binding.saveButton to TextureCropMode.STRETCH)
    }

    override val layoutId: Int = 2131558598

    override fun onAttach(context: Context) {
        super.onAttach(context)

        // Logs an analytics event without parameters each time the fragment attaches.
        FirebaseAnalytics.getInstance(context).logEvent(StringDecoder.decode(3, ""), null)
    }

    /**
     * Holds one fill type, the button that selects it and the views revealed when it is the
     * element's current type.
     */
    private data class FillTypeButton(val fillType: FillType, val button: View, val views: List<View>)

    override fun onDestroyView() {
        /**
         * Clears the activity's touch listener so touches stop reaching handleEvent once the view
         * and its binding are gone.
         */
        if (activity is EditActivity) {
            (activity as EditActivity).setTouchListener(null)
        }
        super.onDestroyView()
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)

        // Each fill-type button writes its own type to the element through onFillTypeClick.
        fillTypeButtons.forEach { fillTypeButton ->
            fillTypeButton.button.setOnClickListener { onFillTypeClick(this, fillTypeButton, it) }
        }

        binding.colorPicker.setOnColorChangeListener(object : ColorPickerWidget.OnColorChangeListener {
            override fun onColorChanged(color: Int) {
                val fragment = this@FillEditorFragment
                // Writes the picked color as a SolidColor at the element's fractional time for the
                // current frame, so copyWithValueForTime sets the value for that time rather than
                // replacing the whole property.
                SceneHelpers.updateSceneElement(fragment) { scene, el ->
                    el.copy(fillColor = el.fillColor.copyWithValueForTime(scene, el, el.fractionalTime(SceneHelpers.getFragmentCurrentTime(fragment)), SolidColor(color)))
                }
            }
        })
        // Opens the full-screen picker with request code 100 and the fillColor property name; the
        // result is handled in onActivityResult.
        binding.colorPicker.setPalletteClickListener { startColorPicker(100, binding.colorPicker.color, SceneElement::fillColor.name) }
        binding.colorPicker.setSceneHolder(SceneHelpers.getFragmentSceneHolder(this))

        gradientTypeButtons.keys.forEach { ib -> ib.setOnClickListener { showFillImageOptions(this, it) } }
        binding.secondaryColor.setOnClickListener { showGradientPicker(this, it) }
        binding.primaryColor.setOnClickListener { showColorPicker(this, it) }

        binding.rightPanel.setOnClickListener { openMediaBrowser(this, it) }

        cropModeButtons.forEach { (ib, mode) ->
            ib.setOnClickListener { onCropModeClick(this, mode, it) }
        }
    }

    /**
     * Observer taken from the picker when a gradient drag starts; notified and cleared on
     * ACTION_UP.
     */
    private var dragSession: UndoHistory.Observer? = null

    /**
     * True when the drag moves the gradient start point, false when it moves the end point; chosen
     * on ACTION_DOWN.
     */
    private var draggingStart = false
    /**
     * Last touch position in the coordinates given by getPosition, used to compute per-event
     * movement while dragging.
     */
    private var lastX = 0.0f
    private var lastY = 0.0f
    /**
     * Raw screen position of ACTION_DOWN, compared against touchSlop to decide when a drag begins.
     */
    private var startX = 0.0f
    private var startY = 0.0f
    private var isDragging = false
    /**
     * Lazy because it needs a context, which is only available once the fragment is attached.
     */
    private val touchSlop by lazy { ViewConfiguration.get(requireContext()).scaledTouchSlop }


    /**
     * Only a COLOR fill exposes an animatable property: fillColor with the Color animator, tied to
     * the ids of the fragment's timeline items; other fill types offer nothing to keyframe.
     */
    override fun animatableProperties(): List<AnimatableProperty> =
            when (SceneHelpers.getFragmentSelectedElement(this)?.fillType) {
                FillType.COLOR -> listOf(AnimatableProperty(AnimatorOf.Color,
                        PropertyLens(SceneElement::class, SceneElement::fillColor.returnType, SceneElement::fillColor),
                        timelineItems().map { it.itemId() }.toSet()))
                else -> emptyList()
            }

    override fun onElementUpdated(el: SceneElement) {
        // In timer or mask edit modes the panel is not refreshed at all.
        if (SceneHelpers.getFragmentSceneHolder(this)?.editEnv?.editMode == R.id.action_editTimer) return
        if (SceneHelpers.getFragmentSceneHolder(this)?.editEnv?.editMode == R.id.action_mask) return

        // Samples fillColor at the element's own fractional time for the current frame, so an
        // animated color shows its value at the playhead.
        val frameTime = el.fractionalTime(SceneHelpers.getFragmentCurrentTime(this))
        val fillColor = el.fillColor.valueAtTime(frameTime)
        binding.colorPicker.setColor(fillColor.toInt())
        // secondaryColor shows the gradient start color and primaryColor the end color; the
        // gradation bar copies both.
        binding.secondaryColor.color = el.fillGradient.startColor.toInt()
        binding.primaryColor.color = el.fillGradient.endColor.toInt()
        binding.gradationBar.startColor = binding.secondaryColor.color
        binding.gradationBar.endColor = binding.primaryColor.color

        // Status text
        val imageUri = el.fillImage ?: el.fillVideo
        if (imageUri != null) {
            // Resolve a human-friendly title for the selected media
            val mediaInfo = MediaUriInfo.fromCache(imageUri)
            if (mediaInfo != null) {
                // Falls back through title, file name, last path segment and finally the
                // scheme-specific part, using the first non-null.
                binding.headerText.text = mediaInfo.title ?: mediaInfo.filename ?: imageUri.lastPathSegment ?: imageUri.schemeSpecificPart
                binding.headerText.setTextColor(0xFFFFFFFF.toInt())
            } else {
                // The use block closes the cursor; the return inside it leaves onElementUpdated
                // entirely, skipping the remaining UI updates if the fragment was detached.
                activity?.contentResolver?.query(imageUri, null, null, null, null)?.use { cursor ->
                    if (!isAdded) return
                    // An empty result shows a fixed string resource instead of a name.
                    if (cursor.count < 1) {
                        binding.headerText.text = getString(2132019557)
                    } else {
                        val column = cursor.getColumnIndex(StringDecoder.decode(3, ""))
                        cursor.moveToFirst()
                        val filename = cursor.getString(column)
                        binding.headerText.text = filename
                        binding.headerText.setTextColor(0xFFFFFFFF.toInt())
                    }
                }
            }
        }

        // Keyframing is enabled only for a solid color fill, matching animatableProperties.
        keyframeButton().isEnabled = el.fillType == FillType.COLOR

        // Element types that support an intrinsic fill hide the MEDIA button (pasteButton); all
        // others hide the INTRINSIC button (copyButton).
        if (el.type.supportsIntrinsicFill) {
            when(el.type) {
                SceneElementType.Scene -> {
                    // Scene elements get one of two icons depending on isElementOrLinkedProject;
                    // Drawing elements get a third; other types keep their current icons.
                    if (el.isElementOrLinkedProject()) {
                        binding.swatchImage.setImageDrawable(ResourcesCompat.getDrawable(resources, 2131231532, context?.theme))
                        binding.copyButton.setImageDrawable(ResourcesCompat.getDrawable(resources, 2131231532, context?.theme))
                    } else {
                        binding.swatchImage.setImageDrawable(ResourcesCompat.getDrawable(resources, 2131231032, context?.theme))
                        binding.copyButton.setImageDrawable(ResourcesCompat.getDrawable(resources, 2131231032, context?.theme))
                    }
                }
                SceneElementType.Drawing -> {
                    binding.swatchImage.setImageDrawable(ResourcesCompat.getDrawable(resources, 2131231533, context?.theme))
                    binding.copyButton.setImageDrawable(ResourcesCompat.getDrawable(resources, 2131231533, context?.theme))
                }
                else -> {}
            }

            binding.pasteButton.visibility = View.GONE
        } else {
            binding.copyButton.visibility = View.GONE
        }

        // apply fill type to the UI
        fillTypeButtons.forEach {
            // Only the button whose fill type equals the element's is shown as activated.
            it.button.isActivated = it.fillType == el.fillType
        }

        // Every panel is hidden first, with INVISIBLE keeping its layout space, and the loop below
        // reveals only the active type's panels.
        fillTypeButtons.flatMap { it.views }.forEach {
            it.visibility = View.INVISIBLE
        }

        fillTypeButtons.forEach {
            if (it.fillType == el.fillType) {
                it.views.forEach { it.visibility = View.VISIBLE }
                gradientTypeButtons.keys.forEach { ib -> ib.isActivated = gradientTypeButtons[ib] == el.fillGradient.type }

                // Outside timer and mask modes, a gradient fill switches the holder to keyframe
                // mode and any other fill resets it to 0.
                if (SceneHelpers.getFragmentSceneHolder(this)?.editMode != R.id.action_editTimer && SceneHelpers.getFragmentSceneHolder(this)?.editMode != R.id.action_mask) {
                    SceneHelpers.getFragmentSceneHolder(this)?.editMode = if (el.fillType == FillType.GRADIENT) R.id.action_keyframe else 0
                }

                cropModeButtons.forEach { (ib, mode) -> ib.isActivated = mode == el.textureCropMode }
                // The media sample card is visible only when the element has an image or video.
                binding.sampleCard.visibility = if (imageUri == null) View.INVISIBLE else View.VISIBLE

                // Returning here means the throw below runs only when the element's fill type
                // matches no entry in fillTypeButtons.
                return
            }
        }

        throw NoSuchElementException(StringDecoder.decode(765, ""))
    }

    override fun handleEvent(motionEvent: TouchInputSource): Boolean {
        // Returns false, leaving the event for other handlers, when nothing is selected, there is
        // no scene or holder, or the fill is not a gradient.
        val sceneElement = SceneHelpers.getFragmentSelectedElement(this) ?: return false
        val scene = SceneHelpers.sceneOf(this) ?: return false
        val sceneHolder = SceneHelpers.getFragmentSceneHolder(this) ?: return false
        if (sceneElement.fillType != FillType.GRADIENT) return false

        val rawBounds = sceneElement.boundsAtTime(scene, sceneElement.fractionalTime(SceneHelpers.getFragmentCurrentTime(this)), SceneHelpers.getFragmentFrameEndTime(this), sceneHolder.scene.framesPerHundredSeconds)
        val fillGradient = sceneElement.fillGradient
        // Gradient locations are fractions of the element bounds: with left 100, width 200 and
        // start x 0.25, the start point's x is 100 + 200 × 0.25 = 150.
        val startPoint = Vector2D(rawBounds.left + rawBounds.width * fillGradient.startLocation.x, rawBounds.top + rawBounds.height * fillGradient.startLocation.y)
        val endPoint = Vector2D(rawBounds.left + rawBounds.width * fillGradient.endLocation.x, rawBounds.top + rawBounds.height * fillGradient.endLocation.y)

        val receivedPosition = motionEvent.getPosition()
        val xReceived = receivedPosition.component1()
        val yReceived = receivedPosition.component2()

        when (motionEvent.getMotionEvent().actionMasked) {
            // Picks the nearer end point; at equal distance the end point is chosen because the
            // comparison is strict.
            MotionEvent.ACTION_DOWN -> {
                // Drag whichever gradient end point is closer to the touch
                val xPoint = Vector2D(xReceived, yReceived)
                // Despite their names, these two vectors run from the touch to the start point and
                // to the end point.
                val xDelta = Vector2D(startPoint.x - xPoint.x, startPoint.y - xPoint.y)
                val yDelta = Vector2D(endPoint.x - xPoint.x, endPoint.y - xPoint.y)
                draggingStart = xDelta.length < yDelta.length
                lastX = xReceived
                lastY = yReceived
                startX = motionEvent.getMotionEvent().rawX
                startY = motionEvent.getMotionEvent().rawY

                // A new gesture never drags until the slop test passes on a later move.
                isDragging = false
            }
            MotionEvent.ACTION_MOVE -> {
                // The element is read fresh on every event, so each move adds its delta to the
                // gradient already updated by the previous move.
                if (isDragging) {
                    val dx = xReceived - lastX
                    val dy = yReceived - lastY
                    lastX = xReceived
                    lastY = yReceived
                    // Converts movement into a fraction of the bounds: with width 200, a move of
                    // dx 20 changes the location's x by 0.1.
                    val delta = Vector2D(dx / rawBounds.width, dy / rawBounds.height)

                    var newGradient = sceneElement.fillGradient
                    val oldLocation = if (draggingStart) newGradient.startLocation else newGradient.endLocation
                    newGradient = newGradient.copy(
                            startLocation = if (draggingStart) Vector2D(oldLocation.x + delta.x, oldLocation.y + delta.y) else newGradient.startLocation,
                            endLocation = if (!draggingStart) Vector2D(oldLocation.x + delta.x, oldLocation.y + delta.y) else newGradient.endLocation)
                    sceneHolder.update(sceneElement.copy(fillGradient = newGradient))
                } else {
                    // Slop is measured in raw screen coordinates from the ACTION_DOWN point,
                    // either axis alone being enough to start a drag.
                    val dx = startX - motionEvent.getMotionEvent().rawX
                    val dy = startY - motionEvent.getMotionEvent().rawY
                    if (Math.abs(dx) > touchSlop || Math.abs(dy) > touchSlop) {
                        // drag threshold exceeded, start dragging, discard initial delta
                        isDragging = true
                        SceneHelpers.getFragmentSceneHolder(this)?.editMode = R.id.action_drag
                        dragSession = SceneHelpers.getFragmentPicker(this)
                        // Resetting the last position here means the movement that crossed the
                        // slop is not applied to the gradient.
                        lastX = xReceived
                        lastY = yReceived
                    }
                }

            }
            MotionEvent.ACTION_UP -> {
                // Notifies the drag session that the gesture ended; a tap that never passed the
                // slop has no session, so nothing is notified.
                dragSession?.onStateChanged()
                dragSession = null
            }
        }

        // Every action on a gradient-filled element is consumed, including ones not handled above.
        return true
    }

    /**
     * Edits the gradient end color from the primaryColor swatch in a popup anchored to that
     * swatch; the start color is taken unchanged from secondaryColor.
     */
    private fun showColorPicker(self: FillEditorFragment, view: View) {
        val swatchView = view as ColorView
        val initialColor = swatchView.color
        val colorPickerPopup = ColorPickerPopup(view, initialColor)
        colorPickerPopup.colorPicker.setOnColorChangeListener(object : ColorPickerWidget.OnColorChangeListener {
            override fun onColorChanged(color: Int) {
                self.setGradientColors(self.binding.secondaryColor.color, color)
            }
        })
        // Opening the full-screen picker from here uses request code 300 and the endColor property
        // name.
        colorPickerPopup.colorPicker.setPalletteClickListener { self.startColorPicker(300, self.binding.primaryColor.color, GradientFill::endColor.name) }

        colorPickerPopup.colorPicker.setSceneHolder(SceneHelpers.getFragmentSceneHolder(self))

        // Links the swatch to the popup's picker while open; the dismiss listener unlinks it.
        self.binding.primaryColor.colorWidget = colorPickerPopup.colorPicker
        colorPickerPopup.setOnDismissListener { clearEndColorWidget(self) }
        colorPickerPopup.showAnchoredTo(view)
    }

    private fun clearEndColorWidget(self: FillEditorFragment) {
        // Skips clearing once the fragment is no longer added, since the binding's views may no
        // longer be valid then.
        if (self.isAdded) {
            self.binding.primaryColor.colorWidget = null
        }
    }

    private fun clearColorWidget(self: FillEditorFragment) {
        if (self.isAdded) {
            self.binding.secondaryColor.colorWidget = null
        }
    }

    /**
     * Edits the gradient start color from the secondaryColor swatch; does nothing when the
     * fragment has no activity, because the popup is built on the activity.
     */
    private fun showGradientPicker(self: FillEditorFragment, it: View) {
        val activity = self.activity ?: return
        val swatchView = it as ColorView
        val initialColor = swatchView.color
        val colorPickerPopup = ColorPickerPopup(activity, initialColor)
        colorPickerPopup.colorPicker.setOnColorChangeListener(object : ColorPickerWidget.OnColorChangeListener {
            override fun onColorChanged(color: Int) {
                self.setGradientColors(color, self.binding.primaryColor.color)
            }
        })
        // Opening the full-screen picker from here uses request code 200 and the startColor
        // property name.
        colorPickerPopup.colorPicker.setPalletteClickListener { self.startColorPicker(200, self.binding.secondaryColor.color, GradientFill::startColor.name) }

        colorPickerPopup.setOnDismissListener { clearColorWidget(self) }
        colorPickerPopup.colorPicker.setSceneHolder(SceneHelpers.getFragmentSceneHolder(self))

        self.binding.secondaryColor.colorWidget = colorPickerPopup.colorPicker

        colorPickerPopup.showAnchoredTo(it)
    }

    /**
     * Sets both swatches at once and writes both gradient colors as solid values; callers pass the
     * unchanged color from the other swatch.
     */
    private fun setGradientColors(startColor: Int, endColor: Int) {
        binding.secondaryColor.color = startColor
        binding.primaryColor.color = endColor
        SceneHelpers.updateSceneElement(this) { _, el ->
            el.copy(fillGradient = el.fillGradient.copy(startColor = SolidColor(startColor), endColor = SolidColor(endColor)))
        }
    }

    override fun onActivityResult(requestCode: Int, resultCode: Int, data: Intent?) {
        val activity = activity ?: return
        when (requestCode) {
            // Request code 11 is the media browser launched by openMediaBrowser.
            11 -> {
                TaggedLog.logDebugTag(this) { "onActivityResult: resultCode=$resultCode data=$data" }
                data ?: return
                val chosenUri = data.getParcelableExtra<Uri>(StringDecoder.decode(81, ""))
                // The media type string is matched by name against MediaType values; an unknown
                // name yields null and the result is ignored.
                val chosenMediaType = data.getStringExtra(StringDecoder.decode(132, ""))?.let { mediaTypeStr ->
                    EnumLookup.findByName(MediaType.values(), mediaTypeStr)
                }

                // Nothing changes unless the result is OK and both the URI and a recognized media
                // type were returned.
                if (resultCode == Activity.RESULT_OK && chosenUri != null && chosenMediaType != null) {
                    binding.headerText.setTextColor(0xFFFFFFFF.toInt())

                    val selectedElement = SceneHelpers.getFragmentSelectedElement(this)
                    val sceneContainer = SceneHelpers.getFragmentSceneHolder(this)?.scene

                    if (selectedElement != null && sceneContainer != null) {
                        // Builds a new scene with the selected element's media fill replaced and
                        // stores it as the holder's scene, instead of updating only the element.
                        val newScene = sceneContainer.withUpdatedMediaFillOf(selectedElement, chosenUri, chosenMediaType, UriStreamOpener(requireContext()))
                        SceneHelpers.getFragmentSceneHolder(this)?.scene = newScene
                    }

                    // Update the status label with a friendly media name
                    val mediaInfo = MediaUriInfo.fromCache(chosenUri)
                    if (mediaInfo != null ) {
                        binding.headerText.text = mediaInfo.title ?: mediaInfo.filename ?: chosenUri.lastPathSegment ?: chosenUri.schemeSpecificPart
                    } else {
                        // Fallback when no cached media info exists: reads the name column from
                        // the first row, then closes the cursor.
                        activity.contentResolver.query(chosenUri, null, null, null, null)?.let { cursor ->
                            val column = cursor.getColumnIndex(StringDecoder.decode(4, ""))
                            cursor.moveToFirst()

                            val filename = cursor.getString(column)
                            binding.headerText.text = filename

                            cursor.close()
                        }
                    }

                }
            }
            // Result of the fill color picker launched with code 100.
            100 -> SceneHelpers.finishWithResultOrDefault(this, resultCode, data)
            // Results of the start and end gradient color pickers, codes 200 and 300.
            200, 300 -> SceneHelpers.finishWithResult(this, resultCode, data, false)
            else -> super.onActivityResult(requestCode, resultCode, data)
        }
    }


    /**
     * Sets the gradient type mapped to the clicked button, keeping the current type when the view
     * has no mapping.
     */
    private fun showFillImageOptions(self: FillEditorFragment, imageWidget: View) {
        SceneHelpers.updateSceneElement(self) { _, el ->
            el.copy(fillGradient = el.fillGradient.copy(type = self.gradientTypeButtons[imageWidget] ?: el.fillGradient.type))
        }
    }

    private fun openMediaBrowser(self: FillEditorFragment, button: View) {
        // Passes the scene's framesPerHundredSeconds divided by 100 (3000 gives 30), or 30 when
        // there is no scene, plus a true flag and the project id as text; request code 11 routes
        // the result to the media branch of onActivityResult.
        self.startActivityForResult(Intent(self.requireActivity(), MediaBrowser::class.java).putExtras(bundleOf(StringDecoder.decode(4, "") to (SceneHelpers.sceneOf(self)?.framesPerHundredSeconds?.div(100)
                ?: 30), StringDecoder.decode(217, "") to true, StringDecoder.decode(3, "") to SceneHelpers.getProjectIdOf(self).toString())), 11)
    }

    /**
     * Sends the current color and the name of the property being edited; requestCode alone decides
     * how onActivityResult handles the result.
     */
    private fun startColorPicker(requestCode: Int, currentColor: Int, caller: String) {
        startActivityForResult(Intent(requireActivity(), ColorPickerActivity::class.java).apply {
            putExtras(bundleOf(StringCipher.decode("", 4) to currentColor, StringCipher.decode("", 78) to caller))
        }, requestCode)
    }

    private fun onFillTypeClick(self: FillEditorFragment, fillTypeButton: FillTypeButton, button: View) {
        // In timer or mask edit modes fill-type clicks are ignored.
        if (SceneHelpers.getFragmentSceneHolder(self)?.editMode != R.id.action_editTimer
                && SceneHelpers.getFragmentSceneHolder(self)?.editMode != R.id.action_mask) {
            SceneHelpers.updateSceneElement(self) { _, el -> el.copy(fillType = fillTypeButton.fillType) }
        }
    }

    private fun onCropModeClick(self: FillEditorFragment, mode: TextureCropMode, button: View) {
        // Replaces the element's texture crop mode with the mode bound to the clicked button.
        SceneHelpers.updateSceneElement(self) { _, el -> el.copy(textureCropMode = mode) }
    }

    private lateinit var gradientButtons: Map<View, GradientType>

    private object FillGradientProperty : PropertyReference1Impl(SceneElement::class.java, fillGradientName(), fillGradientSignature(), 0) {
        // Returns the receiver's fillGradient; the receiver must be a SceneElement or the cast
        // throws.
        override fun get(`receiver`: Any?): Any? {
            return (`receiver` as SceneElement).fillGradient
        }
    }

    private object EndColorProperty : PropertyReference1Impl(GradientFill::class.java, endColorName(), endColorSignature(), 0) {
        /**
         * Returns the receiver's endColor; the receiver must be a GradientFill or the cast throws.
         */
        override fun get(`receiver`: Any?): Any? {
            return (`receiver` as GradientFill).endColor
        }
    }

    private class GradientTypeUpdater(private val fragment: FillEditorFragment, private val view: View) : Function2<Scene, SceneElement, SceneElement> {

        public override fun invoke(scene: Scene, element: SceneElement): SceneElement {
            return applyGradientType(scene, element)
        }

        private fun applyGradientType(scene: Scene, element: SceneElement): SceneElement {
            // Applies the gradient type mapped to this view to the element's fill gradient.
            val gradientTypes = fragment.gradientButtons
            val gradientType = gradientTypes[view]!!
            val fillGradient = element.fillGradient
            val copied = fillGradient.copy(gradientType)
            return element.copy(fillGradient = copied)
        }
    }

}

private fun fillGradientName(): String {
    val seed = StringDecoder.seed()
    val word = if (seed * 3 % seed != 0) RandomUtils.xorChars(1, "") else ""
    return StringDecoder.decode(word, -29)
}

private fun fillGradientSignature(): String {
    val seed = StringDecoder.seed()
    val word = if (seed * 2 % seed == 0) "" else StringDecoder.decode("", 35)
    return StringDecoder.decode(word, 78)
}

private fun endColorName(): String {
    val seed = RandomUtils.randomInt()
    val word = if (seed * 4 % seed == 0) "" else RandomUtils.xorChars(44, "")
    return RandomUtils.xorChars(6, word)
}

private fun endColorSignature(): String {
    val seed = RandomUtils.randomInt()
    val word = if (seed * 4 % seed != 0) RandomUtils.xorChars(103, "") else ""
    return RandomUtils.xorChars(3, word)
}
