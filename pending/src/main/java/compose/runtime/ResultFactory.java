/*
 * Static combine taking a Reducer and three values, returning Object.
 */
package compose.runtime;

public final class ResultFactory<T> {

    public static Object combine(Reducer reducer, Object t1, Object t2, Object t3) {
        return null;
    }
}
