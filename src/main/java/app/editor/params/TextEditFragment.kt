/*
 * Edits the selected scene element's text. The input field writes each typed string into the
 * element, and touches on the preview either move the element or drag its wrap-width handle. A top
 * bar, added as a separate window overlay, changes alignment, font, size and fill colour. Every
 * change goes through EditorFragments.updateSelectedElement, and onSceneUpdated copies the
 * element's current values back into the bar's controls. Drags and seek-bar gestures open an undo
 * batch on press and close it on release through jostleWatcher. The overlay is added in
 * setupTopBar, resized as panels open and close, and removed in onDestroy.
 */
package app.editor.params

import resources.strings.EncodedStrings
import android.app.Activity
import android.content.Context
import android.content.Intent
import android.graphics.Rect
import android.os.Bundle
import android.text.Editable
import android.text.TextWatcher
import android.view.LayoutInflater
import android.view.MotionEvent
import android.view.View
import android.view.ViewGroup
import android.view.WindowManager
import android.widget.FrameLayout
import android.widget.SeekBar
import androidx.core.os.bundleOf
import androidx.fragment.app.Fragment
import androidx.recyclerview.widget.LinearLayoutManager
import cipher.StringCipher
import com.prinovo.app.motion.R
import com.prinovo.app.motion.activities.ColorPickerActivity
import com.prinovo.app.motion.activities.FontBrowserActivity
import com.prinovo.app.motion.activities.edit.widgets.ColorPickerWidget
import com.prinovo.app.motion.fonts.FontFace
import com.prinovo.app.motion.fonts.AMTypefaceError
import com.prinovo.app.motion.fonts.FontRegistry
import com.prinovo.app.motion.fonts.TypefaceResult
import com.prinovo.app.motion.persist.PersistSettings as Preferences
import com.prinovo.app.motion.persist.RecentLists
import com.prinovo.app.motion.scene.SceneElement
import com.prinovo.app.motion.scene.SolidColor
import com.prinovo.app.motion.scene.StyledTextAlign
import com.prinovo.app.motion.scene.Vector2D
import com.prinovo.app.motion.scene.copyWithValueForTime
import com.prinovo.app.motion.scene.fractionalTime
import com.prinovo.app.motion.scene.length
import com.prinovo.app.motion.scene.toInt
import com.prinovo.app.motion.scene.transformPoint
import com.prinovo.app.motion.scene.valueAtTime
import databinding.FragmentTextEditBinding
import databinding.TextEditTopBarBinding
import editor.EditorFragments
import editpanel.EditModeProvider
import app.timeline2.TouchInputSource
import app.timeline2.TouchListener
import editpanel.SceneUpdateListener
import fontmodel.FontSourceCustom
import fontmodel.FontSourceDefault
import editor.FontMiniListAdapter
import com.google.firebase.analytics.FirebaseAnalytics
import app.logging2.TaggedLog
import codec.StringCodec
import app.undo.UndoHistory
import util.DisplayUtils
import app.util2.StringUtils
import app.util2.hideKeyboard
import app.util2.showKeyboard
import kotlin.math.roundToInt

class TextEditFragment : Fragment(), EditModeProvider, TouchListener, SceneUpdateListener {

    /**
     * Handler picked on ACTION_DOWN for the rest of the gesture, either dragWrapWidth or dragMove.
     * ACTION_UP clears it, so stray MOVE events after a release invoke nothing.
     */
    private var touchAction: ((Float, Float) -> Unit)? = null
    /**
     * Gate for ACTION_MOVE: deltas are applied only between a DOWN and the matching UP.
     */
    private var touchActive = false
    /**
     * Set the first time alignment is cycled, so its analytics event is logged at most once per
     * fragment instance.
     */
    private var tgfAlign = false
    /**
     * Window-level top bar. It is null until setupTopBar adds it and again after onDestroy removes
     * it. Several methods return early while it is null, and topBarBinding must not be read before
     * it is set.
     */
    private var overlay: FrameLayout? = null
    /**
     * Set on the first font-panel open so that event is logged only once per instance.
     */
    private var tgfFont = false
    private var _binding: FragmentTextEditBinding? = null
    /**
     * Undo batch that is open during a preview drag or a seek-bar touch. The release handler calls
     * onStateChanged and clears the field, so the whole gesture forms one batch. The touch path
     * and the seek bar share this field.
     */
    private var jostleWatcher: UndoHistory.Observer? = null
    /**
     * Set on the first size-panel open so that event is logged only once per instance.
     */
    private var tgfSize = false
    /**
     * True while any panel is expanded through showOverlayPanels, whether colour, size or font.
     * updateHeight reads it to choose between the 170dp and 42dp overlay heights.
     */
    private var colorShown = false
    /**
     * Last touch position. Each MOVE uses the difference from it and then overwrites it, so the
     * handlers receive incremental deltas.
     */
    private var touchX = 0f
    private var touchY = 0f

