/*
 * Shared singleton thread factory whose threads run the given task under the fixed name
 * "AssetPackBackgroundExecutor"; ExecutorProvider builds its executor on it.
 */
package app.assetpack;

import java.util.concurrent.ThreadFactory;

public final class BackgroundThreadFactory implements ThreadFactory {
    public static final BackgroundThreadFactory instance = new BackgroundThreadFactory();

    private BackgroundThreadFactory() {
    }

    @Override
    public final Thread newThread(Runnable runnable) {
        return new Thread(runnable, "AssetPackBackgroundExecutor");
    }
}
