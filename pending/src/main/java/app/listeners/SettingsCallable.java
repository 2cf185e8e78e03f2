/*
 * Callable whose each call returns the value of Environment2.readSettings.
 */
package app.listeners;

import java.util.concurrent.Callable;

public final class SettingsCallable implements Callable {
    @Override
    public final Object call() {
        return Environment2.readSettings();
    }
}
