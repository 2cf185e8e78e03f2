/*
 * Feature-gate callback passing each checked result to Environment2.onMonitoringFlag.
 */
package app.listeners;

public final class MonitoringFlagCallback implements features.FeatureGate.Callback {
    @Override
    public final void onChecked(boolean enabled) {
        Environment2.onMonitoringFlag(enabled);
    }
}
