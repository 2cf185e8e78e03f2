/*
 * Passes each click on its view to CameraBindingHelper.m35onCreateView$lambda0, together with the
 * CameraBindingHelper captured at construction.
 */
package app.editor.params;

import android.view.View;

public final class CameraBindingClickListener implements View.OnClickListener {
    public final /* synthetic */ CameraBindingHelper f$0;

    public /* synthetic */ CameraBindingClickListener(CameraBindingHelper cameraBindingHelper) {
        this.f$0 = cameraBindingHelper;
    }

    public final void onClick(View view) {
        CameraBindingHelper.m35onCreateView$lambda0(this.f$0, view);
    }
}
