/*
 * Dialog click listener that does nothing, shared through the single INSTANCE because the private
 * constructor blocks other instances.
 */
package app.ads.internal;

import android.content.DialogInterface;

public final class NoOpClickListener implements DialogInterface.OnClickListener {
    public static final NoOpClickListener INSTANCE = new NoOpClickListener();

    private NoOpClickListener() {
    }

    @Override
    public final void onClick(DialogInterface dialogInterface, int i) {
    }
}
