/*
 * Forwards each click to the static ElementPropertiesFragment2.onAddClicked, passing the fragment
 * captured at construction and the clicked view. The final field keeps that fragment fixed for the
 * listener's life.
 */
package app.editor.params;

import android.view.View;

public final class AddClickListener implements View.OnClickListener {
    public final ElementPropertiesFragment2 elementPropertiesFragment2;

    public AddClickListener(ElementPropertiesFragment2 elementPropertiesFragment2) {
        this.elementPropertiesFragment2 = elementPropertiesFragment2;
    }

    @Override
    public final void onClick(View view) {
        ElementPropertiesFragment2.onAddClicked(this.elementPropertiesFragment2, view);
    }
}
