/*
 * Binds a parameter row click to ParameterViewHolder.m26onParameter$lambda36$lambda35. It captures
 * the fragment, parameter, adapter, text view and view at construction and forwards them in that
 * order, followed by the clicked view. The handler's argument order must match this field order.
 */
package app.editor.params;

import android.view.View;
import android.widget.TextView;

import com.prinovo.app.motion.scene.userparam.UserParameter;

public final class ParameterItemClickListener implements View.OnClickListener {
    public final /* synthetic */ ParameterEditorFragment f$0;
    public final /* synthetic */ UserParameter f$1;
    public final /* synthetic */ ParameterEditorFragment.ParameterAdapter f$2;
    public final /* synthetic */ TextView f$3;
    public final /* synthetic */ View f$4;

    public /* synthetic */ ParameterItemClickListener(ParameterEditorFragment parameterEditorFragment, UserParameter userParameter, ParameterEditorFragment.ParameterAdapter parameterAdapter, TextView textView, View view) {
        this.f$0 = parameterEditorFragment;
        this.f$1 = userParameter;
        this.f$2 = parameterAdapter;
        this.f$3 = textView;
        this.f$4 = view;
    }

    /**
     * The clicked view is passed after the captured View f$4, and the two arguments are kept
     * separate.
     */
    public final void onClick(View view) {
        ParameterEditorFragment.ParameterAdapter.ParameterViewHolder.m26onParameter$lambda36$lambda35(this.f$0, this.f$1, this.f$2, this.f$3, this.f$4, view);
    }
}