    // This property is only valid between onCreateView and
    // onDestroyView.
    internal val binding get() = _binding!!

    /**
     * Binding to the topBar view inside the overlay. Because the value is lazy, the first access
     * needs overlay to be non-null, and every later access returns the views found on that first
     * access.
     */
    private val topBarBinding by lazy {
        TextEditTopBarBinding.bind(overlay!!.findViewById<View>(R.id.topBar))
    }

    /**
     * Ascending table of sizes that the seek bar positions index into. For example, progress 7
     * selects 24, and the bar's max is size - 1, which is 24.
     */
    private val fontSizes = intArrayOf(8, 10, 12, 14, 16, 18, 20, 24, 28, 32, 36, 40, 48, 56, 64, 72, 80, 96, 112, 128, 144, 160, 192, 224, 256)

    /**
     * closeButton appears in all three view groups, so it is visible whichever panel is open.
     */
    private val colorViews: List<View> by lazy { listOf<View>(topBarBinding.colorPicker, topBarBinding.closeButton) }
    private val sizeViews: List<View> by lazy { listOf<View>(topBarBinding.sizePanelHeader, topBarBinding.sizePanelBackground, topBarBinding.sizeSeekBar, topBarBinding.sizePanelValue, topBarBinding.closeButton) }
    private val fontViews: List<View> by lazy { listOf<View>(topBarBinding.closeButton, topBarBinding.fontList, topBarBinding.fontPanelHeader, topBarBinding.fontPanelName, topBarBinding.moreFontsButton) }

    /**
     * Reapplies the overlay height on every layout change of the overlay, so the window follows
     * changes to the visible frame.
     */
    private val overlayLayoutListener = View.OnLayoutChangeListener { _, _, _, _, _, _, _, _, _ ->
        updateHeight()
    }

    /**
     * Passes both deltas to dragByAdjust, which reads only dx because the handle moves
     * horizontally in the element's frame.
     */
    private val dragWrapWidth = fun(dx: Float, dy: Float) {
        val x = dx
        val y = dy

        dragByAdjust(x, y)
    }

    private val dragMove = fun(dx: Float, dy: Float) {
        moveElement(dx, dy)
    }

    /**
     * Identifies this panel to the editor. handleEvent swaps the scene holder's mode during a drag
     * and restores this value on release.
     */
    override fun getEditMode(): Int = R.id.textEditControl

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View {
        _binding = FragmentTextEditBinding.inflate(inflater, container, false)
        return binding.root
    }

    /**
     * Returns false, leaving the event unconsumed, when nothing is selected. Otherwise it returns
     * true for every action, including those not handled below.
     */
    override fun handleEvent(motionEvent: TouchInputSource): Boolean {
        val element = EditorFragments.selectedElement(this) ?: return false

        val (x, y) = motionEvent.getPosition()

        when (motionEvent.getMotionEvent().actionMasked) {
            MotionEvent.ACTION_DOWN -> {
                // The undo batch begins before any change in the gesture, so the move or resize is
                // grouped from its first step.
                jostleWatcher = EditorFragments.startUndoBatch(this)

                touchX = x
                touchY = y
                touchActive = true
                // Evaluates the element's transform at the element's local time, which is derived
                // from the editor's current time, so the handle sits where the element is drawn.
                val xfm = element.transform.valueAtTime(element.fractionalTime(EditorFragments.currentTime(this)))
                // The handle sits at half the wrap width from the element origin: to the right for
                // left or centre alignment, to the left for right alignment. For example,
                // wrapWidth 300 gives (150, 0), or (-150, 0) when right-aligned.
                val edgePos = Vector2D(((if (element.text.align == StyledTextAlign.RIGHT) -element.text.wrapWidth else element.text.wrapWidth) / 2f), 0f)
                val onScreenEdgePos = xfm.transformPoint(edgePos)
                val touchPos = Vector2D(x, y)

                TaggedLog.d(this) { "edge=$onScreenEdgePos touch=$touchPos" }
                val distance = Vector2D(onScreenEdgePos.x - touchPos.x, onScreenEdgePos.y - touchPos.y).length
                // If dragging on/near handle, allow adjusting text wrap width. Otherwise, dragging moves the text.
                if (distance < 100.0f) {
                    touchAction = dragWrapWidth
                    // Switching editMode tells the scene holder which control is being dragged.
                    // ACTION_UP sets it back to textEditControl.
                    EditorFragments.sceneHolder(this)?.editMode = R.id.textWrapControl
                } else {
                    touchAction = dragMove
                    EditorFragments.sceneHolder(this)?.editMode = R.id.textMoveControl
                }
            }

            MotionEvent.ACTION_MOVE -> {
                if (touchActive) {
                    // Delta is measured since the previous event, not since DOWN, because the
                    // stored position is updated straight after.
                    val dx = x - touchX
                    val dy = y - touchY

                    touchX = x
                    touchY = y

                    touchAction?.invoke(dx, dy)
                }
            }

            MotionEvent.ACTION_UP -> {
                touchActive = false
                touchAction = null
                // Closes the undo batch opened on DOWN. This is skipped if the field is already
                // null.
                jostleWatcher?.onStateChanged()
                jostleWatcher = null
                EditorFragments.sceneHolder(this)?.editMode = R.id.textEditControl
            }
        }
        return true
    }

