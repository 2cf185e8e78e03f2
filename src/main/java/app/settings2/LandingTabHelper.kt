/*
 * Exposes three Boolean extension checks on StartupConfig as static methods for Java callers.
 */
package app.settings2

// Implemented in native code.
object LandingTabHelper {
    @JvmStatic
    external fun StartupConfig.XF(): Boolean

    @JvmStatic
    external fun StartupConfig.h(): Boolean

    @JvmStatic
    external fun StartupConfig.r5(): Boolean
}
