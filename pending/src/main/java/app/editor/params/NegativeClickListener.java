/*
 * Forwards each click to PointEditor.onNegativeClick with the editor captured at construction and
 * the clicked view.
 */
package app.editor.params;

import android.view.View;

public final class NegativeClickListener implements View.OnClickListener {
    public final PointEditor pointEditor;

    public NegativeClickListener(PointEditor pointEditor) {
        this.pointEditor = pointEditor;
    }

    @Override
    public final void onClick(View view) {
        PointEditor.onNegativeClick(this.pointEditor, view);
    }
}
