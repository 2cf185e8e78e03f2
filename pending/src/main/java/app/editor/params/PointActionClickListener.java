/*
 * Forwards each click to PointEditor.onPointActionClick with the editor captured at construction
 * and the clicked view.
 */
package app.editor.params;

import android.view.View;

public final class PointActionClickListener implements View.OnClickListener {
    public final PointEditor pointEditor;

    public PointActionClickListener(PointEditor pointEditor) {
        this.pointEditor = pointEditor;
    }

    @Override
    public final void onClick(View view) {
        PointEditor.onPointActionClick(this.pointEditor, view);
    }
}
