/*
 * Configures a ViewSink as a menu entry for a cubic spline. invoke delegates to buildMenu, which
 * sets the icon and text resources, clears the sink when the spline has no knots, and installs a
 * callback that runs KeyframeEditor.runPrimaryAction on the editor. The named exception is
 * swallowed, so an entry can be left partly configured.
 */
package app.editor.params

import com.prinovo.app.motion.activities.edit.fragments.EditPointsFragmentOnViewCreated71ParseException
import com.prinovo.app.motion.activities.edit.fragments.EditPointsFragmentOnViewCreated711Exception
import com.prinovo.app.motion.scene.KeyableCubicBSpline
import com.prinovo.widget.ViewSink

/** Sets up the menu entry that runs the editor's primary action; disabled when the spline has no knots. */
internal class KnotsMenuBuilder(private val spline: KeyableCubicBSpline, private val editor: KeyframeEditor) : (ViewSink) -> kotlin.Unit {
    override fun invoke(r: ViewSink) {
        try {
            buildMenu(r)
        } catch (e: EditPointsFragmentOnViewCreated71ParseException) {
        }
    }

    private fun buildMenu(r: ViewSink) {
        r.apply {
            if (Integer.parseInt("0") == 0) setIconResource(2132017205)
            setTextResource(2131231530)
            
            // Unlike ContourMenuBuilder, the callback below is installed in both cases, even after
            // clear() has run on an empty knot list.
            if (spline.knots.isEmpty()) clear()
            
            setCallback {
                try {
                    KeyframeEditor.runPrimaryAction(editor)
                } catch (e: EditPointsFragmentOnViewCreated711Exception) {
                    
                }
            }
            
        }
    }
}
