/*
 * Keeps the helper, UserParameter, ParamGroup, TextView, row view and text of one row. On click,
 * it forwards them with the clicked view to CameraParamBinding.onStringClick.
 */
package app.editor.params;

import android.view.View;
import android.widget.TextView;

import com.prinovo.app.motion.scene.userparam.UserParameter;

public final class StringParamClickListener
implements View.OnClickListener {
    public final CameraBindingHelper helper;
    public final UserParameter parameter;
    public final CameraBindingHelper.ParamGroup paramGroup;
    public final TextView textView;
    public final View rowView;
    public final String text;

    public StringParamClickListener(CameraBindingHelper cameraBindingHelper, UserParameter userParameter, CameraBindingHelper.ParamGroup paramGroup, TextView textView, View view, String text) {
        this.helper = cameraBindingHelper;
        this.parameter = userParameter;
        this.paramGroup = paramGroup;
        this.textView = textView;
        this.rowView = view;
        this.text = text;
    }

    @Override
    public final void onClick(View view) {
        // Uses the first six arguments of ParameterDetailClickListener's call but goes to
        // onStringClick instead of onDetailClick.
        CameraBindingHelper.ParamGroup.CameraParamBinding.onStringClick(this.helper, this.parameter, this.paramGroup, this.textView, this.rowView, this.text, view);
    }
}
