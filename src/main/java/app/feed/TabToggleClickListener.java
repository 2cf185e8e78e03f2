/*
 * Click listener that passes the clicked view and its TutorialFragment to the static
 * TutorialFragment.onReportLinkClick.
 */
package app.feed;

import android.view.View;

public final class TabToggleClickListener implements View.OnClickListener {
    public final TutorialFragment tab;

    public TabToggleClickListener(TutorialFragment tab) {
        this.tab = tab;
    }

    @Override
    public final void onClick(View v) {
        TutorialFragment.onReportLinkClick(tab, v);
    }
}
