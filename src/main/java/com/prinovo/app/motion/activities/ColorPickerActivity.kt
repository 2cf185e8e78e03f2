package com.prinovo.app.motion.activities

import android.app.Activity
import android.content.Intent
import android.graphics.Color
import android.os.Bundle
import android.view.View
import android.widget.SeekBar
import androidx.recyclerview.widget.ItemTouchHelper
import androidx.recyclerview.widget.LinearLayoutManager
import app.timeline2.ColorPaletteAdapter
import app.timeline2.DragSwipeCallback
import app.timeline2.ItemClickTouchListener
import app.ui.binding.ColorPickerBinding2
import com.prinovo.app.motion.activities.edit.GradientSlider
import util.StringDecoder

/**
 * The full-screen colour picker that the editor's parameter panels start for a result. It takes the
 * current colour (and whether alpha may be chosen) from the intent's extras, lets the user pick a
 * colour on the hue ring with saturation/value sliders (wheel tab) or with red/green/blue sliders
 * (RGB tab), both with an alpha slider, and from the saved palette of swatches below. Save returns
 * the caller's extras with the picked colour added; back cancels.
 *
 * Views of the colour picker layout as used here:
 * - tabs: [ColorPickerBinding2.colorPickerInput0] (wheel, activated while the wheel tab shows) and
 *   [ColorPickerBinding2.colorPickerInput1] (RGB); [ColorPickerBinding2.colorPickerInput2] shows the hex value
 * - wheel tab ([ColorPickerBinding2.colorPickerPaletteLayout1]): hue ring, sliders 5 (saturation),
 *   6 (value) and slider0 (alpha)
 * - RGB tab ([ColorPickerBinding2.colorPickerPaletteLayout]): sliders 1 to 4 (red, green, blue, alpha)
 * - palette: [ColorPickerBinding2.colorPickerPalette] with its add buttons, the trash/undo target
 *   [ColorPickerBinding2.btnTrash] shown while a swatch is dragged
 * - previews: [ColorPickerBinding2.colorPickerThumbnail] (picked colour), [ColorPickerBinding2.colorPickerSource] (original)
 */
class ColorPickerActivity : HiltColorPickerActivityBase() {

    private lateinit var binding: ColorPickerBinding2
    private lateinit var paletteAdapter: ColorPaletteAdapter

    /** The colour the caller handed in. */
    private var originalColor = Color.WHITE

    /** The colour picked so far. */
    private var currentColor = Color.WHITE

    private var allowAlpha = true

    /** Set when the palette was edited (a swatch removed); the palette is then saved as the screen closes. */
    private var colorChanged = false

    /** Last run (System.nanoTime) of each throttled action, by tag. */
    private val lastRunTimes: MutableMap<String, Long> = LinkedHashMap()

    /** True while the sliders are being set from code, so their listeners don't feed back. */
    private var updatingSliders = false

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        binding = ColorPickerBinding2.inflate(layoutInflater)!!
        setContentView(binding.root)

        originalColor = intent.getIntExtra(StringDecoder.decode(1599, ""), Color.WHITE)
        allowAlpha = intent.getBooleanExtra(StringDecoder.decode(19, ""), true)
        if (!allowAlpha) originalColor = originalColor or (0xFF shl 24)
        currentColor = savedInstanceState?.getInt(StringDecoder.decode(2115, ""), originalColor) ?: originalColor

        for (slider in allSliders()) slider.max = 255
        if (!allowAlpha) {
            binding.colorPickerPaletteSlider4.visibility = View.GONE
            binding.slider0.visibility = View.GONE
        }

        binding.colorPickerPaletteRing.onAngleChanged = ValueChangeHandler(this)
        val rgbListener = SliderListener { seekBar -> refreshRgbPreview(this); logRgbChange(seekBar) }
        for (slider in rgbSliders()) slider.setOnSeekBarChangeListener(rgbListener)
        val hsvListener = SliderListener { refreshHsvPreview(this) }
        for (slider in hsvSliders()) slider.setOnSeekBarChangeListener(hsvListener)

        binding.colorPickerInput0.setOnClickListener(TabClickListener(this))
        binding.colorPickerInput1.setOnClickListener(TabClickListener(this))
        binding.btnBack.setOnClickListener(ColorPickerClickListener2(this))
        binding.btnSave.setOnClickListener { finishWithColor() }
        binding.btnReset.setOnClickListener { showColor(originalColor) }
        binding.colorPickerPaletteButton.setOnClickListener(EffectBrowserView(this))
        binding.colorPickerSource.setOnClickListener(AY(this))

