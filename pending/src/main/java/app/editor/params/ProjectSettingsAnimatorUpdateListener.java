/*
 * ValueAnimator calls this for every animation frame. Each call is forwarded to
 * ProjectSettings.m16saveChanges$lambda0 with the captured settings, the captured view and the
 * animator, whose current value the handler can read.
 */
package app.editor.params;

import android.animation.ValueAnimator;
import android.view.View;

public final class ProjectSettingsAnimatorUpdateListener implements ValueAnimator.AnimatorUpdateListener {
    public final /* synthetic */ ProjectSettings f$0;
    public final /* synthetic */ View f$1;

    public /* synthetic */ ProjectSettingsAnimatorUpdateListener(ProjectSettings projectSettings, View view) {
        this.f$0 = projectSettings;
        this.f$1 = view;
    }

    public final void onAnimationUpdate(ValueAnimator valueAnimator) {
        ProjectSettings.m16saveChanges$lambda0(this.f$0, this.f$1, valueAnimator);
    }
}
