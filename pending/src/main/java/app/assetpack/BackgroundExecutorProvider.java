/*
 * Supplies, on each get() call, a new single-thread executor whose threads come from
 * UpdateListenerThreadFactory, after passing it to ButtonKt.check.
 */
package app.assetpack;

import java.util.concurrent.ExecutorService;
import java.util.concurrent.Executors;

import support.ButtonKt;
import support.SlotHost;

public final class BackgroundExecutorProvider implements SlotHost {
    @Override
    public final Object get() {
        ExecutorService service = Executors.newSingleThreadExecutor(UpdateListenerThreadFactory.instance);
        ButtonKt.check(service);
        return service;
    }
}
