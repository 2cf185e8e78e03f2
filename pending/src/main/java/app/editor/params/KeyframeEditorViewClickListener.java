/*
 * Sends each click to KeyframeEditor.m29onCreateView$lambda1 with the editor captured at
 * construction and the clicked view.
 */
package app.editor.params;

import android.view.View;

public final class KeyframeEditorViewClickListener implements View.OnClickListener {
    public final /* synthetic */ KeyframeEditor f$0;

    public /* synthetic */ KeyframeEditorViewClickListener(KeyframeEditor keyframeEditor) {
        this.f$0 = keyframeEditor;
    }

    public final void onClick(View view) {
        KeyframeEditor.m29onCreateView$lambda1(this.f$0, view);
    }
}
