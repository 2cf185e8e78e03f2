/*
 * Feature-gate callback passing each checked result to Environment2.onReportingFlag.
 */
package app.listeners;

public final class ReportingFlagCallback implements features.FeatureGate.Callback {
    @Override
    public final void onChecked(boolean enabled) {
        Environment2.onReportingFlag(enabled);
    }
}
