/*
 * Forwards each click on a border item to BorderAdapter.onBorderClick, with the adapter captured
 * at construction and the clicked view.
 */
package app.editor.params;

import android.view.View;

public final class OwnerClickListener14 implements View.OnClickListener {

    public final BorderAndShadowFragment.BorderAdapter owner;

    public OwnerClickListener14(BorderAndShadowFragment.BorderAdapter borderAdapter) {
        this.owner = borderAdapter;
    }

    @Override
    public final void onClick(View view) {
        BorderAndShadowFragment.BorderAdapter.onBorderClick(this.owner, view);
    }
}
