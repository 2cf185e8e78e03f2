/*
 * Handles a long click on a point parameter by calling
 * ParamViewHolder.m2onParam$lambda44$lambda43. It passes the adapter, parameter, fragment,
 * PointPropValue and List captured at construction, then the view.
 */
package app.editor.params;

import android.view.View;

import com.prinovo.app.motion.scene.userparam.UserParameter;

import java.util.List;

public final class PointParamLongClickListener implements View.OnLongClickListener {
    public final /* synthetic */ EffectSettingsFragment.ParamAdapter f$0;
    public final /* synthetic */ UserParameter f$1;
    public final /* synthetic */ EffectSettingsFragment f$2;
    public final /* synthetic */ EffectSettingsFragment.ParamAdapter.ParamViewHolder.PointPropValue f$3;
    public final /* synthetic */ List f$4;

    public /* synthetic */ PointParamLongClickListener(EffectSettingsFragment.ParamAdapter paramAdapter, UserParameter userParameter, EffectSettingsFragment effectSettingsFragment, EffectSettingsFragment.ParamAdapter.ParamViewHolder.PointPropValue pointPropValue, List list) {
        this.f$0 = paramAdapter;
        this.f$1 = userParameter;
        this.f$2 = effectSettingsFragment;
        this.f$3 = pointPropValue;
        this.f$4 = list;
    }

    /**
     * The handler's boolean is returned unchanged. Under Android's long-click contract, true marks
     * the event as consumed and false lets it continue to other handling.
     */
    public final boolean onLongClick(View view) {
        return EffectSettingsFragment.ParamAdapter.ParamViewHolder.m2onParam$lambda44$lambda43(this.f$0, this.f$1, this.f$2, this.f$3, this.f$4, view);
    }
}