    private fun moveElement(dx: Float, dy: Float) {
        // Applies the delta through transform.translatedBy in screen units, with no conversion to
        // element space.
        EditorFragments.updateSelectedElement(this) { el -> el.copy(transform = el.transform.translatedBy(dx, dy)) }
    }

    /**
     * The edge under the finger follows the drag. With LEFT alignment the right edge moves, so the
     * width is wrapWidth + dx. With CENTER both edges move, so dx counts twice. With RIGHT the
     * handle is on the left, so a negative dx widens the text. Widths stay at least 50 and are
     * stored rounded.
     */
    private fun dragByAdjust(dx: Float, dy: Float) {
        val el = EditorFragments.selectedElement(this) ?: return
        when (el.text.align) {
            StyledTextAlign.LEFT -> {
                val newWidth = (el.text.wrapWidth + dx).coerceAtLeast(50f)
                // Writes only when the rounded width changes, which avoids a scene update for each
                // sub-pixel move. For example, 120 + 0.3 rounds to 120 and nothing is stored,
                // while the touch position still advances.
                if (newWidth.roundToInt() != el.text.wrapWidth.roundToInt()) {
                    val width = newWidth.roundToInt()
                    EditorFragments.updateSelectedElement(this) { e -> e.copy(text = e.text.copy(wrapWidth = width.toFloat())) }
                }
            }

            StyledTextAlign.CENTER -> {
                // For example, with CENTER, width 200 and dx 3.4: 200 + 6.8 = 206.8, which is
                // stored as 207.
                val dex = dx * 2f
                val newWrapWidth = (el.text.wrapWidth + dex).coerceAtLeast(50f)
                if (newWrapWidth.roundToInt() != el.text.wrapWidth.roundToInt()) {
                    val width = newWrapWidth.roundToInt()
                    EditorFragments.updateSelectedElement(this) { e -> e.copy(text = e.text.copy(wrapWidth = width.toFloat())) }
                }
            }

            StyledTextAlign.RIGHT -> {
                // For example, with RIGHT, width 200 and dx -10: 210, because dragging the
                // left-hand handle outwards widens the text.
                val newWidth = (el.text.wrapWidth - dx).coerceAtLeast(50f)
                if (newWidth.roundToInt() != el.text.wrapWidth.roundToInt()) {
                    val width = newWidth.roundToInt()
                    EditorFragments.updateSelectedElement(this) { e -> e.copy(text = e.text.copy(wrapWidth = width.toFloat())) }
                }
            }

            StyledTextAlign.JUSTIFY -> TODO()
        }
    }

    /**
     * Runs after any scene change, including this fragment's own updates, and refreshes the top
     * bar from the current element.
     */
    override fun onSceneUpdated() {
        val el = EditorFragments.selectedElement(this) ?: return
        updateOverlayValues(el)
    }

