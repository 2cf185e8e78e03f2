package app.editor.params;

import android.view.View;

/**
 * Routes clicks to TextStyleFragment.onToggleClick, passing the fragment given at construction.
 */
public final class ProjectClickListener implements View.OnClickListener {
    public final TextStyleFragment textStyleFragment;

    public ProjectClickListener(TextStyleFragment textStyleFragment) {
        this.textStyleFragment = textStyleFragment;
    }

    @Override
    public final void onClick(View view) {
        TextStyleFragment.onToggleClick(this.textStyleFragment, view);
    }
}
