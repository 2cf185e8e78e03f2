/*
 * Holds the text-editing toolbar's helpers, which change a scene element, order fonts and keep the
 * overlay's top padding in line with the visible window area. Four private actions take a Scene
 * and a SceneElement and return an edited copy, or null when the exception type each one names is
 * thrown. SetFillColorAction and SetTextStyleAction read the current time and the step table from
 * their ToolbarController owner. TopBarLayoutListener reads the controller's overlay and activity
 * when the top bar's layout changes, logs a LayoutDescriptor and then changes the overlay padding
 * only if it differs.
 */
package editor

import android.graphics.Color
import android.view.View
import android.widget.FrameLayout
import com.prinovo.app.motion.activities.edit.fragments.`TextEditFragment$onTextMoveGesture$1$ParseException`
import com.prinovo.app.motion.activities.edit.fragments.`TextEditFragment$onWrapWidthMoveGesture$2$ParseException`
import com.prinovo.app.motion.activities.edit.fragments.`TextEditFragment$setupTopBar$7$onProgressChanged$1$ArrayOutOfBoundsException`
import com.prinovo.app.motion.activities.edit.fragments.`TextEditFragment$setupTopBar$9$onColorChange$1$ParseException`
import com.prinovo.app.motion.activities.edit.fragments.`TextEditFragment$topBarLayoutChangelistener$1$onLayoutChange$1$IOException`
import com.prinovo.app.motion.fonts.FontFace
import com.prinovo.app.motion.fonts.FontRegistry
import com.prinovo.app.motion.scene.Scene
import com.prinovo.app.motion.scene.SceneElement
import com.prinovo.app.motion.scene.SolidColor
import com.prinovo.app.motion.scene.copyWithValueForTime
import com.prinovo.app.motion.scene.fractionalTime
import com.prinovo.app.motion.scene.translatedBy
import app.logging2.TaggedLog
import app.motion.time.SceneHelpers
import util.StringDecoder

class ToolbarController {

    /** Builds the debug message describing the overlay's layout and the padding applied to it. */
    private class LayoutDescriptor(
        private val left: Int,
        private val top: Int,
        private val right: Int,
        private val bottom: Int,
        private val location: IntArray,
        private val windowLocation: IntArray,
        private val rect: android.graphics.Rect,
        private val layout: FrameLayout,
        private val delta: Int
    ) : () -> String? {
        /**
         * Puts the four layout bounds between decoded label pieces, then adds the screen and
         * window positions, the frame top, the current padding and the new padding.
         */
        override fun invoke(): String? = try {
            buildString {
                append(StringDecoder.decode(52, ""))
                append(left)
                append(' ')
                append(top)
                append(' ')
                append(right)
                append(' ')
                append(bottom)
                append(StringDecoder.decode(4, ""))
                // Index 0 is x and index 1 is y, as filled in by getLocationOnScreen and
                // getLocationInWindow, so each array needs two slots.
                append(location[0])
                append(',')
                append(location[1])
                append(StringDecoder.decode(2537, ""))
                append(windowLocation[0])
                append(',')
                append(windowLocation[1])
                append(StringDecoder.decode(1683, ""))
                append(rect.top)
                append(StringDecoder.decode(3245, ""))
                append(layout.paddingTop)
                append(StringDecoder.decode(5, ""))
                append(delta)
            }
        } catch (e: `TextEditFragment$topBarLayoutChangelistener$1$onLayoutChange$1$IOException`) {
            null
        }
    }

    private class TranslateElementAction(
        private val translateX: Float,
        private val translateY: Float
    ) : (Scene, SceneElement) -> SceneElement? {
        /**
         * Moves only the transform by the stored offsets and does not use the scene; the given
         * element is left as it is.
         */
        override fun invoke(scene: Scene, element: SceneElement): SceneElement? = try {
            element.copy(transform = element.transform.translatedBy(translateX, translateY))
        } catch (e: `TextEditFragment$onTextMoveGesture$1$ParseException`) {
            null
        }
    }

