/*
 * Click listener that passes the clicked view and its TutorialFragment to the static
 * TutorialFragment.onReportClick.
 */
package app.feed;

import android.view.View;

public final class TabRetryClickListener implements View.OnClickListener {
    public final TutorialFragment tab;

    public TabRetryClickListener(TutorialFragment tab) {
        this.tab = tab;
    }

    @Override
    public final void onClick(View v) {
        TutorialFragment.onReportClick(tab, v);
    }
}
