/*
 * Forwards each click to TextEditFragment.onStyleClick, passing the fragment captured at
 * construction and the view that was clicked.
 */
package app.editor.params;

import android.view.View;

public final class OwnerViewClickListener4 implements View.OnClickListener {

    public final TextEditFragment owner;

    public OwnerViewClickListener4(TextEditFragment textStyleFragment) {
        this.owner = textStyleFragment;
    }

    @Override
    public final void onClick(View view) {
        TextEditFragment.onStyleClick(this.owner, view);
    }
}
