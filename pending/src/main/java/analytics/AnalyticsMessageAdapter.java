package analytics;

import events.EventLogger;

import android.os.Bundle;

public final class AnalyticsMessageAdapter implements EventLogger {
    public final CrashlyticsAnalytics manager;

    public AnalyticsMessageAdapter(CrashlyticsAnalytics manager) {
        this.manager = manager;
    }

    @Override
    public final void logEvent(
        String origin, Bundle extras) {
        // Uses the manager's current logger, which is swapped once the connector becomes
        // available.
        CrashlyticsAnalytics.forwardEvent(manager, origin, extras);
    }
}
