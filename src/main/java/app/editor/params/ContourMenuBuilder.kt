package app.editor.params

import com.prinovo.app.motion.activities.edit.fragments.EditPointsFragmentOnViewCreated713Exception
import com.prinovo.app.motion.activities.edit.fragments.EditPointsFragmentOnViewCreated7134ArrayOutOfBoundsException
import com.prinovo.app.motion.scene.KeyableCubicBSpline
import com.prinovo.widget.ViewSink

/** Sets up the menu entry that runs the editor's secondary action, or disables it when there is no spline or the index is not positive. */
internal class ContourMenuBuilder(private val spline: KeyableCubicBSpline?, private val index: Int, private val editor: KeyframeEditor) : (ViewSink) -> kotlin.Unit {
    override fun invoke(r: ViewSink) {
        try {
            buildContourMenu(r)
        } catch (e: EditPointsFragmentOnViewCreated713Exception) {
        }
    }

    private fun buildContourMenu(r: ViewSink) {
        r.apply {
            setTextResource(2131231021)
            
            if (spline == null || index <= 0) clear() else setCallback {
                try {
                    KeyframeEditor.runSecondaryAction(editor)
                } catch (e: EditPointsFragmentOnViewCreated7134ArrayOutOfBoundsException) {
                    
                }
            }
            
        }
    }
}
