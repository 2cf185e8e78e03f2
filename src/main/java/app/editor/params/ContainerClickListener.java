package app.editor.params;

import android.view.View;

/** Takes the taps on the panel's container, so that they don't reach the editor under it. */
public final class ContainerClickListener implements View.OnClickListener {
    @Override
    public final void onClick(View view) {
    }
}
