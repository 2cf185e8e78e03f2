/*
 * Click listener that passes the clicked view and its TutorialFragment to the static
 * TutorialFragment.onSupportClick.
 */
package app.feed;

import android.view.View;

public final class TabShareClickListener implements View.OnClickListener {
    public final TutorialFragment tab;

    public TabShareClickListener(TutorialFragment tab) {
        this.tab = tab;
    }

    @Override
    public final void onClick(View v) {
        TutorialFragment.onSupportClick(tab, v);
    }
}
