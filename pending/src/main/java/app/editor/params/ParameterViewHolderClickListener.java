/*
 * Binds a click to ParameterViewHolder.m27onParameter$lambda40$lambda39$lambda38. Unlike the
 * sibling listeners, the adapter comes first and the fragment last, with the parameter and view
 * holder between them. This order is kept from constructor to call, so reordering either side
 * breaks the mapping.
 */
package app.editor.params;

import android.view.View;

import com.prinovo.app.motion.scene.userparam.UserParameter;

public final class ParameterViewHolderClickListener implements View.OnClickListener {
    public final /* synthetic */ ParameterEditorFragment.ParameterAdapter f$0;
    public final /* synthetic */ UserParameter f$1;
    public final /* synthetic */ ParameterEditorFragment.ParameterAdapter.ParameterViewHolder f$2;
    public final /* synthetic */ ParameterEditorFragment f$3;

    public /* synthetic */ ParameterViewHolderClickListener(ParameterEditorFragment.ParameterAdapter parameterAdapter, UserParameter userParameter, ParameterEditorFragment.ParameterAdapter.ParameterViewHolder parameterViewHolder, ParameterEditorFragment parameterEditorFragment) {
        this.f$0 = parameterAdapter;
        this.f$1 = userParameter;
        this.f$2 = parameterViewHolder;
        this.f$3 = parameterEditorFragment;
    }

    /**
     * The clicked view is appended after the four captured values.
     */
    public final void onClick(View view) {
        ParameterEditorFragment.ParameterAdapter.ParameterViewHolder.m27onParameter$lambda40$lambda39$lambda38(this.f$0, this.f$1, this.f$2, this.f$3, view);
    }
}
