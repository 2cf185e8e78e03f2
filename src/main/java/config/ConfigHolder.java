package config;

import dagger.internal.Preconditions;

/**
 * The providers' check of what they hand out: each method returns its argument, and a provider
 * that hands out null fails (dagger's {@link Preconditions#checkNotNullFromProvides}).
 */
public final class ConfigHolder {
    private ConfigHolder() {
    }

    public static <T> T read(T value) {
        return Preconditions.checkNotNullFromProvides(value);
    }

    public static <T> T resolve(T value) {
        return Preconditions.checkNotNullFromProvides(value);
    }

    public static <T> T get(T value) {
        return Preconditions.checkNotNullFromProvides(value);
    }

    public static <T> T decode(T value) {
        return Preconditions.checkNotNullFromProvides(value);
    }

    public static <T> T wrap(T value) {
        return Preconditions.checkNotNullFromProvides(value);
    }
}
