/*
 * Click listener that passes the clicked view and its TutorialFragment to the static
 * TutorialFragment.onTutorialOpenClick.
 */
package app.feed;

import android.view.View;

public final class TabPlayClickListener implements View.OnClickListener {
    public final TutorialFragment tab;

    public TabPlayClickListener(TutorialFragment tab) {
        this.tab = tab;
    }

    @Override
    public final void onClick(View v) {
        TutorialFragment.onTutorialOpenClick(tab, v);
    }
}
