/*
 * Forwards each checked-state change of a CompoundButton to the static
 * CameraBindingHelper.onCheckedChanged, along with the helper and the Context captured at
 * construction.
 */
package app.editor.params;

import android.content.Context;
import android.widget.CompoundButton;

public final class CheckChangeListener
implements CompoundButton.OnCheckedChangeListener {
    public final CameraBindingHelper helper;
    /**
     * The handler receives this stored Context, not one read from the button.
     */
    public final Context context;

    public CheckChangeListener(CameraBindingHelper cameraBindingHelper, Context context) {
        this.helper = cameraBindingHelper;
        this.context = context;
    }

    @Override
    public final void onCheckedChanged(CompoundButton compoundButton, boolean isChecked) {
        CameraBindingHelper.onCheckedChanged(this.helper, this.context, compoundButton, isChecked);
    }
}
