/*
 * Forwards each click to PointEditor.onPointOptionClick with the editor captured at construction
 * and the clicked view.
 */
package app.editor.params;

import android.view.View;

public final class PointOptionClickListener implements View.OnClickListener {
    public final PointEditor pointEditor;

    public PointOptionClickListener(PointEditor pointEditor) {
        this.pointEditor = pointEditor;
    }

    @Override
    public final void onClick(View view) {
        PointEditor.onPointOptionClick(this.pointEditor, view);
    }
}
