package analytics;

import eventsource.EventHandler;
import eventsource.EventSource;

/**
 * Event source that registers handlers with a {@link CrashlyticsAnalytics} instance.
 */
public final class ConnectorEventListener implements EventSource {
    public final CrashlyticsAnalytics manager;

    public ConnectorEventListener(CrashlyticsAnalytics manager) {
        this.manager = manager;
    }

    @Override
    public final void register(EventHandler event) {
        // Registration goes through the manager, so a handler added before the connector exists is
        // queued there and replayed later.
        CrashlyticsAnalytics.dispatchEvent(manager, event);
    }
}
