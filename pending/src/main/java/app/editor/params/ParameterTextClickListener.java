/*
 * Handles a click on a camera parameter's text. It passes everything captured at bind time, plus
 * the clicked view, to CameraParamBinding.onTextClick. The binding, its ParamGroup and the
 * property callback travel together, so the handler can reach the row, its group and the property.
 */
package app.editor.params;

import android.view.View;
import android.widget.TextView;

import com.prinovo.app.motion.scene.userparam.UserParameter;

public final class ParameterTextClickListener implements View.OnClickListener {

    public final CameraBindingHelper owner;

    public final CameraBindingHelper.ParamGroup.CameraParamBinding holder;

    public final UserParameter parameter;

    public final CameraBindingHelper.ParamGroup holderOwner;

    public final TextView textView;

    /**
     * View captured at bind time. The view that receives the click arrives separately as the
     * onClick argument, and both are passed on.
     */
    public final View view;

    public final String key;

    /**
     * ElementProperties.Property captured with the row and passed unchanged as the second-to-last
     * argument.
     */
    public final ElementProperties.Property callback;

    public ParameterTextClickListener(CameraBindingHelper cameraBindingHelper, CameraBindingHelper.ParamGroup.CameraParamBinding cameraParamBinding, UserParameter userParameter, CameraBindingHelper.ParamGroup paramGroup, TextView textView2, View view2, String str, ElementProperties.Property property) {
        this.owner = cameraBindingHelper;
        this.holder = cameraParamBinding;
        this.parameter = userParameter;
        this.holderOwner = paramGroup;
        this.textView = textView2;
        this.view = view2;
        this.key = str;
        this.callback = property;
    }

    @Override
    public final void onClick(View view2) {
        // Argument order is the constructor's order, with the clicked view appended as the last
        // argument.
        CameraBindingHelper.ParamGroup.CameraParamBinding.onTextClick(this.owner, this.holder, this.parameter, this.holderOwner, this.textView, this.view, this.key, this.callback, view2);
    }
}
