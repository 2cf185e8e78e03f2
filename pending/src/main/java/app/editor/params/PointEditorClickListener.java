/*
 * Sends every click to PointEditor.onButtonClick with the captured editor and the clicked view.
 */
package app.editor.params;

import android.view.View;

public final class PointEditorClickListener implements View.OnClickListener {
    public final PointEditor owner;

    public PointEditorClickListener(PointEditor owner) {
        this.owner = owner;
    }

    @Override
    public final void onClick(View view) {
        PointEditor.onButtonClick(this.owner, view);
    }
}
