/*
 * Passes each click to the static CameraClickListener target CameraBindingHelper.onCameraClick,
 * together with the CameraBindingHelper stored at construction, whose reference is final.
 */
package app.editor.params;

import android.view.View;

public final class CameraClickListener implements View.OnClickListener {
    public final CameraBindingHelper cameraBindingHelper;

    public CameraClickListener(CameraBindingHelper cameraBindingHelper) {
        this.cameraBindingHelper = cameraBindingHelper;
    }

    @Override
    public final void onClick(View view) {
        CameraBindingHelper.onCameraClick(this.cameraBindingHelper, view);
    }
}
