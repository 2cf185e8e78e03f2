/*
 * Ties one UserParameter, its Binding, a label, an anchor view and a string key to a clickable
 * view. On click, all of them, with the helper and the clicked view, go to
 * CameraParamBinding.onParamBoxClick.
 */
package app.editor.params;

import android.view.View;
import android.widget.TextView;

import com.prinovo.app.motion.scene.userparam.UserParameter;

public final class ParamBoxClickListener implements View.OnClickListener {
    public final CameraBindingHelper owner;
    public final UserParameter parameter;
    public final CameraBindingHelper.Binding item;
    public final TextView label;
    public final View anchor;
    /**
     * Passed as is to onParamBoxClick right after the anchor view; this class places no rule on
     * its value, null included.
     */
    public final String key;

    public ParamBoxClickListener(CameraBindingHelper cameraBindingHelper, UserParameter userParameter, CameraBindingHelper.Binding binding, TextView label, View view, String str) {
        this.owner = cameraBindingHelper;
        this.parameter = userParameter;
        this.item = binding;
        this.label = label;
        this.anchor = view;
        this.key = str;
    }

    @Override // android.view.View.OnClickListener
    public final void onClick(View view) {
        CameraBindingHelper.Binding.CameraParamBinding.onParamBoxClick(this.owner, this.parameter, this.item, this.label, this.anchor, this.key, view);
    }
}