    /**
     * Request codes match those used in startColorPicker (1 keyable, 2 non-keyable) and
     * fontResultFragmentManager (3).
     */
    override fun onActivityResult(requestCode: Int, resultCode: Int, data: Intent?) {
        when (requestCode) {
            1 -> // keyable color picker
                EditorFragments.handleColorPickerResult(this, resultCode, data, true)
            2 -> // non-keyable color picker
                EditorFragments.handleColorPickerResult(this, resultCode, data, false)
            3 -> { // font browser
                if (resultCode == Activity.RESULT_OK && data != null) {
                    // The chosen font arrives as a string extra and is applied only when the
                    // result is OK and the extra exists.
                    val fontStr = data.getStringExtra(StringCodec.decode(6, ""))
                    if (fontStr != null) {
                        applyFont(FontFace.parseOrDefault(fontStr))
                    }
                }

                // Runs even on cancel, so the mini list is rebuilt from the current preferences
                // after returning from the browser.
                refreshMiniFontBrowser()
            }
            else -> super.onActivityResult(requestCode, resultCode, data)
        }
        super.onActivityResult(requestCode, resultCode, data)
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        // With no selected element, neither the top bar nor the text field is set up.
        val element = EditorFragments.selectedElement(this) ?: return
        setupTopBar(view)

        // Sets the initial text before the watcher is attached, so loading the text does not write
        // back into the element.
        binding.textInput.setText(element.text.text)
        binding.textInput.addTextChangedListener(object : TextWatcher {
            override fun afterTextChanged(s: Editable) {
                // Each edit replaces the element's whole text string with the field's contents.
                EditorFragments.updateSelectedElement(this@TextEditFragment) { el -> el.copy(text = el.text.copy(text = s.toString())) }
            }

            override fun beforeTextChanged(s: CharSequence, start: Int, count: Int, after: Int) {
            }

            override fun onTextChanged(s: CharSequence, start: Int, before: Int, count: Int) {
            }
        })

        updateOverlayValues(element)
    }

    private fun setupTopBar(view: View) {
        val element = EditorFragments.selectedElement(this) ?: return
        val context = context ?: return
        // The overlay is built only once. onResume posts this method again, and that later call
        // does nothing while overlay exists.
        if (activity != null && overlay == null) {
            val layout = FrameLayout(context)
            overlay = layout
            val params = WindowManager.LayoutParams(1000, android.R.attr.checkMark, -3)
            params.gravity = 8388659
            params.width = -1
            // Starts at 42dp, the same height updateHeight uses when no panel is open.
            params.height = DisplayUtils.dpToPx(view.context, 42.0f).toInt()
            // Adds the overlay as its own window. onDestroy removes it through the same window
            // manager.
            DisplayUtils.windowManager(context)?.addView(overlay, params)
            // Inflates the bar into the overlay before the first topBarBinding access below, so
            // the lazy bind can find topBar.
            LayoutInflater.from(context).inflate(R.layout.text_edit_top_bar, layout, true)
            layout.addOnLayoutChangeListener(overlayLayoutListener)

            // Shows the element's current alignment. lineSpacingLayout replaces the icon after
            // each cycle.
            topBarBinding.alignButton.setImageResource(when (element.text.align) {
                StyledTextAlign.LEFT -> R.drawable.ic_format_align_left_black_24dp
                StyledTextAlign.CENTER -> R.drawable.ic_format_align_center_black_24dp
                StyledTextAlign.RIGHT -> R.drawable.ic_format_align_right_black_24dp
                StyledTextAlign.JUSTIFY -> TODO()
            })
            topBarBinding.alignButton.setOnClickListener { lineSpacingLayout(context) }

            // A null parse result makes updateFontLabel clear the button text.
            updateFontLabel(FontFace.parse(element.text.font))
            topBarBinding.fontList.layoutManager = LinearLayoutManager(context, LinearLayoutManager.HORIZONTAL, false)
            refreshMiniFontBrowser()

            topBarBinding.fontButton.setOnClickListener { fontLayout(context) }
            topBarBinding.moreFontsButton.setOnClickListener { fontResultFragmentManager() }
            topBarBinding.sizeButton.setOnClickListener { sizeLayout(context) }
            topBarBinding.sizePanelValue.setOnClickListener { removeColorLayout() }
            topBarBinding.closeButton.setOnClickListener { removeAllLayouts() }

            topBarBinding.sizeSeekBar.setOnSeekBarChangeListener(object : SeekBar.OnSeekBarChangeListener {
                override fun onProgressChanged(seekBar: SeekBar?, progress: Int, fromUser: Boolean) {
                    val element = EditorFragments.selectedElement(this@TextEditFragment) ?: return
                    // The fromUser check ignores progress set by updateOverlayValues. A drag onto
                    // the size already in place writes nothing.
                    if (fromUser && element.text.fontSize.roundToInt() != fontSizes[progress]) {
                        EditorFragments.updateSelectedElement(this@TextEditFragment) { el -> el.copy(text = el.text.copy(fontSize = fontSizes[progress].toFloat())) }
                        updateOverlayValues(element)
                    }
                }

                override fun onStartTrackingTouch(seekBar: SeekBar?) {
                    // The seek-bar drag shares jostleWatcher with touch drags, so one slide forms
                    // one undo batch.
                    jostleWatcher = EditorFragments.startUndoBatch(this@TextEditFragment)
                }

                override fun onStopTrackingTouch(seekBar: SeekBar?) {
                    jostleWatcher?.onStateChanged()
                    jostleWatcher = null
                }
            })

            topBarBinding.doneButton.setOnClickListener { closeEditor() }

            topBarBinding.colorPicker.setOnColorChangeListener(object : ColorPickerWidget.OnColorChangeListener {
                override fun onColorChanged(color: Int) {
                    EditorFragments.updateSelectedElement(this@TextEditFragment) { el ->
                        el.copy(fillColor = el.fillColor.copyWithValueForTime(el, EditorFragments.currentTime(this@TextEditFragment), SolidColor(color)))
                    }
                }
            })

            topBarBinding.colorPicker.setSceneHolder(EditorFragments.sceneHolder(this))

            topBarBinding.colorPicker.setPalletteClickListener {
                // Launches the keyable picker, request code 1, passing the current colour and the
                // property name "fillColor" taken from the property reference.
                startColorPicker(true, topBarBinding.colorPicker.color, SceneElement::fillColor.name)
            }

            topBarBinding.colorButton.setColorWidget(topBarBinding.colorPicker)
            // colorLayout toggles the colour panel. The colour button is linked to the picker
            // widget above.
            topBarBinding.colorButton.setOnClickListener { colorLayout() }

            updateOverlayValues(element)
        }
    }

