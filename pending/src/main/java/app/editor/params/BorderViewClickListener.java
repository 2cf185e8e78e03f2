/*
 * Passes every click to BorderAndShadowFragment.onViewClick with the fragment captured at
 * construction and the clicked view.
 */
package app.editor.params;

import android.view.View;

public final class BorderViewClickListener implements View.OnClickListener {
    public final BorderAndShadowFragment owner;

    public BorderViewClickListener(BorderAndShadowFragment owner) {
        this.owner = owner;
    }

    @Override
    public final void onClick(View view) {
        BorderAndShadowFragment.onViewClick(this.owner, view);
    }
}
