/*
 * Forwards clicks on a switch row to ParameterAdapter.SettingsBinderHelper.bindSwitch. It passes
 * the ParameterEditorFragment, adapter, UserParameter and SettingsBinderHelper captured at
 * construction, then the clicked view. SettingsBinderHelper is both the class that owns the
 * handler and an argument, so the handler gets the particular helper instance this listener was
 * built with.
 */
package app.editor.params;

import android.view.View;

import com.prinovo.app.motion.scene.userparam.UserParameter;

import app.editor.params.ParameterEditorFragment.ParameterAdapter;
import app.editor.params.ParameterEditorFragment.ParameterAdapter.SettingsBinderHelper;

public final class SwitchClickListener implements View.OnClickListener {
    public final ParameterEditorFragment parameterEditorFragment;
    public final ParameterAdapter parameterAdapter;
    public final UserParameter userParameter;
    public final SettingsBinderHelper settingsBinderHelper;

    public SwitchClickListener(ParameterEditorFragment parameterEditorFragment, ParameterAdapter parameterAdapter, UserParameter userParameter, SettingsBinderHelper settingsBinderHelper) {
        this.parameterEditorFragment = parameterEditorFragment;
        this.parameterAdapter = parameterAdapter;
        this.userParameter = userParameter;
        this.settingsBinderHelper = settingsBinderHelper;
    }

    @Override
    public final void onClick(View view) {
        SettingsBinderHelper.bindSwitch(this.parameterEditorFragment, this.parameterAdapter, this.userParameter, this.settingsBinderHelper, view);
    }
}
