/*
 * Sends each click to TextEditFragment.onHideAll with the fragment stored at construction and the
 * clicked view.
 */
package app.editor.params;

import android.view.View;

public final class OwnerClickListener7
implements View.OnClickListener {
    public final TextEditFragment fragment;

    public OwnerClickListener7(TextEditFragment textStyleFragment) {
        this.fragment = textStyleFragment;
    }

    @Override
    public final void onClick(View view) {
        TextEditFragment.onHideAll(this.fragment, view);
    }
}
