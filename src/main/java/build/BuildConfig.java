package build;

/**
 * The build's constants, as Android's build would generate them. TIMESTAMP is the build time in milliseconds;
 * this build writes no time of its own, so it is the time of the sources' first commit.
 */
public final class BuildConfig {
    public static final String TIMESTAMP = "1785542400000";

    private BuildConfig() {}
}
