/*
 * Runnable that, when run, delivers the ytS captured at construction to the captured
 * LibraryElement through onResult.
 */
package app.ads.internal;

import com.google.android.gms.internal.ads.ytS;

public final class CoroutinesKt implements Runnable {
    public final LibraryElement target;
    public final ytS result;

    public CoroutinesKt(LibraryElement element, ytS yts) {
        target = element;
        result = yts;
    }

    @Override
    public final void run() {
        target.onResult(result);
    }
}