    /**
     * The label comes from the registry's display name. For a missing-typeface error it is a
     * prefix plus the error's displayName, and otherwise it is empty. A synchronous fetch of the
     * typeface is tried first. If that returns nothing, the label is drawn in the default face
     * until the background load finishes.
     */
    private fun updateFontLabel(selectedFont: TypefaceResult?) {
        if (overlay == null) return
        if (selectedFont == null) {
            topBarBinding.fontButton.text = ""
            return
        }

        val typefaceLabelText = selectedFont.typeface?.let { FontRegistry.getDisplayName(it) }
                ?: (selectedFont.error as? AMTypefaceError.AMMissingTypefaceError)?.displayName?.let {
                    StringCodec.decode(5, "") + it
                }
                ?: ""

        topBarBinding.fontButton.text = typefaceLabelText
        topBarBinding.fontPanelName.text = typefaceLabelText

        val previewTypeface = selectedFont.typeface?.let {
            FontRegistry.getTypefaceSync(it, 15L)
        }
        if (previewTypeface != null) {
            topBarBinding.fontButton.typeface = previewTypeface
            topBarBinding.fontPanelName.typeface = previewTypeface
        } else {
            topBarBinding.fontButton.typeface = null
            topBarBinding.fontPanelName.typeface = null
            // Load the typeface in the background and relabel once it is available.
            selectedFont.typeface?.let { typeface ->
                FontRegistry.loadTypeface(typeface) {
                    // Re-reads the selected element instead of reusing selectedFont, so the label
                    // shows whatever font is current when the load finishes.
                    EditorFragments.selectedElement(this)?.let { updateFontLabel(FontFace.parse(it.text.font)) }
                }
            }
        }
    }

    override fun onStop() {
        // The binding exists only while a view exists, so the keyboard is hidden only in that
        // case.
        if (view != null) {
            binding.textInput.hideKeyboard()
        }
        super.onStop()
    }

    override fun onResume() {
        super.onResume()
        val view = this.view ?: return
        binding.textInput.requestFocus()
        binding.textInput.showKeyboard()

        // Setup is deferred with post so it runs on a later pass of the main thread, after
        // onResume returns.
        view.post {
            setupTopBar(view)
        }
    }

    /**
     * Collapses the bar and hides the font panel before launching the browser. The choice comes
     * back through onActivityResult with code 3.
     */
    private fun fontResultFragmentManager() {
        hideOverlayPanels()
        for (v in fontViews) {
            v.visibility = View.INVISIBLE
        }
        val intent = Intent(requireActivity(), FontBrowserActivity::class.java)
        intent.putExtras(bundleOf())
        startActivityForResult(intent, 3)
    }