    private class SetFillColorAction(
        private val owner: ToolbarController,
        private val color: Int
    ) : (Scene, SceneElement) -> SceneElement? {
        override fun invoke(scene: Scene, element: SceneElement): SceneElement? = try {
            val binding = element.fillColor
            // Converts the owner's current time into the element's local fractional time, so the
            // colour is stored as the value at that moment instead of replacing the whole binding.
            val local = element.fractionalTime(SceneHelpers.getFragmentCurrentTime(owner))
            // Each 0–255 channel becomes a fraction; for example, red 128 gives about 0.502 and
            // alpha 255 gives 1.0.
            val updated = copyWithValueForTime(
                binding,
                scene,
                element,
                local,
                SolidColor(
                    Color.red(color) / 255f,
                    Color.green(color) / 255f,
                    Color.blue(color) / 255f,
                    Color.alpha(color) / 255f
                )
            )
            element.copy(fillColor = updated)
        } catch (e: `TextEditFragment$setupTopBar$9$onColorChange$1$ParseException`) {
            null
        }
    }

    private class TextSizeAction(private val size: Int) : (Scene, SceneElement) -> SceneElement? {
        override fun invoke(scene: Scene, element: SceneElement): SceneElement? = try {
            // The raw size is stored as fontSizeSp with no range check.
            element.copy(text = element.text.copy(fontSizeSp = size))
        } catch (e: `TextEditFragment$onWrapWidthMoveGesture$2$ParseException`) {
            null
        }
    }

    private class SetTextStyleAction(
        private val owner: ToolbarController,
        private val index: Int
    ) : (Scene, SceneElement) -> SceneElement? {
        override fun invoke(scene: Scene, element: SceneElement): SceneElement? = try {
            // The step table is fetched on every call, and index picks the stroke width from it;
            // for example, index 2 uses the third step.
            val steps = owner.getSteps()
            element.copy(text = element.text.copy(strokePx = steps[index]))
        } catch (e: `TextEditFragment$setupTopBar$7$onProgressChanged$1$ArrayOutOfBoundsException`) {
            null
        }
    }

    class FontNameComparator : Comparator<FontFace> {
        override fun compare(o1: FontFace, o2: FontFace): Int {
            // compareValues uses the natural order of the display names and puts a null name
            // first.
            return compareValues(FontRegistry.getDisplayName(o1), FontRegistry.getDisplayName(o2))
        }
    }

    /**
     * Keeps the overlay's top padding equal to the gap between the overlay's screen top and the
     * top of the visible display frame.
     */
    class TopBarLayoutListener(private val toolbar: ToolbarController) : View.OnLayoutChangeListener {
        override fun onLayoutChange(
            v: View,
            left: Int,
            top: Int,
            right: Int,
            bottom: Int,
            oldLeft: Int,
            oldTop: Int,
            oldRight: Int,
            oldBottom: Int
        ) {
            // If there is no overlay, there is nothing to measure or pad.
            val layout = toolbar.overlay ?: return
            val overlayLocation = IntArray(2)
            val windowLocation = IntArray(2)
            val visibleFrame = android.graphics.Rect()
            layout.getLocationOnScreen(overlayLocation)
            layout.getLocationInWindow(windowLocation)
            // If the activity, window or decor view is null, visibleFrame stays all zeros, and the
            // padding becomes minus the overlay's screen y.
            toolbar.activity?.window?.decorView?.getWindowVisibleDisplayFrame(visibleFrame)
            // Distance from the overlay's top edge down to the top of the visible display frame.
            val topPadding = visibleFrame.top - overlayLocation[1]
            TaggedLog.logDebugObject(
                this,
                LayoutDescriptor(
                    left,
                    top,
                    right,
                    bottom,
                    overlayLocation,
                    windowLocation,
                    visibleFrame,
                    layout,
                    topPadding
                )
            )
            // This check stops the loop: once the padding matches, the next layout change caused
            // by requestLayout posts nothing.
            if (layout.paddingTop != topPadding) {
                // The padding change is posted so that it runs after the current layout callback,
                // not during the layout pass.
                layout.post {
                    layout.setPadding(0, topPadding, 0, 0)
                    layout.requestLayout()
                    // A second post queues the refresh behind the padding change and the layout
                    // request, so the refresh sees the new padding.
                    layout.post {
                        toolbar.refreshTopBarState()
                    }
                }
            }
        }
    }

}
