/*
 * Shows a color picker in a popup window anchored to a view, drawn with an arrow background that
 * points at the anchor. Placement picks above or below the anchor and left or right of it from the
 * screen size. A touch interceptor lets touches inside the popup through. In colorize-drop or
 * gradient-add mode it forwards outside touches that land on the edit preview surface to the
 * picker, so colors can be picked from the preview while the popup stays open.
 */
package app.timeline4

import android.content.Context
import android.graphics.Color
import android.graphics.Point
import android.graphics.Rect
import android.graphics.drawable.ColorDrawable
import android.view.LayoutInflater
import android.view.MotionEvent
import android.view.SurfaceView
import android.view.View
import android.view.ViewGroup
import android.widget.PopupWindow
import androidx.appcompat.widget.AppCompatImageButton
import codec.StringCodec
import com.prinovo.app.motion.R
import com.prinovo.app.motion.activities.EditActivity
import com.prinovo.app.motion.activities.edit.widgets.ColorPickerWidget
import app.ui.binding.ColorPickerBinding
import app.timeline2.ArrowBackground
import app.logging2.TaggedLog
import text.StringTable
import app.motion.time.findActivity
import app.util2.ContextHelpers

class ColorPickerPopup : PopupWindow, View.OnTouchListener {
    private val context: Context
    private val binding: ColorPickerBinding
    val colorPicker: ColorPickerWidget
    /**
     * Initial color handed to the picker; only read during construction.
     */
    private var color: Int
    /**
     * Set only when the context is an EditActivity with a SurfaceView under R.id.previewSurface;
     * otherwise null, and preview forwarding in onTouch is skipped.
     */
    private var surfaceView: SurfaceView? = null
    private var anchorView: View? = null

    /**
     * Focusable and outside-touchable, so a touch the interceptor does not consume outside the
     * content can close the popup.
     */
    constructor(context: Context, color: Int) : super(context) {
        this.color = color
        this.context = context

        binding = ColorPickerBinding.inflate(LayoutInflater.from(context), null, false)

        colorPicker = binding.colorPicker
        width = ViewGroup.LayoutParams.WRAP_CONTENT
        height = ViewGroup.LayoutParams.WRAP_CONTENT
        isOutsideTouchable = true
        isTouchable = true
        animationStyle = 0
        contentView = binding.root
        colorPicker.setColor(color)
        setFocusable(true)
        // A transparent window background leaves the visible frame to the ArrowBackground that
        // showAnchoredTo puts on the content view.
        setBackgroundDrawable(ColorDrawable(Color.TRANSPARENT))
        setTouchInterceptor(this)

        if (context is EditActivity) {
            surfaceView =
                context.findViewById<View>(R.id.previewSurface) as? SurfaceView
        }
    }

    /**
     * Prefers the hosting activity over the view's context, so the EditActivity check in the main
     * constructor can find the preview surface.
     */
    constructor(view: View, color: Int) : this(
        view.findActivity()
                ?: view.context, color)

    /**
     * The picker can veto closing through interceptDismiss. In colorize-drop or gradient-add mode
     * it first clicks the picker's close button so that mode is ended before the window goes away.
     */
    override fun dismiss() {
        if (colorPicker.interceptDismiss()) {
            return
        }
        if (colorPicker.sceneHolder?.editMode == R.id.colorizeDrop
            || colorPicker.sceneHolder?.editMode == R.id.gradientAdd
        ) {
            (colorPicker.findViewById<View>(R.id.buttonClose) as AppCompatImageButton).callOnClick()
        }
        super.dismiss()
    }