    private fun startColorPicker(keyable: Boolean, color: Int, lens: String) {
        // The request code alone records whether the pick is keyable, for handleColorPickerResult.
        val requestCode = if (keyable) 1 else 2
        val intent = Intent(requireActivity(), ColorPickerActivity::class.java)
        intent.putExtras(bundleOf(StringCodec.decode(71, "") to color, StringCodec.decode(-6, "") to lens))
        startActivityForResult(intent, requestCode)
    }

    /**
     * Does nothing when the element's font string already equals the new one. Otherwise it logs
     * analytics, adds the font to the recent list, relabels the bar and then writes the font into
     * the element.
     */
    private fun applyFont(amTypeface: FontFace) {
        val element = EditorFragments.selectedElement(this) ?: return
        val fontName = amTypeface.toString()
        if (element.text.font != fontName) {
            val context = context
            if (context != null) {
                val analytics = FirebaseAnalytics.getInstance(context)
                if (analytics != null) {
                    val bundle = Bundle()
                    val source = amTypeface.family.source
                    // Default fonts are reported with their display name.
                    if (source == FontSourceDefault) {
                        bundle.putString(StringCipher.decode(EncodedStrings.BUNDLE_KEY, 589), StringCipher.decode("", -21))
                        bundle.putString(StringCipher.decode("", 1073), FontRegistry.getDisplayName(amTypeface))
                    } else if (source is FontSourceCustom) {
                        bundle.putString(StringCipher.decode("", 171), StringCipher.decode(EncodedStrings.BUNDLE_VALUE, 79))
                        // Imported fonts are only reported as a short hash of their name.
                        val hash = StringUtils.hashUtf8("${FontRegistry.getDisplayName(amTypeface)}${StringCipher.decode("", 5)}")
                        // Only the first six hex characters of the hash are sent.
                        bundle.putString(StringCipher.decode("", 5), StringCipher.decode("", 24) + StringUtils.toHex(hash).take(6))
                    }
                    analytics.logEvent(StringCipher.decode("", -51), bundle)
                }
            }
            // Adds the font to the recent list before the element changes, so the next
            // refreshMiniFontBrowser includes it.
            Preferences.recentlyUsedFonts = RecentLists.addRecent(Preferences.recentlyUsedFonts, fontName)
            updateFontLabel(TypefaceResult.ofTypeface(amTypeface))
            EditorFragments.updateSelectedElement(this) { el -> el.copy(text = el.text.copy(font = fontName)) }
        }
    }

    /**
     * Copies the element's values into the bar. The colour is sampled at the element's local time,
     * and the sizes are shown rounded.
     */
    private fun updateOverlayValues(element: SceneElement) {
        if (overlay == null) return

        topBarBinding.colorButton.setColor(element.fillColor.valueAtTime(element.fractionalTime(EditorFragments.currentTime(this))).toInt())
        topBarBinding.sizeButton.text = "${element.text.fontSize.roundToInt()}${StringCipher.decode("", 6)}"
        topBarBinding.sizePanelValue.text = "${element.text.fontSize.roundToInt()}${StringCipher.decode("", -54)}"
        // Max is set before progress so the index is checked against the table's size.
        topBarBinding.sizeSeekBar.max = fontSizes.size - 1
        // Picks the first table entry at or above the rounded size. For example, 30 maps to 32 at
        // index 9. A size above 256 matches no entry, so indexOfFirst yields -1.
        topBarBinding.sizeSeekBar.progress = fontSizes.indexOfFirst { it >= element.text.fontSize.roundToInt() }
    }

    /**
     * Shows all font-panel views and expands the overlay to the panel height.
     */
    private fun fontLayout(context: Context) {
        if (!tgfFont) {
            tgfFont = true
            FirebaseAnalytics.getInstance(context).logEvent(StringCodec.decode(3591, ""), null)
        }

        for (v in fontViews) {
            v.visibility = View.VISIBLE
        }
        showOverlayPanels()
    }

    /**
     * Expands the overlay, then shows the size views. The analytics event is logged on the first
     * open only.
     */
    private fun sizeLayout(context: Context) {
        if (!tgfSize) {
            tgfSize = true
            FirebaseAnalytics.getInstance(context).logEvent(StringCipher.decode("", 141), null)
        }

        showOverlayPanels()
        for (v in sizeViews) {
            v.visibility = View.VISIBLE
        }
    }

    /**
     * The colour picker's own visibility decides whether this call closes or opens the colour
     * panel.
     */
    private fun colorLayout() {
        if (topBarBinding.colorPicker.visibility == View.VISIBLE) {
            hideOverlayPanels()
            for (v in colorViews) {
                v.visibility = View.INVISIBLE
            }
        } else {
            showOverlayPanels()
            for (v in colorViews) {
                v.visibility = View.VISIBLE
            }
        }
    }

