/*
 * Click listener that passes the clicked view and its TutorialFragment to the static
 * TutorialFragment.onFaqButtonClick.
 */
package app.feed;

import android.view.View;

public final class HomeFeedClickListener implements View.OnClickListener {
    public final TutorialFragment tab;

    public HomeFeedClickListener(TutorialFragment tab) {
        this.tab = tab;
    }

    @Override
    public final void onClick(View v) {
        TutorialFragment.onFaqButtonClick(tab, v);
    }
}
