package app.editor.params;

import android.content.Context;
import android.view.View;

/**
 * Keeps a Context from construction and passes it, with the fragment and clicked view, to
 * TextStyleFragment.onAlignClick.
 */
public final class AlignClickListener implements View.OnClickListener {
    public final TextStyleFragment textStyleFragment;
    public final Context context;

    public AlignClickListener(TextStyleFragment textStyleFragment, Context context) {
        this.textStyleFragment = textStyleFragment;
        this.context = context;
    }

    @Override
    public final void onClick(View view) {
        TextStyleFragment.onAlignClick(this.textStyleFragment, this.context, view);
    }
}
