/*
 * On click, passes the LiveShapeSettings, a UserParameter, its ParamBinding, a label TextView and
 * an anchor view, all fixed at construction, plus the clicked view, to
 * SettingsBinderHelper.bindSelector.
 */
package app.editor.params;

import android.view.View;
import android.widget.TextView;

import com.prinovo.app.motion.scene.userparam.UserParameter;

public final class ParamClickListenerB implements View.OnClickListener {
    public final LiveShapeSettings owner;
    public final UserParameter parameter;
    public final LiveShapeSettings.ParamBinding item;
    public final TextView label;
    /**
     * Kept apart from the clicked view: the handler receives both, so the control that was tapped
     * and the anchor view may differ.
     */
    public final View anchor;

    public ParamClickListenerB(LiveShapeSettings liveShapeSettings, UserParameter userParameter, LiveShapeSettings.ParamBinding paramBinding, TextView textView, View view) {
        this.owner = liveShapeSettings;
        this.parameter = userParameter;
        this.item = paramBinding;
        this.label = textView;
        this.anchor = view;
    }

    @Override // android.view.View.OnClickListener
    public final void onClick(View view) {
        LiveShapeSettings.ParamBinding.SettingsBinderHelper.bindSelector(this.owner, this.parameter, this.item, this.label, this.anchor, view);
    }
}
