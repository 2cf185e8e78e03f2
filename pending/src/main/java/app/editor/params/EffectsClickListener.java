/*
 * Click listener that captures its effect-editing context at construction: an EffectsEditor, a
 * time, a VisualEffect, a ConstraintLayout, two Rects, an item view and one further value. Each
 * click hands all of it, plus the clicked view, to EffectsEditor.onEffectClick. Every field is
 * final, so clicks use the values from when the listener was built; one built with time 2000
 * passes 2000 on every click, whatever changes later.
 */
package app.editor.params;

import android.graphics.Rect;
import android.view.View;

import androidx.constraintlayout.widget.ConstraintLayout;

import com.prinovo.app.motion.scene.visualeffect.VisualEffect;

public final class EffectsClickListener implements View.OnClickListener {
    public final EffectsEditor effectsEditor;
    public final long time;
    public final androidx.fragment.app.YRm yRm;
    public final VisualEffect visualEffect;
    public final ConstraintLayout constraintLayout;
    public final Rect firstRect;
    public final Rect secondRect;
    public final View itemView;

    public EffectsClickListener(EffectsEditor effectsEditor, long time, androidx.fragment.app.YRm yRm, VisualEffect visualEffect, ConstraintLayout constraintLayout, Rect rect, Rect rect2, View itemView) {
        this.effectsEditor = effectsEditor;
        this.time = time;
        this.yRm = yRm;
        this.visualEffect = visualEffect;
        this.constraintLayout = constraintLayout;
        this.firstRect = rect;
        this.secondRect = rect2;
        this.itemView = itemView;
    }

    @Override
    public final void onClick(View view) {
        EffectsEditor.onEffectClick(this.effectsEditor, this.time, this.yRm, this.visualEffect, this.constraintLayout, this.firstRect, this.secondRect, this.itemView, view);
    }
}
