/*
 * Builds the in-memory variant of the component graph: each create method takes the shared Params
 * and returns one piece, reading clock, scheduler, session, retry policy and options from it and
 * reusing the base class's context, dispatcher, database, sink and logger. Persistence comes from
 * InMemoryPersistence.create, and the Backfiller and Scheduler factories return null;
 * DatabaseComponents overrides all three. The remote client reports back through an inner bridge
 * that relays every callback to getSink.
 */
package query;

import collection.KeySet;

import io.grpc.zNj;

import local.Backfiller;
import local.InMemoryPersistence;
import local.LocalStore;
import local.Persistence;
import local.QueryRunner;
import local.Scheduler;

import model.EntryKey;

import mutation.BatchResult;

import remote.NetworkMonitor;
import remote.RemoteClient;
import remote.RemoteEvent;

/** Provides a base implementation of components. */
public class ComponentFactory extends ComponentsBase {

  @Override
  protected ComponentScope createScope(ComponentsBase.Params deps) {
    return new ComponentScope(
        getContext(), getDispatcher(), deps.getClock(), deps.getScheduler());
  }

  @Override
  protected Persistence createBackend(ComponentsBase.Params deps) {
    return InMemoryPersistence.create();
  }

  @Override
  protected NetworkMonitor createChannel(ComponentsBase.Params deps) {
    return new NetworkMonitor(deps.getSession());
  }

  @Override
  protected LocalStore createRequestFactory(ComponentsBase.Params deps) {
    return new LocalStore(getDatabase(), new QueryRunner(), deps.getClock());
  }

  @Override
  protected RemoteClient createClient(ComponentsBase.Params deps) {
    // The bridge is an inner class, so each callback asks this factory for getSink at call time
    // instead of using a sink captured here.
    return new RemoteClient(
        new ComponentListenerBridge(),
        getContext(),
        deps.getRetryPolicy(),
        deps.getOptions(),
        getLogger());
  }

  @Override
  protected ConverterType createConverter(ComponentsBase.Params deps) {
    return new ConverterType(getSink());
  }

  @Override
  protected Backfiller createStore(ComponentsBase.Params deps) {
    // The in-memory setup supplies no Backfiller, and createReader likewise supplies no Scheduler;
    // DatabaseComponents returns real objects for both.
    return null;
  }

  @Override
  protected Scheduler createReader(ComponentsBase.Params deps) {
    return null;
  }

  /** Forwards the remote client's callbacks to the sink. */
  private class ComponentListenerBridge implements RemoteClient.Callback {

    @Override
    public void onStateChanged(DemoModeClickListener state) {
      getSink().onStateChanged(state);
    }

    @Override
    public KeySet<EntryKey> getKeys(int streamId) {
      return getSink().getKeys(streamId);
    }

    @Override
    public void onRejected(int streamId, zNj error) {
      getSink().onRejected(streamId, error);
    }

    @Override
    public void onFailed(int streamId, zNj error) {
      getSink().onFailed(streamId, error);
    }

    @Override
    public void onEvent(RemoteEvent handshake) {
      getSink().onEvent(handshake);
    }

    @Override
    public void onWriteResult(BatchResult writeResults) {
      getSink().onWriteResult(writeResults);
    }
  }
}
