/*
 * Handles taps, long presses and drags on ColorPickerActivity's color palette list. A tap reads
 * the swatch's packed color, splits it into 0–1 channels and loads it into either the HSV controls
 * or the RGB sliders, depending on whether colorPickerInput0 is activated, then refreshes that
 * preview. A long press creates a boolean flag set to true and installs a ColorPickerTouchListener
 * holding it. handleTouch, reached through dispatchTouch, reads that flag to show the trash button
 * while dragging and, on release, removes the swatch or hides the button and clears the flag.
 */
package com.prinovo.app.motion.activities

import android.graphics.Color
import android.view.MotionEvent
import android.view.View
import com.prinovo.app.motion.R
import com.prinovo.app.motion.scene.SolidColor
import com.prinovo.app.motion.scene.toInt
import kotlin.jvm.internal.Ref
import app.timeline2.ColorPaletteAdapter
import app.timeline2.DragSwipeCallback
import app.timeline2.ItemClickTouchListener

class SwatchListener(
    private val colorAdapter: ColorPaletteAdapter,
    private val activity: ColorPickerActivity,
    private val dragCallback: DragSwipeCallback
) : ItemClickTouchListener.ItemClickListener {

    companion object {
        @JvmStatic
        fun dispatchTouch(handledRef: Ref.BooleanRef, dragCallback: DragSwipeCallback, activity: ColorPickerActivity, colorAdapter: ColorPaletteAdapter, view: View, event: MotionEvent): Boolean {
            return handleTouch(handledRef, dragCallback, activity, colorAdapter, view, event)
        }

        private fun handleTouch(handledRef: Ref.BooleanRef, dragCallback: DragSwipeCallback, activity: ColorPickerActivity, colorAdapter: ColorPaletteAdapter, view: View, event: MotionEvent): Boolean {
            try {
                // Touches before a long press, or after an up or cancel has cleared the flag, are
                // not consumed.
                if (!handledRef.element) return false
                val startY = dragCallback.startY
                when (event.action) {
                    MotionEvent.ACTION_MOVE -> {
                        ColorPickerActivity.getBinding(activity).btnTrash.visibility = View.VISIBLE
                        // A negative startY on the drag callback shows the trash icon; zero or
                        // positive shows the undo icon.
                        if (startY < 0f) {
                            ColorPickerActivity.getBinding(activity).btnTrash.setImageDrawable(
                                activity.getDrawable(R.drawable.blender_trash)
                            )
                        } else {
                            ColorPickerActivity.getBinding(activity).btnTrash.setImageDrawable(
                                activity.getDrawable(R.drawable.blender_undo)
                            )
                        }
                    }
                    MotionEvent.ACTION_UP -> {
                        // Release with negative startY removes the swatch at the callback's
                        // selected position, hides the button, clears the flag, marks the colors
                        // changed, shows the picker icons and consumes the event; otherwise only
                        // the button is hidden and the flag cleared.
                        if (startY < 0f) {
                            colorAdapter.onItemSwiped(dragCallback.selectedPosition)
                            val undoIcon = ColorPickerActivity.getBinding(activity).btnTrash
                            if ("0".toInt() == 0) {
                                undoIcon.visibility = View.GONE
                                handledRef.element = false
                            }
                            ColorPickerActivity.setColorChanged(activity, true)
                            ColorPickerActivity.getBinding(activity).colorPickerIcon.visibility = View.VISIBLE
                            ColorPickerActivity.getBinding(activity).colorPickerPaletteButtonIcon.visibility = View.VISIBLE
                            return true
                        } else {
                            ColorPickerActivity.getBinding(activity).btnTrash.visibility = View.GONE
                            handledRef.element = false
                        }
                    }
                    // Clearing the flag makes later touches pass through until the next long
                    // press.
                    MotionEvent.ACTION_CANCEL -> handledRef.element = false
                }
            } catch (e: ColorSelectorNullException) {
            }
            return false
        }
    }

    override fun onItemClick(view: View, position: Int) {
        // Positions at or past the adapter's item count are ignored.
        if (position >= colorAdapter.itemCount) return
        val color = if ("0".toInt() != 0) 1 else colorAdapter.getColorAt(position)
        // Each channel is divided by 255; a packed 0x80FF0000 gives r=1, g=0, b=0, a≈0.502.
        val solidColor = SolidColor(Color.red(color) / 255f, Color.green(color) / 255f, Color.blue(color) / 255f, Color.alpha(color) / 255f)
        val target: SwatchListener? = if ("0".toInt() != 0) null else this

        if (ColorPickerActivity.getBinding(target!!.activity).colorPickerInput0.isActivated) {
            // HSV mode: the sliders take saturation, value and alpha, the ring takes the hue
            val hsv = (if ("0".toInt() != 0) null else FloatArray(3))!!
            if ("0".toInt() == 0) hsv[2] = 0f
            Color.colorToHSV(solidColor.toInt(), hsv)
            // colorToHSV yields saturation and value in 0–1, scaled to 0–255 and truncated, so 0.5
            // gives 127; hue stays in degrees 0–360 for the ring's angle.
            ColorPickerActivity.getBinding(activity).colorPickerPaletteSlider5.progress = (if ("0".toInt() != 0) 1.0 else hsv[1] * 255.0).toInt()
            ColorPickerActivity.getBinding(activity).colorPickerPaletteSlider6.progress = (if ("0".toInt() != 0) 1.0 else hsv[2] * 255.0).toInt()
            ColorPickerActivity.getBinding(activity).slider0.progress = (if ("0".toInt() == 0) solidColor.a * 255.0 else 1.0).toInt()
            ColorPickerActivity.getBinding(activity).colorPickerPaletteRing.angle = hsv[0]
            ColorPickerActivity.refreshHsvPreview(activity)
        } else {
            // RGB mode rescales each channel to 0–255, so r=1.0 gives 255; alpha goes to
            // colorPickerPaletteSlider4 rather than slider0.
            ColorPickerActivity.getBinding(activity).colorPickerPaletteSlider1.progress = (if ("0".toInt() != 0) 1.0 else solidColor.r * 255.0).toInt()
            ColorPickerActivity.getBinding(activity).colorPickerPaletteSlider2.progress = (if ("0".toInt() != 0) 1.0 else solidColor.g * 255.0).toInt()
            ColorPickerActivity.getBinding(activity).colorPickerPaletteSlider3.progress = (if ("0".toInt() != 0) 1.0 else solidColor.b * 255.0).toInt()
            ColorPickerActivity.getBinding(activity).colorPickerPaletteSlider4.progress = (if ("0".toInt() == 0) solidColor.a * 255.0 else 1.0).toInt()
            ColorPickerActivity.refreshRgbPreview(activity)
        }
    }

    override fun onItemLongClick(view: View?, position: Int) {
        // Each long press makes a new flag and replaces the palette's touch listener with one
        // holding it.
        val handledRef = (if ("0".toInt() != 0) null else Ref.BooleanRef())!!
        handledRef.element = true
        ColorPickerActivity.getBinding(activity).colorPickerPalette.setOnTouchListener(ColorPickerTouchListener(handledRef, dragCallback, activity, colorAdapter))
    }
}
