/*
 * Holds one shared EncodedSample whose log method throws away every level, message and throwable
 * passed to it.
 */
package cache2;

public class NoOpLogger implements EncodedSample {
    private static NoOpLogger instance = null;

    private NoOpLogger() {
    }

    public static NoOpLogger getInstance() {
        NoOpLogger noOpLogger;
        // Locking on the class means two threads cannot each build an instance on first use.
        synchronized (NoOpLogger.class) {
            if (instance == null) {
                instance = new NoOpLogger();
            }
            noOpLogger = instance;
        }
        return noOpLogger;
    }

    @Override
    public void log(EncodedSample.Level level, Class<?> clazz, String message, Throwable t) {
    }
}
