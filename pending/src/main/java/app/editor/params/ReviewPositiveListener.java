/*
 * Forwards each click to PointEditor.onPositiveClick with the editor captured at construction and
 * the clicked view.
 */
package app.editor.params;

import android.view.View;

public final class ReviewPositiveListener implements View.OnClickListener {
    public final PointEditor pointEditor;

    public ReviewPositiveListener(PointEditor pointEditor) {
        this.pointEditor = pointEditor;
    }

    @Override
    public final void onClick(View view) {
        PointEditor.onPositiveClick(this.pointEditor, view);
    }
}