        // The palette: tap a swatch to take its colour, long-press then drag it to the trash to remove it
        paletteAdapter = ColorPaletteAdapter(this)
        paletteAdapter.setOnColorSelectedListener { color -> showColor(color) }
        val dragCallback = DragSwipeCallback(paletteAdapter)
        binding.colorPickerPalette.layoutManager = LinearLayoutManager(this, LinearLayoutManager.HORIZONTAL, false)
        binding.colorPickerPalette.adapter = paletteAdapter
        ItemTouchHelper(dragCallback).attachToRecyclerView(binding.colorPickerPalette)
        binding.colorPickerPalette.addOnItemTouchListener(
            ItemClickTouchListener(this, binding.colorPickerPalette, SwatchListener(paletteAdapter, this, dragCallback))
        )
        binding.btnTrash.visibility = View.GONE

        binding.colorPickerSource.setBackgroundColor(originalColor)
        showTab(binding.colorPickerInput0)
        showColor(currentColor)
    }

    override fun onSaveInstanceState(outState: Bundle) {
        super.onSaveInstanceState(outState)
        outState.putInt(StringDecoder.decode(2115, ""), currentColor)
    }

    override fun onPause() {
        super.onPause()
        if (colorChanged) {
            paletteAdapter.saveColors()
            colorChanged = false
        }
    }

    /** The hue ring's marker is the wheel tab's hue. */
    fun setHue(hue: Float) {
        binding.colorPickerPaletteRing.angle = hue
    }

    /** The caller's extras, with the picked colour added, go back as the result. */
    private fun finishWithColor() {
        val data = Intent()
        intent.extras?.let { data.putExtras(it) }
        data.putExtra(StringDecoder.decode(2115, ""), currentColor)
        setResult(Activity.RESULT_OK, data)
        finish()
    }

    /** Puts a colour on both tabs' controls and the previews. */
    private fun showColor(color: Int) {
        val shown = if (allowAlpha) color else color or (0xFF shl 24)
        val hsv = FloatArray(3)
        Color.colorToHSV(shown, hsv)
        updatingSliders = true
        // A grey colour has no hue of its own: the ring keeps its hue
        if (hsv[1] > 0f && hsv[2] > 0f) binding.colorPickerPaletteRing.angle = hsv[0]
        binding.colorPickerPaletteSlider1.progress = Color.red(shown)
        binding.colorPickerPaletteSlider2.progress = Color.green(shown)
        binding.colorPickerPaletteSlider3.progress = Color.blue(shown)
        binding.colorPickerPaletteSlider4.progress = Color.alpha(shown)
        binding.colorPickerPaletteSlider5.progress = Math.round(hsv[1] * 255f)
        binding.colorPickerPaletteSlider6.progress = Math.round(hsv[2] * 255f)
        binding.slider0.progress = Color.alpha(shown)
        updatingSliders = false
        setCurrentColor(shown)
    }

    private fun setCurrentColor(color: Int) {
        currentColor = color
        binding.colorPickerThumbnail.setCardBackgroundColor(color)
        binding.colorPickerInput2.text = String.format("#%08X", color)
        val r = Color.red(color)
        val g = Color.green(color)
        val b = Color.blue(color)
        val a = Color.alpha(color)
        binding.colorPickerSliderText1.text = r.toString()
        binding.colorPickerSliderText2.text = g.toString()
        binding.colorPickerSliderText3.text = b.toString()
        binding.colorPickerSliderText4.text = a.toString()
        binding.colorPickerSliderText5.text = binding.colorPickerPaletteSlider5.progress.toString()
        binding.colorPickerSliderText6.text = binding.colorPickerPaletteSlider6.progress.toString()
        // Each track runs through the colours its slider can reach from here
        binding.colorPickerPaletteSlider1.colors = intArrayOf(Color.argb(255, 0, g, b), Color.argb(255, 255, g, b))
        binding.colorPickerPaletteSlider2.colors = intArrayOf(Color.argb(255, r, 0, b), Color.argb(255, r, 255, b))
        binding.colorPickerPaletteSlider3.colors = intArrayOf(Color.argb(255, r, g, 0), Color.argb(255, r, g, 255))
        binding.colorPickerPaletteSlider4.colors = intArrayOf(Color.argb(0, r, g, b), Color.argb(255, r, g, b))
        binding.slider0.colors = intArrayOf(Color.argb(0, r, g, b), Color.argb(255, r, g, b))
        val hue = binding.colorPickerPaletteRing.angle
        val s = binding.colorPickerPaletteSlider5.progress / 255f
        val v = binding.colorPickerPaletteSlider6.progress / 255f
        binding.colorPickerPaletteSlider5.colors = intArrayOf(Color.HSVToColor(floatArrayOf(hue, 0f, v)), Color.HSVToColor(floatArrayOf(hue, 1f, v)))
        binding.colorPickerPaletteSlider6.colors = intArrayOf(Color.BLACK, Color.HSVToColor(floatArrayOf(hue, s, 1f)))
    }

    private fun showTab(tab: View) {
        val wheel = tab == binding.colorPickerInput0
        binding.colorPickerInput0.isActivated = wheel
        binding.colorPickerInput1.isActivated = !wheel
        binding.colorPickerPaletteLayout1.visibility = if (wheel) View.VISIBLE else View.GONE
        binding.colorPickerPaletteLayout.visibility = if (wheel) View.GONE else View.VISIBLE
    }

    private fun logRgbChange(seekBar: SeekBar) {
        val name = resources.getResourceEntryName(seekBar.id)
        runThrottled(this, name, RgbColorCallback(this, name))
    }

    private fun rgbSliders(): List<GradientSlider> = listOf(
        binding.colorPickerPaletteSlider1, binding.colorPickerPaletteSlider2,
        binding.colorPickerPaletteSlider3, binding.colorPickerPaletteSlider4
    )

    private fun hsvSliders(): List<GradientSlider> = listOf(
        binding.colorPickerPaletteSlider5, binding.colorPickerPaletteSlider6, binding.slider0
    )

    private fun allSliders(): List<GradientSlider> = rgbSliders() + hsvSliders()

    /** Hands user changes of a slider on; changes made from code are left out. */
    private inner class SliderListener(private val onChange: (SeekBar) -> Unit) : SeekBar.OnSeekBarChangeListener {
        override fun onProgressChanged(seekBar: SeekBar, progress: Int, fromUser: Boolean) {
            if (!updatingSliders) onChange(seekBar)
        }

        override fun onStartTrackingTouch(seekBar: SeekBar) {}

        override fun onStopTrackingTouch(seekBar: SeekBar) {}
    }

    companion object {
        @JvmStatic
        fun getBinding(activity: ColorPickerActivity): ColorPickerBinding2 = activity.binding

        @JvmStatic
        fun setColorChanged(activity: ColorPickerActivity, changed: Boolean) {
            activity.colorChanged = changed
        }

        /** Runs the action unless one with the same tag ran in the last 15 seconds. */
        @JvmStatic
        fun runThrottled(activity: ColorPickerActivity, tag: String, action: () -> Unit?) {
            val now = System.nanoTime()
            val last = activity.lastRunTimes.getOrPut(tag) { 0L }
            if ((now - last) / 1000000 > 15000) {
                action()
            }
            activity.lastRunTimes[tag] = now
        }

        /** Takes the colour from the hue ring and the saturation, value and alpha sliders. */
        @JvmStatic
        fun refreshHsvPreview(activity: ColorPickerActivity) {
            val b = activity.binding
            val alpha = if (activity.allowAlpha) b.slider0.progress else 255
            val color = Color.HSVToColor(
                alpha,
                floatArrayOf(b.colorPickerPaletteRing.angle, b.colorPickerPaletteSlider5.progress / 255f, b.colorPickerPaletteSlider6.progress / 255f)
            )
            activity.updatingSliders = true
            b.colorPickerPaletteSlider1.progress = Color.red(color)
            b.colorPickerPaletteSlider2.progress = Color.green(color)
            b.colorPickerPaletteSlider3.progress = Color.blue(color)
            b.colorPickerPaletteSlider4.progress = alpha
            activity.updatingSliders = false
            activity.setCurrentColor(color)
        }

        /** Takes the colour from the red, green, blue and alpha sliders. */
        @JvmStatic
        fun refreshRgbPreview(activity: ColorPickerActivity) {
            val b = activity.binding
            val alpha = if (activity.allowAlpha) b.colorPickerPaletteSlider4.progress else 255
            val color = Color.argb(alpha, b.colorPickerPaletteSlider1.progress, b.colorPickerPaletteSlider2.progress, b.colorPickerPaletteSlider3.progress)
            val hsv = FloatArray(3)
            Color.colorToHSV(color, hsv)
            activity.updatingSliders = true
            if (hsv[1] > 0f && hsv[2] > 0f) b.colorPickerPaletteRing.angle = hsv[0]
            b.colorPickerPaletteSlider5.progress = Math.round(hsv[1] * 255f)
            b.colorPickerPaletteSlider6.progress = Math.round(hsv[2] * 255f)
            b.slider0.progress = alpha
            activity.updatingSliders = false
            activity.setCurrentColor(color)
        }

        @JvmStatic
        fun onCancelClick(activity: ColorPickerActivity, view: View) {
            activity.setResult(Activity.RESULT_CANCELED)
            activity.finish()
        }

        @JvmStatic
        fun onTabClick(activity: ColorPickerActivity, view: View) {
            activity.showTab(view)
            val name = activity.resources.getResourceEntryName(view.id)
            runThrottled(activity, name, AnalyticsEventLambda(activity, name))
        }

        /** Adds the picked colour to the palette. */
        @JvmStatic
        fun onAddCurrentClick(activity: ColorPickerActivity, view: View) {
            if (!activity.paletteAdapter.containsColor(activity.currentColor)) {
                activity.paletteAdapter.addColor(activity.currentColor)
            }
        }

        /** Adds the colour the caller handed in to the palette. */
        @JvmStatic
        fun onAddLastPickedClick(activity: ColorPickerActivity, view: View) {
            if (!activity.paletteAdapter.containsColor(activity.originalColor)) {
                activity.paletteAdapter.addColor(activity.originalColor)
            }
        }
    }
}
