/*
 * Feature-gate callback passing each checked result to Environment2.onLoggingFlag.
 */
package app.listeners;

public final class LoggingFlagCallback implements features.FeatureGate.Callback {
    @Override
    public final void onChecked(boolean enabled) {
        Environment2.onLoggingFlag(enabled);
    }
}
