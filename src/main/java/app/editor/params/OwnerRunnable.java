/*
 * Runnable that, when run, has TextEditFragment.TopBarLayoutListener refresh the top bar layout of
 * the fragment it was built with.
 */
package app.editor.params;

public final class OwnerRunnable
implements Runnable {
    public final TextEditFragment fragment;

    public OwnerRunnable(TextEditFragment textStyleFragment) {
        this.fragment = textStyleFragment;
    }

    @Override
    public final void run() {
        TextEditFragment.TopBarLayoutListener.refreshTopBarLayout(this.fragment);
    }
}
