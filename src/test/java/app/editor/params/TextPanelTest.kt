/*
 * Drives the text edit panel that the layer bar's first button opens on a selected text layer. The
 * text field lives in the panel's own view. The alignment, font, size and colour controls sit in a
 * top bar view, found among the windows that Robolectric's shadow window manager records. The
 * first test edits text, alignment, font and colour and drags the wrap handle on the preview. It
 * then compares the whole StyledText and checks the transform unchanged. The second moves the size
 * slider one notch and expects a larger font size.
 */
package app.editor.params

import android.content.Intent
import android.os.SystemClock
import android.view.MotionEvent
import android.view.View
import android.widget.EditText
import android.widget.SeekBar
import androidx.recyclerview.widget.RecyclerView
import app.timeline2.viewToScene
import com.prinovo.app.motion.R
import com.prinovo.app.motion.activities.EditActivity
import com.prinovo.app.motion.activities.edit.widgets.ColorPickerWidget
import com.prinovo.app.motion.fonts.FontRegistry
import com.prinovo.app.motion.scene.SceneElement
import com.prinovo.app.motion.scene.SceneElementType
import com.prinovo.app.motion.scene.SceneSelection
import com.prinovo.app.motion.scene.SolidColor
import com.prinovo.app.motion.scene.StyledText
import com.prinovo.app.motion.scene.StyledTextAlign
import com.prinovo.app.motion.scene.valueAtTime
import org.junit.Assert.assertEquals
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf
import org.robolectric.shadow.api.Shadow
import org.robolectric.shadows.ShadowWindowManagerImpl
import kotlin.math.roundToInt

@RunWith(RobolectricTestRunner::class)
class TextPanelTest {

    @Test
    fun textFontAlignmentColourAndWrapWidthEditedInTheTextPanelReachTheLayer() {
        val activity = Robolectric.buildActivity(EditActivity::class.java, Intent(RuntimeEnvironment.getApplication(), EditActivity::class.java)).setup().get()
        val holder = activity.sceneHolder
        // No wrap width is given, so the wrap handle starts at the layer's origin for the drag
        // below.
        val layer = SceneElement(SceneElementType.Text, 0, 1000, id = 6L, text = StyledText("Hello", fontSize = 40f))
        holder.setScene(holder.scene.copy(elements = listOf(layer)), SceneSelection(selectedElements = setOf(6L)))
        activity.binding.propertyGrid.primaryButton.performClick()
        activity.supportFragmentManager.executePendingTransactions()
        val panel = activity.supportFragmentManager.fragments.single() as TextEditFragment
        fun text() = holder.scene.elements.single().text

        val input = panel.requireView().findViewById<EditText>(R.id.textInput)!!
        assertEquals("Hello", input.text.toString())
        // setText is expected to reach the layer through the field's text listener; the final
        // assertion expects "Goodbye".
        input.setText("Goodbye")

        // The font, alignment and colour controls sit in the bar that the panel lays over the window.
        val bar = Shadow.extract<ShadowWindowManagerImpl>(activity.windowManager).views.last { it.findViewById<View>(R.id.topBar) != null }
        // One click is expected to give CENTER alignment, as the final assertion shows.
        bar.findViewById<View>(R.id.alignButton)!!.performClick()
        val fonts = bar.findViewById<RecyclerView>(R.id.fontList)!!
        val adapter = fonts.adapter!!
        // The first row is built and bound by hand and then clicked; the final assertion expects
        // the registry's default font from it.
        val row = adapter.createViewHolder(fonts, adapter.getItemViewType(0))
        adapter.bindViewHolder(row, 0)
        row.itemView.performClick()
        val colours = bar.findViewById<ColorPickerWidget>(R.id.colorPicker)!!
        // Laid out at 360 × 100 so the touch at (120, 40) falls inside; colorAt at that point then
        // gives the expected fill.
        colours.layout(0, 0, 360, 100)
        colours.dispatchTouchEvent(MotionEvent.obtain(SystemClock.uptimeMillis(), SystemClock.uptimeMillis(), MotionEvent.ACTION_DOWN, 120f, 40f, 0))

        // A drag from the wrap handle (at the layer's origin while the width is 0) widens the wrap width, on both sides when centred.
        val o = holder.viewToScene(0f, 0f, activity.previewView)
        val u = holder.viewToScene(1f, 1f, activity.previewView) - o
        for ((action, dx) in listOf(MotionEvent.ACTION_DOWN to 0f, MotionEvent.ACTION_MOVE to 100f, MotionEvent.ACTION_UP to 100f))
            // The scene origin shows at (−o.x / u.x, −o.y / u.y); dx moves the finger 0 then 100
            // px right along that row.
            activity.binding.canvasHost.dispatchTouchEvent(MotionEvent.obtain(SystemClock.uptimeMillis(), SystemClock.uptimeMillis(), action, dx - o.x / u.x, -o.y / u.y, 0))

        // 100 px is 100 · u.x scene units, doubled because centred text widens on both sides,
        // floored at 50 and rounded: u.x 0.4 gives 80, u.x 0.2 gives 40 and so 50.
        assertEquals(StyledText("Goodbye", fontSize = 40f, font = FontRegistry.getDefaultFont().toString(), align = StyledTextAlign.CENTER,
            wrapWidth = maxOf(50f, 200f * u.x).roundToInt().toFloat()), text())
        // Dragging the wrap handle must leave the layer's transform as it was.
        assertEquals(layer.transform, holder.scene.elements.single().transform)
        assertEquals(SolidColor(colours.colorAt(120f, 40f)), holder.scene.elements.single().fillColor.valueAtTime(0f))
    }

    @Test
    fun theSizeSliderStepsThroughTheFontSizes() {
        val activity = Robolectric.buildActivity(EditActivity::class.java, Intent(RuntimeEnvironment.getApplication(), EditActivity::class.java)).setup().get()
        val holder = activity.sceneHolder
        holder.setScene(holder.scene.copy(elements = listOf(SceneElement(SceneElementType.Text, 0, 1000, id = 6L, text = StyledText("Hello", fontSize = 40f)))),
            SceneSelection(selectedElements = setOf(6L)))
        activity.binding.propertyGrid.primaryButton.performClick()
        activity.supportFragmentManager.executePendingTransactions()
        val bar = Shadow.extract<ShadowWindowManagerImpl>(activity.windowManager).views.last { it.findViewById<View>(R.id.topBar) != null }
        bar.findViewById<View>(R.id.sizeButton)!!.performClick()
        val slider = bar.findViewById<SeekBar>(R.id.sizeSeekBar)!!

        // The slider stands at the layer's size; one step up is the next size.
        val at = slider.progress
        slider.progress = at + 1
        // Setting progress alone is not relied on; the listener is called with fromUser true, as
        // for a drag.
        shadowOf(slider).onSeekBarChangeListener.onProgressChanged(slider, at + 1, true)
        assert(at > 0 && slider.max > at)
        // One notch up must give a font size above the starting 40.
        assert(holder.scene.elements.single().text.fontSize > 40f)
    }
}
