/*
 * Routes each click on its view to the static BorderAndShadowFragment.m47bind$lambda16 with the
 * fragment stored at construction and the clicked view.
 */
package app.editor.params;

import android.view.View;

public final class BorderShadowBindClickListener implements View.OnClickListener {
    public final /* synthetic */ BorderAndShadowFragment f$0;

    public /* synthetic */ BorderShadowBindClickListener(BorderAndShadowFragment borderAndShadowFragment) {
        this.f$0 = borderAndShadowFragment;
    }

    public final void onClick(View view) {
        BorderAndShadowFragment.m47bind$lambda16(this.f$0, view);
    }
}
