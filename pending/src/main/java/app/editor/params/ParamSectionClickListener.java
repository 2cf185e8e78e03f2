/*
 * Forwards clicks on a parameter row to ParameterAdapter.SettingsBinderHelper.bindKeyableView. It
 * passes the ParameterEditorFragment, UserParameter, adapter, TextView and row view captured at
 * construction, followed by the clicked view. Because every field is final, a row view reused for
 * another parameter must get a fresh listener; otherwise clicks keep acting on the parameter it
 * was first built for.
 */
package app.editor.params;

import android.view.View;
import android.widget.TextView;

import com.prinovo.app.motion.scene.userparam.UserParameter;

import app.editor.params.ParameterEditorFragment.ParameterAdapter;
import app.editor.params.ParameterEditorFragment.ParameterAdapter.SettingsBinderHelper;

public final class ParamSectionClickListener implements View.OnClickListener {
    public final ParameterEditorFragment parameterEditorFragment;
    public final UserParameter userParameter;
    public final ParameterAdapter parameterAdapter;
    public final TextView textView;
    public final View itemView;

    public ParamSectionClickListener(ParameterEditorFragment parameterEditorFragment, UserParameter userParameter, ParameterAdapter parameterAdapter, TextView textView, View itemView) {
        this.parameterEditorFragment = parameterEditorFragment;
        this.userParameter = userParameter;
        this.parameterAdapter = parameterAdapter;
        this.textView = textView;
        this.itemView = itemView;
    }

    @Override
    public final void onClick(View view) {
        SettingsBinderHelper.bindKeyableView(this.parameterEditorFragment, this.userParameter, this.parameterAdapter, this.textView, this.itemView, view);
    }
}
