package app.editor.params;

public final class OwnerRunnable
implements Runnable {
    public final TextStyleFragment fragment;

    public OwnerRunnable(TextStyleFragment textStyleFragment) {
        this.fragment = textStyleFragment;
    }

    @Override
    public final void run() {
        TextStyleFragment.TopBarLayoutListener.refreshTopBarLayout(this.fragment);
    }
}
