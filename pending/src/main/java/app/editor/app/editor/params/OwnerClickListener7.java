package app.editor.params;

import android.view.View;

public final class OwnerClickListener7
implements View.OnClickListener {
    public final TextStyleFragment fragment;

    public OwnerClickListener7(TextStyleFragment textStyleFragment) {
        this.fragment = textStyleFragment;
    }

    @Override
    public final void onClick(View view) {
        TextStyleFragment.onHideAll(this.fragment, view);
    }
}
