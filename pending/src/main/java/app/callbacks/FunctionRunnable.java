/*
 * Adapts a Kotlin no-argument function to Runnable by passing it to SortField$AudioGraph.execute
 * whenever run.
 */
package app.callbacks;

import kotlin.jvm.functions.Function0;

public final class FunctionRunnable implements Runnable {
  public final Function0 action;

  public FunctionRunnable(final Function0 action) {
    this.action = action;
  }

  @Override
  public final void run() {
    SortField$AudioGraph.execute(action);
  }
}
