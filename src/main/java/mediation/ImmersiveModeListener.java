package mediation;

/** Used to Listen Immersive mode */
public interface ImmersiveModeListener {
    /**
     * Receives the current state each time it changes.
     */
    void onImmersiveModeUpdated(boolean isImmersiveModeEnabled);
}
