/*
 * Adapts a CrashlyticsAnalytics to EventListener; each logEvent goes through forwardEvent to the
 * instance's current sink, which changes once a connector is available.
 */
package analytics;


import app.export2.EventListener;
import android.os.Bundle;

public final class AnalyticsMessageAdapter implements EventListener {
    public final CrashlyticsAnalytics manager;

    public AnalyticsMessageAdapter(CrashlyticsAnalytics manager) {
        this.manager = manager;
    }

    @Override
    public final void logEvent(
        String origin, Bundle extras) {
        CrashlyticsAnalytics.forwardEvent(manager, origin, extras);
    }
}
