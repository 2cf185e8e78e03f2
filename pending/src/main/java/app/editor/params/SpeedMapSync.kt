/*
 * Points the panel's undo observer at the editor's current selection, then selects the first
 * speed-map keyframe at or after the playhead, or -1 when there is none.
 */
package app.editor.params

import editor.EditorAccess

internal class SpeedMapSync(private val fragment: EasingCurveFragment) : () -> Unit {
    override fun invoke() {
        EasingCurveFragment.assignElementHolder(fragment, EditorAccess.captureSelection(fragment))
        // With no selected element this returns, and the observer assigned above stays in place.
        val selectedElement = EditorAccess.selectedElement(fragment) ?: return
        var newPos = SpeedMaps.playheadTime(fragment)
        // Example: keyframes at times 0, 2 and 5 with the playhead at 3 select index 2.
        selectedElement.speedMap.keyframes.forEachIndexed { index, keyframe ->
            if (keyframe.time >= newPos) {
                EasingCurveFragment.assignSelectedIndex(fragment, index)
                return
            }
        }
        EasingCurveFragment.assignSelectedIndex(fragment, -1)
    }
}
