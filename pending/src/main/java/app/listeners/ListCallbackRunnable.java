/*
 * Runnable capturing a list and a result so that running it calls ApiRequest.Helpers.dispatchToAll
 * with that same pair.
 */
package app.listeners;

import java.util.ArrayList;

public final class ListCallbackRunnable implements Runnable {
    public final ArrayList list;
    public final Result result;

    public ListCallbackRunnable(ArrayList list, Result result) {
        this.list = list;
        this.result = result;
    }

    @Override
    public final void run() {
        ApiRequest.Helpers.dispatchToAll(this.list, this.result);
    }
}
