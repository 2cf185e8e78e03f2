/*
 * A Runnable that passes its stored client to the static StreamClient.drain.
 */
package VI7;

public final class StartTask implements Runnable {
  public final StreamClient client;
  public StartTask(StreamClient client){ this.client=client; }
  @Override
  public final void run(){ StreamClient.drain(client); }
}
