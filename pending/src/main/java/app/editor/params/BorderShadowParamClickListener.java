/*
 * Binds a parameter row click to the static
 * ParameterViewHolder.m61onParameter$lambda49$lambda47$lambda46. Seven values captured at
 * construction are stored unchanged in final fields: the fragment, parameter, adapter, text view,
 * view, string and Property. They are forwarded in constructor order, so the handler's argument
 * order must match the field order here.
 */
package app.editor.params;

import android.view.View;
import android.widget.TextView;

import com.prinovo.app.motion.scene.userparam.UserParameter;

import app.editor.params.Property;

public final class BorderShadowParamClickListener implements View.OnClickListener {
    public final /* synthetic */ BorderAndShadowFragment f$0;
    public final /* synthetic */ UserParameter f$1;
    public final /* synthetic */ BorderAndShadowFragment.ParameterAdapter f$2;
    public final /* synthetic */ TextView f$3;
    public final /* synthetic */ View f$4;
    public final /* synthetic */ String f$5;
    public final /* synthetic */ Property f$6;

    public /* synthetic */ BorderShadowParamClickListener(BorderAndShadowFragment borderAndShadowFragment, UserParameter userParameter, BorderAndShadowFragment.ParameterAdapter parameterAdapter, TextView textView, View view, String str, Property property) {
        this.f$0 = borderAndShadowFragment;
        this.f$1 = userParameter;
        this.f$2 = parameterAdapter;
        this.f$3 = textView;
        this.f$4 = view;
        this.f$5 = str;
        this.f$6 = property;
    }

    /**
     * The clicked view is appended last and is a separate argument from the captured View in f$4,
     * though the two may be the same object.
     */
    public final void onClick(View view) {
        BorderAndShadowFragment.ParameterAdapter.ParameterViewHolder.m61onParameter$lambda49$lambda47$lambda46(this.f$0, this.f$1, this.f$2, this.f$3, this.f$4, this.f$5, this.f$6, view);
    }
}
