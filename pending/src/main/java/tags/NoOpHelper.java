/*
 * Start and stop hooks that take an Initializer and do nothing.
 */
package tags;

public final class NoOpHelper {
    public static void onStart(Initializer initializer) {
    }

    public static void onStop(Initializer initializer) {
    }
}
