/*
 * Adapts a stored Environment2.Loader to Callable, so each call runs it through
 * Environment2.runLoader and returns that value.
 */
package app.listeners;

import java.util.concurrent.Callable;

public final class CallableLoader implements Callable {
    private final Environment2.Loader loader;

    public CallableLoader(Environment2.Loader loader) {
        this.loader = loader;
    }

    @Override
    public final Object call() {
        return Environment2.runLoader(loader);
    }
}
