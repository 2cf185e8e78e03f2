package arm;

import java.util.Set;
import java.util.TreeSet;

/**
 * Stand-in for the loader that binds the native methods of the app's own classes to its native
 * library. That library is not part of the sources, so there is nothing to bind here: each class
 * writes its native bodies in Java, and the loader keeps the class numbers it was asked for, each once.
 */
public final class Loader {
    private static final Set<Integer> registered = new TreeSet<>();

    private Loader() {}

    public static synchronized void registerNativesForClass(int classIndex) {
        registered.add(classIndex);
    }
}
