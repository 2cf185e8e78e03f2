/*
 * When the popup window is dismissed, calls the static ParameterViewHolder.unbind in
 * BorderAndShadowFragment's adapter. It passes the holder that was captured when this listener was
 * created.
 */
package app.editor.params;

import android.widget.PopupWindow;

public final class BorderParamDismissListener implements PopupWindow.OnDismissListener {
    public final BorderAndShadowFragment.ParameterAdapter.ParameterViewHolder owner;

    public BorderParamDismissListener(BorderAndShadowFragment.ParameterAdapter.ParameterViewHolder owner) {
        this.owner = owner;
    }

    @Override
    public final void onDismiss() {
        BorderAndShadowFragment.ParameterAdapter.ParameterViewHolder.unbind(this.owner);
    }
}
