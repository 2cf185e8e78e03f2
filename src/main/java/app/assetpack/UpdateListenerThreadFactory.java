/*
 * Shared singleton thread factory whose threads run the given task under the fixed name
 * "UpdateListenerExecutor"; BackgroundExecutorProvider builds its executor on it.
 */
package app.assetpack;

import java.util.concurrent.ThreadFactory;

public final class UpdateListenerThreadFactory implements ThreadFactory {
    public static final UpdateListenerThreadFactory instance = new UpdateListenerThreadFactory();

    private UpdateListenerThreadFactory() {
    }

    @Override
    public final Thread newThread(Runnable runnable) {
        return new Thread(runnable, "UpdateListenerExecutor");
    }
}
