/*
 * Feature-gate callback passing each checked result to Environment2.onInitFlag.
 */
package app.listeners;

public final class Initializer implements features.FeatureGate.Callback {
    @Override
    public final void onChecked(boolean enabled) {
        Environment2.onInitFlag(enabled);
    }
}
