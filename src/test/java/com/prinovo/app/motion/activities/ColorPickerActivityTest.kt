/*
 * Robolectric tests for ColorPickerActivity. The first test launches the activity with two extras
 * and sets the channel sliders on one tab. It then checks the other tab's saturation and value
 * sliders, drags the hue ring, and expects the saved colour in the result intent. The second test
 * seeds a two-colour palette, swipes one swatch away, and expects a fresh ColorPaletteAdapter to
 * list only the other colour.
 */
package com.prinovo.app.motion.activities

import android.app.Activity
import android.content.Intent
import android.graphics.Color
import android.view.MotionEvent
import androidx.core.os.bundleOf
import app.timeline2.ColorPaletteAdapter
import com.prinovo.app.motion.persist.PersistSettings
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf
import util.StringDecoder

@RunWith(RobolectricTestRunner::class)
class ColorPickerActivityTest {

    @Test
    fun colourPickedOnTheTabsGoesBackToTheCaller() {
        val app = RuntimeEnvironment.getApplication()
        // Written as the border panel writes it.
        val intent = Intent(app, ColorPickerActivity::class.java).putExtras(
            bundleOf(StringDecoder.decode(1599, "") to Color.BLUE, StringDecoder.decode(19, "") to true)
        )
        val activity = Robolectric.buildActivity(ColorPickerActivity::class.java, intent).setup().get()
        val binding = ColorPickerActivity.getBinding(activity)

        binding.colorPickerInput1.performClick()
        // Of these four values, 200 is the largest and 50 the smallest, so saturation is (200 -
        // 50) / 200 = 0.75 and value is 200.
        binding.colorPickerPaletteSlider1.progress = 200
        binding.colorPickerPaletteSlider2.progress = 100
        binding.colorPickerPaletteSlider3.progress = 50
        binding.colorPickerPaletteSlider4.progress = 128
        // The wheel tab follows: pure hue of that colour, its saturation and value
        assertEquals(Math.round(150f / 200f * 255f), binding.colorPickerPaletteSlider5.progress)
        assertEquals(200, binding.colorPickerPaletteSlider6.progress)

        // On the wheel tab, turning the ring to 120 degrees keeps saturation, value and alpha
        binding.colorPickerInput0.performClick()
        val ring = binding.colorPickerPaletteRing
        val cx = ring.width / 2f
        val cy = ring.height / 2f
        // The drag ends 50 px left of and 86.6 px below the centre. That is a radius of 100 at
        // atan2(86.6, -50) = 120 degrees in screen coordinates.
        ring.dispatchTouchEvent(MotionEvent.obtain(0, 0, MotionEvent.ACTION_DOWN, cx, cy, 0))
        ring.dispatchTouchEvent(MotionEvent.obtain(0, 10, MotionEvent.ACTION_MOVE, cx - 50f, cy + 86.6f, 0))
        ring.dispatchTouchEvent(MotionEvent.obtain(0, 20, MotionEvent.ACTION_UP, cx - 50f, cy + 86.6f, 0))
        // Alpha 128, saturation 191 and value 200 carry over, and only the hue comes from the
        // ring.
        val expected = Color.HSVToColor(128, floatArrayOf(ring.angle, 191 / 255f, 200 / 255f))
        assertEquals(120f, ring.angle, 0.1f)
        // A hue change must also update the channel sliders, and the first one must match the new
        // colour's red component.
        assertEquals(Color.red(expected), binding.colorPickerPaletteSlider1.progress)

        binding.btnSave.performClick()

        assertTrue(activity.isFinishing)
        assertEquals(Activity.RESULT_OK, shadowOf(activity).resultCode)
        // A missing extra would return the default 0 and fail here, because expected has alpha 128
        // and so is never 0.
        assertEquals(expected, shadowOf(activity).resultIntent.getIntExtra(StringDecoder.decode(2115, ""), 0))
    }

    @Test
    fun aSwatchSwipedAwayStaysGone() {
        // Two opaque ARGB entries, red then green, are stored before launch so that the palette
        // opens with both.
        PersistSettings.colorSelector = "#ffff0000#ff00ff00"
        val app = RuntimeEnvironment.getApplication()
        val activity = Robolectric.buildActivity(ColorPickerActivity::class.java, Intent(app, ColorPickerActivity::class.java)).setup().get()
        val palette = ColorPickerActivity.getBinding(activity).colorPickerPalette.adapter as ColorPaletteAdapter

        // As the palette's swipe callback hands it on.
        palette.onItemSwiped(0)

        // A new adapter built from the application alone is expected to show the list as stored
        // after the swipe.
        val stored = ColorPaletteAdapter(app)
        assertEquals(listOf(Color.GREEN), (0 until stored.itemCount).map { stored.getColorAt(it) })
    }
}
