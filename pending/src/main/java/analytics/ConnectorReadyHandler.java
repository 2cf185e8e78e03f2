/*
 * CrashlyticsAnalytics registers this callback when it is constructed; once the connector is
 * available, handle passes its provider to connectorReady, which switches the instance's sinks.
 */
package analytics;

import deferred.Deferred;
import deferred.ValueProvider;

public final class ConnectorReadyHandler implements Deferred.DeferredHandler {
    public final CrashlyticsAnalytics manager;

    public ConnectorReadyHandler(CrashlyticsAnalytics manager) {
        this.manager = manager;
    }

    @Override
    public final void handle(ValueProvider connector) {
        CrashlyticsAnalytics.connectorReady(manager, connector);
    }
}
