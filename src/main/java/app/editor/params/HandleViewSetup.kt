package app.editor.params

import com.prinovo.app.motion.scene.SceneElement
import com.prinovo.app.motion.scene.SceneHolder
import com.prinovo.widget.ViewSink

/**
 * Sets up the view's resource and callback.
 */
fun HandleViewSetup(
    holder: SceneHolder,
    element: SceneElement,
    index: Int,
    editor: KeyframeEditor
): (ViewSink) -> Unit = { view ->
    view.setTextResource(2131231050)
    view.setCallback(HandleCurveUpdate(holder, element, index, editor))
}
