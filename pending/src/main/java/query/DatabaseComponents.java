/*
 * Disk-backed variant of ComponentFactory. createBackend builds a DiskPersistence from the
 * session, the settings' transport and endpoint, a serializer chain and cache-collector params
 * taken from the credentials' token. The Backfiller and Scheduler factories, which return null in
 * the parent, here return objects built on that backend.
 */
package query;

import local.Backfiller;
import local.CacheCollector;
import local.DiskPersistence;
import local.LocalSerializer;
import local.Persistence;
import local.Scheduler;

import remote.RemoteSerializer;

/** Component factory whose backend is a [DiskPersistence]. */
public class DatabaseComponents extends ComponentFactory {

  @Override
  protected Persistence createBackend(ComponentsBase.Params deps) {
    LocalSerializer channel =
        new LocalSerializer(new RemoteSerializer(deps.getSettings().getEndpoint()));
    CacheCollector.Params auth = CacheCollector.Params.create(deps.getCredentials().getToken());

    return new DiskPersistence(
        deps.getSession(),
        deps.getSettings().getTransport(),
        deps.getSettings().getEndpoint(),
        channel,
        auth);
  }

  @Override
  protected Backfiller createStore(ComponentsBase.Params deps) {
    return new Backfiller(getDatabase(), deps.getOptions(), getContext());
  }

  @Override
  protected Scheduler createReader(ComponentsBase.Params deps) {
    // The cast holds only while getDatabase returns the DiskPersistence made by createBackend
    // above; any other backend type throws ClassCastException.
    DiskPersistence backend = (DiskPersistence) getDatabase();
    return backend.getDelegate().getCollector().newScheduler(deps.getOptions(), getContext());
  }
}
