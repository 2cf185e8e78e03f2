/*
 * Click listener that forwards the clicked view, together with its TutorialFragment, to the static
 * TutorialFragment.onMainFragmentClick.
 */
package app.feed;

import android.view.View;

public final class TabActionClickListener implements View.OnClickListener {
    public final TutorialFragment tab;

    public TabActionClickListener(TutorialFragment tab) {
        this.tab = tab;
    }

    @Override
    public final void onClick(View v) {
        TutorialFragment.onMainFragmentClick(tab, v);
    }
}
