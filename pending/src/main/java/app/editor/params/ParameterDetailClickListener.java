/*
 * Holds everything one parameter row needs: the helper, UserParameter, ParamGroup, three
 * TextViews, the row view, a text, an ElementMaps.Property and a CameraParamBinding. On click, it
 * hands them, with the clicked view, to CameraParamBinding.onDetailClick.
 */
package app.editor.params;

import android.view.View;
import android.widget.TextView;

import com.prinovo.app.motion.scene.userparam.UserParameter;

public final class ParameterDetailClickListener
implements View.OnClickListener {
    public final CameraBindingHelper helper;
    public final UserParameter parameter;
    public final CameraBindingHelper.ParamGroup paramGroup;
    public final TextView textView;
    public final View rowView;
    /**
     * A string fixed at construction and passed through unchanged to the handler.
     */
    public final String text;
    public final ElementMaps.Property property;
    public final TextView secondTextView;
    public final CameraBindingHelper.ParamGroup.CameraParamBinding binding;
    public final TextView thirdTextView;

    public ParameterDetailClickListener(CameraBindingHelper cameraBindingHelper, UserParameter userParameter, CameraBindingHelper.ParamGroup paramGroup, TextView textView, View view, String text, ElementMaps.Property property, TextView secondTextView, CameraBindingHelper.ParamGroup.CameraParamBinding cameraParamBinding, TextView thirdTextView) {
        this.helper = cameraBindingHelper;
        this.parameter = userParameter;
        this.paramGroup = paramGroup;
        this.textView = textView;
        this.rowView = view;
        this.text = text;
        this.property = property;
        this.secondTextView = secondTextView;
        this.binding = cameraParamBinding;
        this.thirdTextView = thirdTextView;
    }

    @Override
    public final void onClick(View view) {
        // Arguments go in constructor order with the clicked view last, so the constructor and the
        // onDetailClick signature must change together.
        CameraBindingHelper.ParamGroup.CameraParamBinding.onDetailClick(this.helper, this.parameter, this.paramGroup, this.textView, this.rowView, this.text, this.property, this.secondTextView, this.binding, this.thirdTextView, view);
    }
}
