/*
 * When run, calls ParameterViewHolder.updateParameter with the captured adapter and parameter, so
 * one parameter's update can be posted to run later.
 */
package app.editor.params;

import com.prinovo.app.motion.scene.userparam.UserParameter;

public final class ParameterRunnable implements Runnable {

    public final ParameterEditorFragment.ParameterAdapter owner;
    /**
     * Parameter fixed at construction; each run updates this same one.
     */
    public final UserParameter parameter;

    public ParameterRunnable(ParameterEditorFragment.ParameterAdapter parameterAdapter, UserParameter userParameter) {
        this.owner = parameterAdapter;
        this.parameter = userParameter;
    }

    @Override
    public final void run() {
        ParameterEditorFragment.ParameterAdapter.ParameterViewHolder.updateParameter(this.owner, this.parameter);
    }
}
