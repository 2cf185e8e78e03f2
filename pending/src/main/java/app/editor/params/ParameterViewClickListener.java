/*
 * Passes a click on a parameter row to ParamViewHolder.bindParameter. It sends the adapter, the
 * UserParameter and a view captured at construction, followed by the view that was clicked.
 */
package app.editor.params;

import android.view.View;

import app.editor.params.EffectSettingsFragment.ParamAdapter;
import app.editor.params.EffectSettingsFragment.ParamAdapter.ParamViewHolder;

import com.prinovo.app.motion.scene.userparam.UserParameter;

public final class ParameterViewClickListener implements View.OnClickListener {
    public final ParamAdapter owner;
    public final UserParameter parameter;
    public final View view;

    /**
     * The stored view and the clicked one can differ; both reach bindParameter.
     */
    public ParameterViewClickListener(ParamAdapter owner, UserParameter parameter, View view) {
        this.owner = owner;
        this.parameter = parameter;
        this.view = view;
    }

    @Override
    public final void onClick(View clicked) {
        ParamViewHolder.bindParameter(this.owner, this.parameter, this.view, clicked);
    }
}