    /**
     * The new height is the requested dp converted to pixels plus (visible-frame top - overlay's
     * screen top). For example, if the visible frame starts at 72 and the overlay sits at 0, 72 px
     * are added. The method returns early before the overlay has window layout params.
     */
    private fun positionOverlay(height: Float) {
        val view = overlay ?: return
        val context = context ?: return
        val location = IntArray(2)
        view.getLocationOnScreen(location)
        val overlayTop = location[1]
        val rect = Rect()
        activity?.window?.decorView?.getWindowVisibleDisplayFrame(rect)
        val visibleTop = rect.top
        val layoutParams = view.layoutParams as? WindowManager.LayoutParams ?: return
        val newParams = WindowManager.LayoutParams()
        // Copies the current params into a fresh object and changes only the height before
        // applying them.
        newParams.copyFrom(layoutParams)
        newParams.height = DisplayUtils.dpToPx(context, height).toInt() + (visibleTop - overlayTop)
        DisplayUtils.windowManager(context)?.updateViewLayout(view, newParams)
    }

    /**
     * 170dp while a panel is open, otherwise the 42dp bar height.
     */
    private fun updateHeight() {
        if (colorShown) {
            positionOverlay(170.0f)
        } else {
            positionOverlay(42.0f)
        }
    }

    private fun showOverlayPanels() {
        colorShown = true
        updateHeight()
    }

    private fun hideOverlayPanels() {
        colorShown = false
        updateHeight()
    }

    /**
     * Favourites are sorted by display name, and the first three are removed from the recent list.
     * With no favourites every recent is shown. Otherwise 6 - favourite count are shown, but never
     * fewer than 3. The adapter gets the shown recents followed by all favourites, plus the count
     * of recents.
     */
    private fun refreshMiniFontBrowser() {
        if (overlay == null) return
        val currentFont = EditorFragments.selectedElement(this)?.text?.font?.let { FontFace.parseOrDefault(it) }
        val favoriteFonts = Preferences.favoriteFonts
                .map { FontFace.parseOrDefault(it) }
                .sortedWith(compareBy<FontFace> { FontRegistry.getDisplayName(it) })
        val topFavorites = favoriteFonts.take(3)
        val recentFonts = Preferences.recentlyUsedFonts.items
                .map { FontFace.parseOrDefault(it) }
                .filter { !topFavorites.contains(it) }

        // For example, 2 favourites give 4 recents, while 5 favourites give 3.
        val recentCount = if (favoriteFonts.isEmpty()) recentFonts.size else (6 - favoriteFonts.size).coerceAtLeast(3)
        // The current font is always shown first unless it is already in the list.
        val shownRecents = if (currentFont != null) {
            if ((recentFonts.take(recentCount) + topFavorites).contains(currentFont)) {
                recentFonts.take(recentCount)
            } else {
                // Adding the current font drops one recent. With no recents and no favourites, the
                // list is only the current font.
                listOf(currentFont) + recentFonts.take((recentCount - 1).coerceAtLeast(0))
            }
        } else {
            recentFonts.take(recentCount)
        }

        val selectedFont = EditorFragments.selectedElement(this)?.text?.font?.let { FontFace.parseOrDefault(it) }
        // Tapping a font in the adapter goes through applyFont, which also updates the recent
        // list.
        topBarBinding.fontList.adapter = FontMiniListAdapter(shownRecents + favoriteFonts, shownRecents.size, selectedFont) { applyFont(it) }
    }

    /**
     * Collapses the overlay and hides only the size-panel views. Colour and font views keep their
     * visibility.
     */
    private fun removeColorLayout() {
        hideOverlayPanels()
        for (v in sizeViews) {
            v.visibility = View.INVISIBLE
        }
    }

    /**
     * Hides all three view groups and then shrinks the overlay back to the bar height.
     */
    private fun removeAllLayouts() {
        for (v in sizeViews) {
            v.visibility = View.INVISIBLE
        }
        for (v in fontViews) {
            v.visibility = View.INVISIBLE
        }
        for (v in colorViews) {
            v.visibility = View.INVISIBLE
        }
        hideOverlayPanels()
    }

    private fun closeEditor() {
        // Leaves the editor by popping the back stack. Nothing happens if the fragment has no
        // manager.
        fragmentManager?.popBackStack()
    }

