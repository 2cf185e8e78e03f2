/*
 * Static observe and dispose hooks, each taking an Applier.
 */
package compose.runtime;

public final class Observers<N> {
    public static void observe(Applier applier) {
    }

    public static void dispose(Applier applier) {
    }
}
