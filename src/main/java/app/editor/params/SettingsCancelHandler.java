package app.editor.params;

import android.view.View;

/**
 * Routes clicks to TextEditFragment.onCancelClick with the fragment captured at construction.
 */
public final class SettingsCancelHandler implements View.OnClickListener {
    public final TextEditFragment textStyleFragment;

    public SettingsCancelHandler(TextEditFragment textStyleFragment) {
        this.textStyleFragment = textStyleFragment;
    }

    @Override
    public final void onClick(View view) {
        TextEditFragment.onCancelClick(this.textStyleFragment, view);
    }
}
