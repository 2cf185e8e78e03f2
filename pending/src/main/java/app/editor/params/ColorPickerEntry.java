/*
 * Stateless click listener that passes the clicked view to ProjectSettings.onResetClick.
 */
package app.editor.params;

import android.view.View;

public final class ColorPickerEntry implements View.OnClickListener {
    @Override // android.view.View.OnClickListener
    public final void onClick(View view) {
        ProjectSettings.onResetClick(view);
    }
}
