package app.editor.params

import android.animation.ValueAnimator
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import app.ui.binding.EditorPanelBinding
import app.undo.UndoHistory
import com.prinovo.app.motion.scene.SceneElement

/**
 * Panel for editing the selected element: keeps the element and the undo picker it edits
 * through, and the animator that collapses its side frames.
 */
class EditPanelController : InjectedFragmentBase() {
    lateinit var binding: EditorPanelBinding
    var panelAnimator: ValueAnimator? = null
    var selectedElement: SceneElement? = null
    var picker: UndoHistory.Observer? = null
    var undoObserver: UndoHistory.Observer? = null

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View {
        binding = EditorPanelBinding.inflate(inflater, container, false)
        return binding.root
    }

    override fun onResume() {
        super.onResume()
        refreshPanel()
    }

    override fun onDestroyView() {
        panelAnimator?.end()
        panelAnimator = null
        super.onDestroyView()
    }

    /** Reads the selected element and the undo picker again after the scene changed. */
    fun refreshPanel() = RefreshPanelAction(this).refreshPanel()
}
