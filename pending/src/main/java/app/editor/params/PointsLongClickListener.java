/*
 * Long-click listener that returns PointEditor.onPointLongClick's result for the captured editor.
 * Under Android's contract, returning true consumes the long press.
 */
package app.editor.params;

import android.view.View;

public final class PointsLongClickListener implements View.OnLongClickListener {
    public final PointEditor pointEditor;

    public PointsLongClickListener(PointEditor pointEditor) {
        this.pointEditor = pointEditor;
    }

    @Override
    public final boolean onLongClick(View view) {
        return PointEditor.onPointLongClick(this.pointEditor, view);
    }
}
