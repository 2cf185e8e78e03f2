/*
 * Each instance is tied to one TextureCropMode. A click passes that mode, the captured
 * FillEditorFragment and the clicked view to FillEditorFragment.onCropModeClick.
 */
package app.editor.params;

import android.view.View;

import com.prinovo.app.motion.scene.rendering.TextureCropMode;

public final class TextureCropClickListener implements View.OnClickListener {
    public final FillEditorFragment owner;
    public final TextureCropMode mode;

    public TextureCropClickListener(FillEditorFragment owner, TextureCropMode mode) {
        this.owner = owner;
        this.mode = mode;
    }

    @Override
    public final void onClick(View view) {
        FillEditorFragment.onCropModeClick(this.owner, this.mode, view);
    }
}
