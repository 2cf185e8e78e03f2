package app.editor.params;

import android.view.View;

/**
 * Routes clicks to TextStyleFragment.onCancelClick with the fragment captured at construction.
 */
public final class SettingsCancelHandler implements View.OnClickListener {
    public final TextStyleFragment textStyleFragment;

    public SettingsCancelHandler(TextStyleFragment textStyleFragment) {
        this.textStyleFragment = textStyleFragment;
    }

    @Override
    public final void onClick(View view) {
        TextStyleFragment.onCancelClick(this.textStyleFragment, view);
    }
}
