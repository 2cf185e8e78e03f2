/*
 * Supplies, on each get() call, a new single-thread executor whose threads come from
 * BackgroundThreadFactory, passed through ButtonKt.check before return.
 */
package app.assetpack;

import java.util.concurrent.ExecutorService;
import java.util.concurrent.Executors;

import support.ButtonKt;
import support.SlotHost;

public final class ExecutorProvider implements SlotHost {
  @Override
  public final Object get() {
    ExecutorService service = Executors.newSingleThreadExecutor(BackgroundThreadFactory.instance);
    ButtonKt.check(service);
    return service;
  }
}
