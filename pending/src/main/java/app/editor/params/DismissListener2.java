/*
 * Tells the owning CameraParamBinding that a popup window closed by calling the static
 * onPopupDismissed. The dismiss callback gets no arguments, so the binding is captured at
 * construction.
 */
package app.editor.params;

import android.widget.PopupWindow;

public final class DismissListener2 implements PopupWindow.OnDismissListener {
    public final CameraBindingHelper.Binding.CameraParamBinding owner;

    public DismissListener2(CameraBindingHelper.Binding.CameraParamBinding cameraParamBinding) {
        this.owner = cameraParamBinding;
    }

    @Override // android.widget.PopupWindow.OnDismissListener
    public final void onDismiss() {
        CameraBindingHelper.Binding.CameraParamBinding.onPopupDismissed(this.owner);
    }
}
