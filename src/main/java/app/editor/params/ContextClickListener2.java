package app.editor.params;

import android.content.Context;
import android.view.View;

/**
 * Keeps a Context from construction and hands it to TextEditFragment.onFontsClick alongside the
 * fragment and the clicked view.
 */
public final class ContextClickListener2 implements View.OnClickListener {
    public final TextEditFragment textStyleFragment;
    public final Context context;

    public ContextClickListener2(TextEditFragment textStyleFragment, Context context) {
        this.textStyleFragment = textStyleFragment;
        this.context = context;
    }

    @Override
    public final void onClick(View view) {
        TextEditFragment.onFontsClick(this.textStyleFragment, this.context, view);
    }
}
