package app.editor.params;

import android.view.View;

/**
 * Click listener that passes the captured ElementPropertiesFragment and the clicked view to
 * ElementPropertiesFragment.onBackClick.
 */
public final class ElementPropertiesClickListener implements View.OnClickListener {
    public final /* synthetic */ ElementPropertiesFragment f$0;

    public /* synthetic */ ElementPropertiesClickListener(ElementPropertiesFragment elementPropertiesFragment) {
        this.f$0 = elementPropertiesFragment;
    }

    public final void onClick(View view) {
        ElementPropertiesFragment.onBackClick(this.f$0, view);
    }
}
