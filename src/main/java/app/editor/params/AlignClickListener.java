package app.editor.params;

import android.content.Context;
import android.view.View;

/**
 * Keeps a Context from construction and passes it, with the fragment and clicked view, to
 * TextEditFragment.onAlignClick.
 */
public final class AlignClickListener implements View.OnClickListener {
    public final TextEditFragment textStyleFragment;
    public final Context context;

    public AlignClickListener(TextEditFragment textStyleFragment, Context context) {
        this.textStyleFragment = textStyleFragment;
        this.context = context;
    }

    @Override
    public final void onClick(View view) {
        TextEditFragment.onAlignClick(this.textStyleFragment, this.context, view);
    }
}
