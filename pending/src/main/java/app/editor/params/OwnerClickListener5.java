/*
 * Forwards each click to VolumeEditPanel.onCloseClick with the panel captured at construction and
 * the clicked view.
 */
package app.editor.params;

import android.view.View;

public final class OwnerClickListener5
implements View.OnClickListener {
    public final VolumeEditPanel panel;

    public OwnerClickListener5(VolumeEditPanel volumeEditPanel) {
        this.panel = volumeEditPanel;
    }

    @Override
    public final void onClick(View view) {
        VolumeEditPanel.onCloseClick(this.panel, view);
    }
}
