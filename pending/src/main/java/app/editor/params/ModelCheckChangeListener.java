/*
 * Routes each checked-state change of a CompoundButton to the static
 * BorderAndShadowFragment.onCheckedChanged, together with the fragment given at construction.
 */
package app.editor.params;

import android.widget.CompoundButton;

public final class ModelCheckChangeListener
implements CompoundButton.OnCheckedChangeListener {
    public final BorderAndShadowFragment fragment;

    public ModelCheckChangeListener(BorderAndShadowFragment borderAndShadowFragment) {
        this.fragment = borderAndShadowFragment;
    }

    @Override
    public final void onCheckedChanged(CompoundButton compoundButton, boolean isChecked) {
        BorderAndShadowFragment.onCheckedChanged(this.fragment, compoundButton, isChecked);
    }
}
