/*
 * Binds an InputMethodManager and an Initializer into a Runnable whose run passes both to the
 * static Initializer.hideIme, so that call can be scheduled and run later.
 */
package R;

import android.view.inputmethod.InputMethodManager;

public final class ImeHideRunnable implements Runnable {

    public final InputMethodManager inputMethodManager;

    public final Initializer host;

    public ImeHideRunnable(InputMethodManager inputMethodManager, Initializer initializer) {
        this.inputMethodManager = inputMethodManager;
        this.host = initializer;
    }

    @Override // java.lang.Runnable
    public final void run() {
        Initializer.hideIme(this.inputMethodManager, this.host);
    }
}
