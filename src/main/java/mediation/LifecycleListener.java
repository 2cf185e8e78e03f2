package mediation;

/**
 * Receives lifecycle callbacks from the client application.
 */
@Deprecated
public interface LifecycleListener {

    /**
     * Called when client application pauses.
     */
    void onPause();

    /**
     * Called when client application resumes.
     */
    void onResume();

    /**
     * Called when client application will be destroyed.
     */
    void onDestroy();
}
