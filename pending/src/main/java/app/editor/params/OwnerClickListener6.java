/*
 * Sends each click to PointEditor.onPointClick with the editor captured at construction and the
 * clicked view.
 */
package app.editor.params;

import android.view.View;

public final class OwnerClickListener6
implements View.OnClickListener {
    public final PointEditor editor;

    public OwnerClickListener6(PointEditor pointEditor) {
        this.editor = pointEditor;
    }

    @Override
    public final void onClick(View view) {
        PointEditor.onPointClick(this.editor, view);
    }
}
