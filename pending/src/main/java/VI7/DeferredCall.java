/*
 * Packages one static Dispatcher.deliver call with its owner and payload as a Runnable.
 */
package VI7;

/** Single deliver() hop. */
public final class DeferredCall implements Runnable {
  public final StreamClient.Dispatcher owner;
  public final Object payload;
  public DeferredCall(StreamClient.Dispatcher owner, Object payload) {
    this.owner = owner; this.payload = payload;
  }
  /**
   * run forwards both stored fields to deliver unchanged.
   */
  @Override
  public final void run() { StreamClient.Dispatcher.deliver(owner, payload); }
}
