/*
 * Sends each click to ParameterEditFragment.m24onCreateView$lambda2 with the fragment captured at
 * construction and the clicked view.
 */
package app.editor.params;

import android.view.View;

public final class ParameterEditClickListener implements View.OnClickListener {
    public final /* synthetic */ ParameterEditFragment f$0;

    public /* synthetic */ ParameterEditClickListener(ParameterEditFragment parameterEditFragment) {
        this.f$0 = parameterEditFragment;
    }

    public final void onClick(View view) {
        ParameterEditFragment.m24onCreateView$lambda2(this.f$0, view);
    }
}
