/*
 * Wraps an InvisibleFragmentBase in a Runnable, so running it passes that fragment to the static
 * InvisibleFragmentBase.uD.
 */
package app.auth.invisible;

import com.firebase.ui.auth.ui.InvisibleFragmentBase;

public final class InvisibleFragmentRunnable implements Runnable {
    public final InvisibleFragmentBase fragment;

    public InvisibleFragmentRunnable(InvisibleFragmentBase fragment) {
        this.fragment = fragment;
    }

    @Override
    public final void run() {
        InvisibleFragmentBase.uD(fragment);
    }
}
