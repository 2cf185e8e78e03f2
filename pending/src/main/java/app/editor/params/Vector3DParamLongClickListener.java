/*
 * Handles a long click on a 3D vector parameter by calling
 * ParamViewHolder.m0onParam$lambda102$lambda101. It passes the adapter, parameter, fragment,
 * Vector3DPropBinding and List captured at construction, then the view.
 */
package app.editor.params;

import android.view.View;

import com.prinovo.app.motion.scene.userparam.UserParameter;

import java.util.List;

public final class Vector3DParamLongClickListener implements View.OnLongClickListener {
    public final /* synthetic */ EffectSettingsFragment.ParamAdapter f$0;
    public final /* synthetic */ UserParameter f$1;
    public final /* synthetic */ EffectSettingsFragment f$2;
    public final /* synthetic */ EffectSettingsFragment.ParamAdapter.ParamViewHolder.Vector3DPropBinding f$3;
    public final /* synthetic */ List f$4;

    public /* synthetic */ Vector3DParamLongClickListener(EffectSettingsFragment.ParamAdapter paramAdapter, UserParameter userParameter, EffectSettingsFragment effectSettingsFragment, EffectSettingsFragment.ParamAdapter.ParamViewHolder.Vector3DPropBinding vector3DPropBinding, List list) {
        this.f$0 = paramAdapter;
        this.f$1 = userParameter;
        this.f$2 = effectSettingsFragment;
        this.f$3 = vector3DPropBinding;
        this.f$4 = list;
    }

    /**
     * The handler's boolean is returned as is. Under Android's long-click contract, true consumes
     * the event and false lets other handling proceed.
     */
    public final boolean onLongClick(View view) {
        return EffectSettingsFragment.ParamAdapter.ParamViewHolder.m0onParam$lambda102$lambda101(this.f$0, this.f$1, this.f$2, this.f$3, this.f$4, view);
    }
}
