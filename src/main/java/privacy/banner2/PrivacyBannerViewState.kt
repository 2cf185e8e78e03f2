package privacy.banner2

/**
 * ViewState for Privacy Banner.
 *
 * @property isLoading - Indicates whether a loading process is in progress.
 */
data class PrivacyBannerViewState(
    val isLoading: Boolean = false,
    val nextNavDestination: NavDestination? = null,
) {

    /**
     * Navigation destination.
     */
    interface NavDestination {

        object Home : NavDestination

        object Dismiss : NavDestination

        data class Route(val value: String) : NavDestination
    }
}
