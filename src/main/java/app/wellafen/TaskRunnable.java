/*
 * Runnable that, each time it runs, calls PurchaseState.sendCurrentState with the stored listener.
 */
package app.wellafen;

public final class TaskRunnable implements Runnable {
  public final PurchaseStateListener task;

  public TaskRunnable(final PurchaseStateListener task) {
    this.task = task;
  }

  @Override
  public final void run() {
    PurchaseState.sendCurrentState(task);
  }
}
