package app.editor.params;

import android.view.View;

public final class OwnerViewClickListener4 implements View.OnClickListener {

    public final TextStyleFragment owner;

    public OwnerViewClickListener4(TextStyleFragment textStyleFragment) {
        this.owner = textStyleFragment;
    }

    @Override
    public final void onClick(View view) {
        TextStyleFragment.onStyleClick(this.owner, view);
    }
}
