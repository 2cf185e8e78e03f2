/*
 * Runnable that calls the static TutorialFragment.onShowContent with the captured fragment each
 * time it runs.
 */
package app.feed;

public final class TabRefreshRunnable implements Runnable {
    public final TutorialFragment tab;

    public TabRefreshRunnable(TutorialFragment tab) {
        this.tab = tab;
    }

    @Override
    public final void run() {
        TutorialFragment.onShowContent(tab);
    }
}
