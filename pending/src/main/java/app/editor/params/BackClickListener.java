/*
 * Forwards each click to the static ElementPropertiesFragment2.onBackClicked with the fragment
 * captured at construction and the clicked view, so one instance serves one fragment.
 */
package app.editor.params;

import android.view.View;

public final class BackClickListener implements View.OnClickListener {
    public final ElementPropertiesFragment2 elementPropertiesFragment2;

    public BackClickListener(ElementPropertiesFragment2 elementPropertiesFragment2) {
        this.elementPropertiesFragment2 = elementPropertiesFragment2;
    }

    @Override
    public final void onClick(View view) {
        ElementPropertiesFragment2.onBackClicked(this.elementPropertiesFragment2, view);
    }
}