    fun showAnchoredTo(anchor: View) {
        val (anchorX, anchorY) = IntArray(2).also { anchor.getLocationOnScreen(it) }
        val arrowWidth = context.resources.getDimensionPixelOffset(R.dimen.preview_arrowWidth)
        context.resources.getDimensionPixelOffset(R.dimen.preview_arrowHeight)
        val verticalGap = context.resources.getDimensionPixelOffset(R.dimen.colorPopup_verticalGap)
        val arrowBitmap =
            context.resources.getDimensionPixelOffset(R.dimen.preview_arrowWidthUnzoomed)
        val bottomMargin = context.resources.getDimensionPixelOffset(R.dimen.colorPopup_bottomMargin)
        val screenSize = Point()
        ContextHelpers.windowManager(context).defaultDisplay.getRealSize(screenSize)

        // Resource identifier looked up by decoded name, type and package; when it resolves (above
        // 0) its size is kept free at the bottom of the screen.
        val identifier = context.resources.getIdentifier(
            StringTable.decode(4, StringTable.seed().let { if (it * 3 % it != 0) StringTable.decode(44, "") else "" }),
            StringTable.decode(132, StringTable.seed().let { if (it * 2 % it == 0) "" else StringCodec.decode("", 69) }),
            StringTable.decode(74, StringTable.seed().let { if (it * 3 % it == 0) "" else StringTable.decode(7, "") })
        )
        val reservedHeight =
            if (identifier > 0) context.resources.getDimensionPixelSize(identifier) else 0

        // Example: screen height 2000, anchorY 1700, anchor height 100, bottomMargin 50,
        // reservedHeight 100 and arrowWidth 100 leave 50 pixels of room below, which is under 100,
        // so the popup opens above.
        var yOffset = verticalGap - anchor.height
        var below = true
        var leftHalf = false

        // Not enough room under the anchor: open the popup upwards instead
        if (screenSize.y - anchorY - anchor.height - bottomMargin - reservedHeight < arrowWidth) {
            yOffset = -arrowWidth - anchor.height - verticalGap
            below = false
        }

        // Example: on a 1080-wide screen an anchor at x 300 is in the left half (540 > 300), so
        // the popup shifts left by arrowBitmap; at x 700 it shifts right.
        val left = if (screenSize.x / 2 > anchorX) {
            leftHalf = true
            -arrowBitmap
        } else {
            arrowBitmap
        }

        val direction = when {
            below && leftHalf -> ArrowBackground.Direction.BELOW_LEFT
            !below && leftHalf -> ArrowBackground.Direction.ABOVE_LEFT
            below && !leftHalf -> ArrowBackground.Direction.BELOW_RIGHT
            else -> ArrowBackground.Direction.ABOVE_RIGHT
        }

        // The arrow width passed here adds the anchor width to arrowBitmap, so the arrow spans the
        // anchor.
        contentView.background = ArrowBackground(direction, context, arrowBitmap + anchor.width)

        this.anchorView = anchor
        showAsDropDown(anchor, left, yOffset)
    }

    override fun onTouch(
        v: View,
        event: MotionEvent,
    ): Boolean {
        // Only ACTION_DOWN, ACTION_UP and ACTION_MOVE (0 to 2) are examined; other actions fall
        // through to the popup's default handling.
        if (event.action !in 0..2) {
            return false
        }

        val x = event.x
        val y = event.y
        val rawX = event.rawX.toInt()
        val rawY = event.rawY.toInt()

        TaggedLog.logDebug(this) {
            val builder = StringBuilder()
            builder.append(StringTable.decode(5, StringTable.seed().let { if (it * 5 % it == 0) "" else StringTable.decode(15, "") }))
            builder.append(x)
            builder.append(' ')
            builder.append(y)
            builder.append(' ')
            builder.append(rawX)
            builder.append(' ')
            builder.append(rawY)
            builder.append(' ')
            builder.append(contentView.width)
            builder.append(' ')
            builder.append(contentView.height)
            builder.toString()
        }

        // Strict bounds: a touch exactly on the left or top edge (0) counts as outside. Inside
        // touches return false so the picker's own views handle them.
        if (x > 0 && x < contentView.width && y > 0 && y < contentView.height) {
            TaggedLog.logDebug(this) {
                StringTable.decode(385, StringTable.seed().let { if (it * 3 % it != 0) StringTable.decode(4, "") else "" })
            }
            return false
        }

        TaggedLog.logDebug(this) {
            StringCodec.seed().let { StringCodec.decode(if (it * 5 % it != 0) StringCodec.decode("", 50) else "", 30) }
        }
        val sceneHolder = colorPicker.sceneHolder
        val colorizeMode = sceneHolder != null
            && (sceneHolder.editMode == R.id.colorizeDrop || sceneHolder.editMode == R.id.gradientAdd)
        val sv = surfaceView
        if (colorizeMode && sv != null) {
            val previewRect = Rect().also { sv.getGlobalVisibleRect(it) }
            // Raw screen coordinates are compared with the preview's global visible rect. Passing
            // the touch on rebases it to the surface's top-left, and the picker's result decides
            // whether the event is consumed and the popup kept open.
            if (previewRect.contains(rawX, rawY)) {
                val scene = colorPicker.sceneHolder?.scene
                if (colorPicker.sceneHolder != null) {
                    val (surfaceX, surfaceY) = IntArray(2).also { sv.getLocationOnScreen(it) }
                    return colorPicker.onPreviewTouch(
                        event, event.rawX - surfaceX, event.rawY - surfaceY, sv.width, sv.height
                    )
                }
            }
        }

        // Unconsumed outside touches go to PopupWindow's outside-touch handling.
        return false
    }
}