    /**
     * Cycles LEFT to CENTER to RIGHT and back to LEFT. The icon is set from the new value, not by
     * re-reading the element.
     */
    private fun lineSpacingLayout(context: Context) {
        val element = EditorFragments.selectedElement(this) ?: return

        if (!tgfAlign) {
            tgfAlign = true
            FirebaseAnalytics.getInstance(context).logEvent(StringCipher.decode("", 156), null)
        }

        val existingAlign = element.text.align
        val newAlign = when (existingAlign) {
            StyledTextAlign.LEFT -> StyledTextAlign.CENTER
            StyledTextAlign.CENTER -> StyledTextAlign.RIGHT
            StyledTextAlign.RIGHT -> StyledTextAlign.LEFT
            StyledTextAlign.JUSTIFY -> TODO()
        }
        EditorFragments.updateSelectedElement(this) { el -> el.copy(text = el.text.copy(align = newAlign)) }

        topBarBinding.alignButton.setImageResource(when (newAlign) {
            StyledTextAlign.LEFT -> R.drawable.ic_format_align_left_black_24dp
            StyledTextAlign.CENTER -> R.drawable.ic_format_align_center_black_24dp
            StyledTextAlign.RIGHT -> R.drawable.ic_format_align_right_black_24dp
            StyledTextAlign.JUSTIFY -> TODO()
        })
    }

    override fun onDestroyView() {
        super.onDestroyView()
        // Only the binding is released here. The overlay window stays until onDestroy.
        _binding = null
    }

    /**
     * The bar's, the overlay's and the preview's handlers under the names that their listener
     * classes call (AlignClickListener, ContextClickListener, PreviewMoveReference ...): each is
     * the panel's own handler of that control. Which of the three one-view buttons (the colour
     * button, the size value and the done button) each of onToggleClick, onStyleClick and
     * onCancelClick stands for is not said by the sources, so that mapping is chosen.
     */
    companion object {
        @JvmStatic fun onAlignClick(fragment: TextEditFragment, context: Context, view: View) = fragment.lineSpacingLayout(context)
        @JvmStatic fun onFontsClick(fragment: TextEditFragment, context: Context, view: View) = fragment.fontLayout(context)
        @JvmStatic fun onContextOptionClick(fragment: TextEditFragment, context: Context, view: View) = fragment.sizeLayout(context)
        @JvmStatic fun onOpenFontBrowser(fragment: TextEditFragment, view: View) = fragment.fontResultFragmentManager()
        @JvmStatic fun onHideAll(fragment: TextEditFragment, view: View) = fragment.removeAllLayouts()
        @JvmStatic fun onToggleClick(fragment: TextEditFragment, view: View) = fragment.colorLayout()
        @JvmStatic fun onStyleClick(fragment: TextEditFragment, view: View) = fragment.removeColorLayout()
        @JvmStatic fun onCancelClick(fragment: TextEditFragment, view: View) = fragment.closeEditor()
        @JvmStatic fun openColorPickerFrom(fragment: TextEditFragment, keyable: Boolean, color: Int, lens: String) = fragment.startColorPicker(keyable, color, lens)
        @JvmStatic fun adjustWrapWidth(fragment: TextEditFragment, dx: Float, dy: Float) = fragment.dragByAdjust(dx, dy)
        @JvmStatic fun dragInto(fragment: TextEditFragment, dx: Float, dy: Float) = fragment.moveElement(dx, dy)
        @JvmStatic @JvmName("m17onViewCreated\$lambda3") fun setupTopBarOf(fragment: TextEditFragment, view: View) = fragment.setupTopBar(view)
    }

    /** The overlay's layout handling: its height follows the open panels; [schedulePadding] keeps the bar below the status bar. */
    object TopBarLayoutListener {
        /**
         * Reapplies the overlay height for the current panel state.
         */
        @JvmStatic fun refreshTopBarLayout(fragment: TextEditFragment) = fragment.updateHeight()

        /**
         * Sets the frame's top padding and requests a new layout, then queues an OwnerRunnable for
         * the fragment on the frame's message queue.
         */
        @JvmStatic fun schedulePadding(frame: FrameLayout, topPadding: Int, fragment: TextEditFragment) {
            frame.setPadding(0, topPadding, 0, 0)
            frame.requestLayout()
            frame.post(OwnerRunnable(fragment))
        }
    }

    /**
     * Removes the overlay window only when a context is still attached. The field is cleared in
     * both cases.
     */
    override fun onDestroy() {
        val overlay = overlay
        if (overlay != null) {
            context?.let { ctx ->
                DisplayUtils.windowManager(ctx)?.removeView(overlay)
            }
            this.overlay = null
        }
        super.onDestroy()
    }
}
