/*
 * Feature-gate callback passing each checked result to Environment2.onTrackingFlag.
 */
package app.listeners;

public final class TrackingFlagCallback implements features.FeatureGate.Callback {
    @Override
    public final void onChecked(boolean enabled) {
        Environment2.onTrackingFlag(enabled);
    }
}
