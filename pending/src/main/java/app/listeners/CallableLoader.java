package app.listeners;

import java.util.concurrent.Callable;

public final class CallableLoader implements Callable {
    public CallableLoader(Environment2.Loader loader) {
    }

    /**
     * Each call returns whatever Environment2.runLoader produces; nothing is cached.
     */
    @Override
    public final Object call() {
        return Environment2.runLoader(null);
    }
}
