/*
 * Forwards each click to TextEditFragment.onContextOptionClick, together with the fragment and the
 * Context captured at construction and the clicked view.
 */
package app.editor.params;

import android.content.Context;
import android.view.View;

public final class ContextClickListener implements View.OnClickListener {

    public final TextEditFragment owner;

    public final Context context;

    public ContextClickListener(TextEditFragment textStyleFragment, Context context2) {
        this.owner = textStyleFragment;
        this.context = context2;
    }

    @Override
    public final void onClick(View view) {
        TextEditFragment.onContextOptionClick(this.owner, this.context, view);
    }
}
