/*
 * Forwards checked-state changes of a compound button to CameraBindingHelper.handleCheckedChange.
 * It adds the helper and Context captured at construction in front of the button and its new
 * checked state.
 */
package app.editor.params;

import android.content.Context;
import android.widget.CompoundButton;

public final class CheckChangeListener2 implements CompoundButton.OnCheckedChangeListener {
    public final CameraBindingHelper helper;
    public final Context context;

    public CheckChangeListener2(CameraBindingHelper cameraBindingHelper, Context context) {
        this.helper = cameraBindingHelper;
        this.context = context;
    }

    @Override // android.widget.CompoundButton.OnCheckedChangeListener
    public final void onCheckedChanged(CompoundButton compoundButton, boolean isChecked) {
        CameraBindingHelper.handleCheckedChange(this.helper, this.context, compoundButton, isChecked);
    }
}
