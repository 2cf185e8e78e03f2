/*
 * Forwards each click to VolumeEditPanel.onVolumeClick, passing the panel captured at construction
 * and the view that was clicked.
 */
package app.editor.params;

import android.view.View;

public final class OwnerViewClickListener3 implements View.OnClickListener {

    public final VolumeEditPanel owner;

    public OwnerViewClickListener3(VolumeEditPanel volumeEditPanel) {
        this.owner = volumeEditPanel;
    }

    @Override
    public final void onClick(View view) {
        VolumeEditPanel.onVolumeClick(this.owner, view);
    }
}
