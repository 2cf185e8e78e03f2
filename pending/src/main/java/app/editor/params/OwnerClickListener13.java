/*
 * Sends each click to BorderAndShadowFragment.bindView, passing the fragment stored at
 * construction and the clicked view.
 */
package app.editor.params;

import android.view.View;

public final class OwnerClickListener13
implements View.OnClickListener {
    public final BorderAndShadowFragment fragment;

    public OwnerClickListener13(BorderAndShadowFragment borderAndShadowFragment) {
        this.fragment = borderAndShadowFragment;
    }

    @Override
    public final void onClick(View view) {
        BorderAndShadowFragment.bindView(this.fragment, view);
    }
}
