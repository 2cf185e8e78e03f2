package app.editor.params;

import android.view.View;

/**
 * Routes clicks to TextEditFragment.onToggleClick, passing the fragment given at construction.
 */
public final class ProjectClickListener implements View.OnClickListener {
    public final TextEditFragment textStyleFragment;

    public ProjectClickListener(TextEditFragment textStyleFragment) {
        this.textStyleFragment = textStyleFragment;
    }

    @Override
    public final void onClick(View view) {
        TextEditFragment.onToggleClick(this.textStyleFragment, view);
    }
}
