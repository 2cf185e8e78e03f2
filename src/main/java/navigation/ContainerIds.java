/*
 * Holds a single int constant, containerId, for other code to reference.
 */
package navigation;

public final class ContainerIds {
    public static final int containerId = 2131363263;
}
